/*
 * Builds the text of a SQL select query from four lazily created lists (column packages grouped
 * per table, from-tables, conditions and order items), binds the conditions' values into a
 * PreparedStatement, and reads typed values back from a ResultSet. Callers first fill the lists
 * through the add and build methods, then take getQueryString to prepare a statement, call
 * buildStatement on it, and after execution read each column with the getResult methods. Select,
 * from, where and order-by text are each assembled by walking their list in insertion order. The
 * getResult readers record any SQLException through setErrorException and return null instead of
 * throwing.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Boolean_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rerror.RErrorSupportNoTranslator;
import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColCompareImput;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionTwoColEqual;
import dormedor.data.valuetype.RY_DBValueBase;
import dormedor.data.valuetype.RY_DBValueInt;
import dormedor.data.valuetype.RY_DBValueLong;

public class DBUtilsQueryData extends RErrorSupportNoTranslator
{
	 /**
	  * Cursor for walking the table packages one after another while the select list is built; it
	  * holds the iterator over the packages and the package now being read.
	  */
	 class QuerySelectLoopData
	 {
		 private Iterator<DBUtilsQueryDataTablePackage> iter = null;
		 private DBUtilsQueryDataTablePackage currPackage = null;
		
		 public Iterator<DBUtilsQueryDataTablePackage> getIter() 
		 {
			return iter;
		 }
		 
		 public void setIter(Iterator<DBUtilsQueryDataTablePackage> iter)
		 {
			this.iter = iter;
		 }

		 /**
		  * Pulls the next package from the iterator only when none is current, so after
		  * setCurrPackage(null) the next call moves on to the following package; it returns null
		  * once the iterator is used up or was never set.
		  */
		 public DBUtilsQueryDataTablePackage getCurrPackage()
		 {
			 if(currPackage == null)
			 {
				 Iterator<DBUtilsQueryDataTablePackage>  iter = this.getIter();
				 if(iter != null)
				 {
					 if(iter.hasNext())
					 {					
						 currPackage = iter.next();
					 }
				 }
			 
			 }
			 
			 return currPackage;
		 }
		 
		 public void setCurrPackage(DBUtilsQueryDataTablePackage currPackage)
		 {
			 this.currPackage = currPackage;
		 }
	 }
	 

	 /**
	  * Column packages, one per table, that supply the select items; getQuerySelectItemStart reads
	  * this field directly rather than through the lazy getter.
	  */
	 private List<DBUtilsQueryDataTablePackage> tablePackageList = null;
	 
	 /**
	  * Tables listed in the from clause, in the order they were added.
	  */
	 private List<RY_DBTableBase>  fromTableList = null;
	 
	 /**
	  * Stays null until a condition is added or getQueryConditionString runs, because
	  * getConditionList(false) does not create it.
	  */
	 private List<DBUtilsConditionBase> conditionList = null;
	 
	 private List<DBUtilsOrderItem> orderList = null;	 
	
	 

    
    public boolean addQueryTable( RY_DBTableBase  queryTable)
    {
    	return addQueryTable(queryTable,null);	
    }
    
    /**
     * The alias is stored on the table object itself and read back by getQueryFromItem, so adding
     * the same table object twice keeps only the last alias; a null table adds nothing and returns
     * false.
     */
    public boolean addQueryTable( RY_DBTableBase table,String tableAliasName)
    {
    	if(table != null)
    	{
    	  	table.setQueryAliasName(tableAliasName); 
    	  	
    	  	List<RY_DBTableBase> dataTableList = getFromTableList();
    	  	
    	  	if(dataTableList != null)
    	  	{
    	  		return dataTableList.add(table);
    	  	}	
    	}
    	
    	return false;
    }
    
    /**
     * Puts the column into the package whose table is the same object (reference comparison) as
     * the column's table, or else into a new package; for example, two columns of one table share
     * one package, and a column from a second table creates a second one.
     */
    public boolean addQueryColumn(RY_DBColumnBase column,String queryAliasName)
    {
    	List<DBUtilsQueryDataTablePackage> list =getTablePackList();
    	if(list != null &&column != null)
    	{
    		RY_DBTableBase colTable = column.getTable();
    		
    		for(DBUtilsQueryDataTablePackage pkg :list)
    		{
    			if(pkg != null)
    			{
    				RY_DBTableBase pkgTable = pkg.getTable();
    				
    			   if( colTable ==pkgTable )
    			   {
    				   return pkg.addCol(column, queryAliasName);
    			   }
    			}
    		}
    		
    		// No package matched, so a new one is made for this column's table and appended, which
    		// puts the table's columns after those of all earlier tables in the select list.
    		DBUtilsQueryDataTablePackage newPkg = new DBUtilsQueryDataTablePackage();
    		if(newPkg != null)
    		{
    			newPkg.setQueryTable(colTable);
    			
    			newPkg.addCol(column, queryAliasName);
    			
    			return list.add(newPkg);
    		}
    	}
    	
    	return false;
    }
    
    public boolean addQueryCondition(DBUtilsConditionBase condition)
    {
    	if(condition != null)
    	{
    		List<DBUtilsConditionBase> conditionListL = this.getConditionList(true);
    		
    		if(conditionListL != null)
    		{
    		  return conditionListL.add(condition);	
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Wraps the column and direction in a new order item; the column is not checked here, so a
     * null column still produces an item.
     */
    public boolean addOrderItem(RY_DBColumnBase column,boolean desc )
    {
    	DBUtilsOrderItem item = new DBUtilsOrderItem();
    	
    	item.setCol(column);
    	
    	item.setDesc(desc);
    	
    	return addOrderItem(item);
    }
    
   public boolean addOrderItem(DBUtilsOrderItem order)
   {
	   if(order != null)
	   {
		   List<DBUtilsOrderItem> orderListL =getOrderList();
		   
		   if(orderListL != null)
		   {
			   return orderListL.add(order);
		   }
		   
	   }
	   
	   return false;
   }
   
   /**
    * Appends the package as given, including null, and does not merge it with an existing package
    * for the same table.
    */
   public  boolean addQueryDataTablePackage(DBUtilsQueryDataTablePackage tablePack)
   {
	  List<DBUtilsQueryDataTablePackage> list = getTablePackList();
	  
	  if(list != null)
	  {
		  return list.add(tablePack);
	  }
	  
	  return false;
   }
   
   /**
    * Joins the non-blank item strings with commas after a leading " Order By "; for example items
    * "a.x desc" and "b.y" give " Order By a.x desc,b.y", and an empty list or all-blank items give
    * "".
    */
   public String getOrderString()
   {
	   List<DBUtilsOrderItem> ordList = this.getOrderList();
	   
	   if(ordList != null)
	   {
		   StringBuffer buffer = new StringBuffer();
		   
		   boolean hasData = false;
		   
		   for(DBUtilsOrderItem item:ordList)
		   {
			   if(item != null)
			   {
				   String itemStr = item.getQueryString();
				   
				   if(RStringUtils.isNotBlank(itemStr))
				   {
					   if(hasData == false)
					   {
						   hasData = true;
						   
						   buffer.append(" Order By ");
					   }else
					   {
						   buffer.append(",");
					   }
					   
					   buffer.append(itemStr);
				   }
			   }
		   }
		   
		   return buffer.toString();
	   }
	   
	   return "";
   }
   
    /**
     * Joins select, from, where and order text with the platform line separator, giving for
     * example "Select ...", "From ...", " Where ..." and " Order By ..." on consecutive lines; an
     * empty where or order part still leaves its separator.
     */
    public String getQueryString()
    {
    	String selectString = this.getQuerySelectString();
    	
    	String fromString = this.getQueryFromString();
    	
    	String conditionString = this.getQueryConditionString();
    	
    	String orderString = getOrderString();
    	
    	String itemSplit =System.getProperty("line.separator");
    	
    	StringBuffer buffer = new StringBuffer();
    	
    	if(buffer != null)
    	{
    		buffer.append(selectString);
    		buffer.append(itemSplit);    		
    		
    		buffer.append(fromString);
    		buffer.append(itemSplit);    		
    		
    		buffer.append(conditionString);
    		buffer.append(itemSplit);    		
    		
    		buffer.append(orderString);
    		
    		return buffer.toString();
    	}
    	
    	return null;
    }
    
    /**
     * Asks getQuerySelectItemNext for items until it returns null and joins them with a comma and
     * line break after "Select "; it returns null when no package list has been created, and
     * "Select " alone when the packages yield no items.
     */
    public String getQuerySelectString()
    {
    	QuerySelectLoopData loopData = getQuerySelectItemStart();
    	
    	if(loopData != null)
    	{
    	   StringBuffer buffer = new StringBuffer();
      	
    	   if(buffer != null)
    	   {
    		   boolean isFirst = true;
    		   
    		   String itemSplit = ", " +System.getProperty("line.separator");
    		   
    		   buffer.append("Select ");
    		   
    		   	String  nextItem = this.getQuerySelectItemNext(loopData);
    		   	
    		   	while(nextItem != null)
    		   	{
    		   		if(isFirst)
    		   		{
    		   			isFirst  = false;
    		   		}else
    		   		{
    		   			buffer.append(itemSplit);
    		   		}
    		   		
    		   		buffer.append(nextItem);   		   		
    		   		
    		   		nextItem = getQuerySelectItemNext(loopData);
    		   	}
    		   
    		   	return buffer.toString();
    		   	
    	   }	
    		   
    	}	  		
    		
      return null;		
    }
    
    /**
     * Lists each table's from item, joined with a comma and line break after "From "; for example
     * tables T_A aliased a and T_B give "From T_A a," then "T_B" on the next line, and null or
     * blank items are skipped.
     */
    private String  getQueryFromString()
    {
    	List<RY_DBTableBase> dataTableList = this.getFromTableList();
    	
    	if(dataTableList != null)
    	{
    		StringBuffer buffer = new StringBuffer();
    		
    		if(buffer != null)
    		{
    			boolean isFirst = true;
    			
    			String itemSplit = ", " +System.getProperty("line.separator");
    			
    			buffer.append("From ");
    			
    			for(RY_DBTableBase table:dataTableList)
    			{
    				if(table != null)
    				{
    					String tableItemStr = this.getQueryFromItem(table);
    					
    					if(RStringUtils.isNotBlank(tableItemStr))
    					{
    						if(isFirst)
    						{
    							isFirst = false;
    						}else
    						{
    							buffer.append(itemSplit);
    						}
    						
    						buffer.append(tableItemStr);
    					}
    				}
    			}
    			
    			return buffer.toString();
    			
    		}
    		
    	}
    	
    	return null;
    }
    
    /**
     * Joins the non-blank condition strings with a line break and "And ", then adds " Where " in
     * front; for example "x = ?" and "y = ?" give " Where x = ?" and "And y = ?" on the next line,
     * while no usable condition gives "".
     */
    private String getQueryConditionString()
    {
    
    	List<DBUtilsConditionBase> conditionListL = this.getConditionList(true);
    	
    	if(conditionListL != null)
    	{		
    		boolean isFirst = true;
    		   
    		String conditionStr = null;
    		
    		StringBuffer buffer = new StringBuffer();
    		
    		if(buffer != null)
    		{
    			String itemSplit = System.getProperty("line.separator") + "And ";
    			
    			for(DBUtilsConditionBase condition:conditionListL)
    			{
    				if(condition != null)
    				{
    					String condStr = condition.getConditionString();

    					if(RStringUtils.isNotBlank(condStr))
    				    {
    						if(isFirst)
    						{
    							isFirst = false;
    						}else
    						{
    							buffer.append(itemSplit);
    						}
    						
    						buffer.append(condStr);
    				    }
    				}

    			}
    			
    		    conditionStr = buffer.toString();
    		}
    		
    		if(RStringUtils.isNotBlank(conditionStr))
    		{
    			StringBuffer bufferFinal = new StringBuffer();
    			
    			if(bufferFinal != null)
    			{
    				bufferFinal.append(" Where ");
    				
    				bufferFinal.append(conditionStr);
    			}
    			
    		 return bufferFinal.toString();	
    		}
    		
    	}
    	
    	return "";
    }
    
    /**
     * Starts a fresh cursor on a new iterator each call, so the select list can be built again; it
     * returns null when no package list exists.
     */
    private QuerySelectLoopData getQuerySelectItemStart()
    {
    	if(tablePackageList != null)
    	{
    		Iterator<DBUtilsQueryDataTablePackage> iter = tablePackageList.iterator();
    		
    		if(iter != null)
    		{
    			QuerySelectLoopData loopData = new QuerySelectLoopData();
    			
    			if(loopData != null)
    			{
    				loopData.setIter(iter);
    				loopData.setCurrPackage(null);
    				
    				return loopData;
    			}
    		}
    	}
    	
    	return null;
    }
    
 /**
  * Asks the current package for its next column text; a blank result means that package is done,
  * so it is rewound for the next query string and dropped, and the loop tries the next one.
  * Returns null when every package is exhausted.
  */
 private  String  getQuerySelectItemNext(QuerySelectLoopData loopData)
    {
    	if(loopData != null)
    	{
    		DBUtilsQueryDataTablePackage curPackage=loopData.getCurrPackage();
    		
    		while(curPackage != null)
    		{    		
    			String result = curPackage.doLoopPackageNext();
    			
    			if(RStringUtils.isNotBlank(result))
    			{
    				return result;
    			}
    			
    			curPackage.setLoopData(null);
    			loopData.setCurrPackage(null);
    			
    			curPackage=loopData.getCurrPackage();
    		}    		 			
    	}
    	
    	return null;
    }
    	
    /**
     * Writes the table's full name followed by a space and its query alias when the alias is not
     * blank; with a blank alias only the full name is written.
     */
    private String getQueryFromItem(RY_DBTableBase table)
    {
    	if(table != null)
    	{
    		 String tableName = table.getFullName();
     		 String aliaName = table.getQueryAliasName();
     		 
     		 StringBuffer buffer = new StringBuffer();
     		 
     		 if(buffer != null)
     		 {
     			 buffer.append(tableName);
     			 
     			 if(RStringUtils.isNotBlank(aliaName))
     			 {
    				 buffer.append(" ");    				 
     				 buffer.append(aliaName);
     			 }
     			 
     			 return buffer.toString();
     		 }
    	}
    	
    	return null;
    }

    /**
     * Creates the list on first use, so callers always get a list to add to.
     */
    protected List<DBUtilsQueryDataTablePackage> getTablePackList()
    {
    	if(tablePackageList == null)
    	{
    		tablePackageList = new ArrayList<DBUtilsQueryDataTablePackage>();
    	}
    	
    	return tablePackageList;
    }
    
    public List<RY_DBTableBase> getFromTableList() 
    {
    	if(fromTableList == null)
    	{
    		fromTableList = new ArrayList<RY_DBTableBase>();
    	}
    	
    	return fromTableList;
    }
	
    public List<DBUtilsOrderItem> getOrderList()
    {
    	if(orderList == null)
    	{
    		this.orderList = new ArrayList<DBUtilsOrderItem>();
    	}
    	
    	return orderList;
    }
    
    
    /**
     * With createIfNull false it returns null when nothing has been added, which lets
     * buildStatementByConditions skip work without creating an empty list.
     */
    public List<DBUtilsConditionBase> getConditionList(boolean createIfNull)
    {
    	if(conditionList == null && createIfNull)
    	{
            conditionList = new ArrayList<DBUtilsConditionBase>();    		
    	}
    	
    	return conditionList;
    }
    
    /**
     * Binds the condition values starting at index 1, the first JDBC parameter index, and returns
     * false when a condition reports failure with a negative index.
     */
    public boolean buildStatement(PreparedStatement stmt) throws Exception
    {
    	if(stmt != null)
    	{
    		int paraIndex = 1;
    		  
    		paraIndex = this.buildStatementByConditions(stmt, paraIndex);
    		
    		if(paraIndex < 0)
    		{
    			return false;
    		}
    		
    		return true;
    	}
    	
    	return false;
    }
    
    /**
     * Walks the conditions in the same list order that getQueryConditionString uses, so each
     * condition's bound values follow the order its text appears in the query; each condition
     * receives the index to use and returns the index for the next one.
     */
    protected int buildStatementByConditions(PreparedStatement stmt,int index) throws Exception
    {
    	int nexIndex = index;
    	
 	   List<DBUtilsConditionBase> conditionList = this.getConditionList(false);
 	   
 	   if(conditionList != null)
 	   {
 		   Iterator<DBUtilsConditionBase> iter = conditionList.iterator();
 		   
 		   if(iter != null)
 		   {
 			   while(iter.hasNext())
 			   {
 				   DBUtilsConditionBase condition = iter.next();
 				   
 				   if(condition != null)
 				   {
 					   nexIndex = condition.buildStatement(stmt, nexIndex);
 					   
 					   // A negative index stops the loop at once, so the conditions after the
 					   // failing one are not bound.
 					   if( nexIndex < 0)
 					   {
 						   return nexIndex;
 					   }
 				   }
 			   }
 		   }
 	   }
 	   
 	   return nexIndex;
    }   
    
    /**
     * Gives the column's query alias, or its column name when the alias is blank; the getResult
     * readers use this as the ResultSet column label.
     */
    private String getQueryNameByColumn(RY_DBColumnBase col)
    {
    	if(col != null)
    	{
    		String aliaName = col.getQueryAliasName();
    		
    		if(RStringUtils.isBlank(aliaName))
    		{
    			aliaName = col.getColName();        			
    		}

    		return aliaName;
    	}
    	
    	return null;
    }
    
    /**
     * JDBC getLong gives 0 for a SQL NULL, so a NULL column comes back as 0 rather than null; null
     * is returned only for missing arguments or an SQLException.
     */
    public Long getResultLongValue(ResultSet result, RY_DBColumnBase col)
    {
    	if(result != null && col != null)
    	{
    		try
    		{
    			return result.getLong(this.getQueryNameByColumn(col));
    			
    		}catch(SQLException ex)
    		{
    			setErrorException(ex);
    			return null;
    		}
    		
    	}
    	
    	return null;
    }
    
    /**
     * A SQL NULL date is still wrapped, as a value holding null, while missing arguments or an
     * SQLException return null.
     */
    public R_Date_Value getResultDateValue(ResultSet result, RY_DBColumnBase col)
    {
    	if(result != null && col != null)
    	{
    		try
    		{
    			R_Date_Value value = new R_Date_Value();
    			
    			Date date = result.getDate(this.getQueryNameByColumn(col));
    			
    			value.setValue(date);
    			
    			return value;
    			
    		}catch(SQLException ex)
    		{
    			setErrorException(ex);
    			return null;
    		}
    		
    	}
    	
    	return null;
    }
    
    public R_BigDecimal_Value getResultBigDecimalValue(ResultSet result, RY_DBColumnBase col)
    {
    	if(result != null && col != null)
    	{
    		try
    		{
    			R_BigDecimal_Value value = new R_BigDecimal_Value();
    			
    			BigDecimal decimal = result.getBigDecimal(this.getQueryNameByColumn(col));
    			
    			value.setValue(decimal);
    			
    			return value;
    			
    		}catch(SQLException ex)
    		{
    			setErrorException(ex);
    			return null;
    		}
    		
    	}
    	
    	return null;
    }
    
    /**
     * Maps an int of 1 to TRUE and any other int, such as 0, 2 or -1, to FALSE; it returns null
     * when the int read fails or its value is not valid.
     */
    public R_Boolean_Value getResultBooleanValue(ResultSet result, RY_DBColumnBase col)
    {

   	  R_Int_Value res = this.getResultIntValue(result, col);
   	  
   	  if(res != null && res.isValueValid())
   	  {
   		if(res.getValue().intValue() == 1)
   		{
   			R_Boolean_Value value = new R_Boolean_Value();
   			
   			value.setValue(Boolean.TRUE);
   			
   			return value;
   		}else
   		{
   			R_Boolean_Value value = new R_Boolean_Value();
   			
   			value.setValue(Boolean.FALSE);
   			
   			return value;
   		}
   	  }   	  
       
   	  return null;
    }
    
    /**
     * Checks getObject first because JDBC getInt returns 0 for a SQL NULL; this way a NULL column
     * gives a value holding null, and a stored 0 gives 0.
     */
    public R_Int_Value  getResultIntValue(ResultSet result, RY_DBColumnBase col)
    {
    	if(result != null && col != null)
    	{
    		try
    		{
    			R_Int_Value value = new R_Int_Value();
    			
    			if(result.getObject(this.getQueryNameByColumn(col)) != null)	
    			{
        			int intvalue = result.getInt(this.getQueryNameByColumn(col));
        			
        			value.setValue(intvalue);    				
    			}else
    			{
    				value.setValue(null);
    			}

    			return value;
    			
    		}catch(SQLException ex)
    		{
    			setErrorException(ex);
    			return null;
    		}
    		
    	}
    	
    	return null;
    }
    
    
    /**
     * A SQL NULL string is wrapped as a value holding null.
     */
    public R_String_Value getResultStringValue(ResultSet result, RY_DBColumnBase col)
    {
    	if(result != null && col != null)
    	{
    		try
    		{
    			String str = result.getString(this.getQueryNameByColumn(col));
    			
    			R_String_Value value = new R_String_Value();
    			
    			value.setValue(str);
    			
    			return value;
    			
    		}catch(SQLException ex)
    		{
    			setErrorException(ex);
    			return null;
    		}
    		
    	}
    	
    	return null;    	
    }
    
    /**
     * The Integer, null included, is wrapped in a database int value and passed to the generic
     * overload, which adds an equality condition on the column.
     */
    public boolean buildConditionEqual(RY_DBColumnBase col,Integer value)
    {
    	RY_DBValueInt intValue = new RY_DBValueInt();
    	
    	intValue.setValue(value);
    	
    	 return buildConditionEqual(col,intValue);
    }
    
    /**
     * Adds the condition with the value as given, null included; it returns false only when the
     * column is null or the condition cannot be created.
     */
    protected boolean buildConditionEqual(RY_DBColumnBase col,RY_DBValueBase value)
    {
       if(col != null)
       {
    	   DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
    	   
    	   if(condition != null)
    	   {
    		   condition.setValue(value);
    		   
    		   return addQueryCondition(condition);
    	   }    	   
       }
       
       return false;
    }
    
    
    /**
     * The compare type is stored before the value; a null or invalid date still adds the
     * condition, with its value set to null.
     */
    public boolean buildConditinCompare(RY_DBColumnBase col,R_Date_Value value,int compareType)
    {
    	if(col != null)
    	{
    		DBUtilsConditionColCompareImput  condition = DBUtilsConditionColCompareImput.createCondition(col);
    	
    		if(condition != null)
    		{
    			condition.setCompareType(compareType);
    			
    			if(value != null && value.isValueValid())
    			{
    				condition.setValue(value.getValue());
    				
    				return addQueryCondition(condition);
    			}else
    			{
    				condition.setValueNull();
    				
    				return addQueryCondition(condition);
    			}
    			
    		}
    	}
    	
    	return false;
    }
    
    /**
     * Same as the date overload, but the valid int is unboxed before it is stored, and a null or
     * invalid value is stored as null.
     */
    public boolean buildConditinCompare(RY_DBColumnBase col,R_Int_Value value,int compareType)
    {
    	if(col != null)
    	{
    		DBUtilsConditionColCompareImput  condition = DBUtilsConditionColCompareImput.createCondition(col);
    	
    		if(condition != null)
    		{
    			condition.setCompareType(compareType);
    			
    			if(value != null && value.isValueValid())
    			{
    				condition.setValue(value.getValue().intValue());
    				
    				return addQueryCondition(condition);
    			}else
    			{
    				condition.setValueNull();
    				
    				return addQueryCondition(condition);
    			}
    			
    		}
    	}
    	
    	return false;
    }
    
    
    /**
     * Unlike the int, string and decimal equality overloads, a null or invalid date still adds a
     * condition, with its value set to null.
     */
    public boolean buildConditionEqual(RY_DBColumnBase col,R_Date_Value value)
    {
    	 if(col != null)
         {
      	   DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
      	   
      	   if(condition != null)
      	   {
      		   if(value != null && value.isValueValid())
      		   {
      			  condition.setValue(value.getValue());
      			  
      			  return addQueryCondition(condition);
      		   }
      		   
      		   condition.setValueNull();
      		   
      		   return addQueryCondition(condition);
      	   }
      	   
         }
         
         return false;
    }
    
    /**
     * Only identities of the database kind carry a value: their database id is wrapped as a long,
     * while a null or invalid identity adds a null-valued condition.
     */
    public boolean buildConditinCompare(RY_DBColumnBase col,DataIOIdentity value,int compareType)
    {
    	if(col != null)
    	{
    		DBUtilsConditionColCompareImput  condition = DBUtilsConditionColCompareImput.createCondition(col);
    	
    		if(condition != null)
    		{
    			condition.setCompareType(compareType);
    			
    			if(value != null && value.isValueValid())
    			{
    				// A valid identity of any other kind adds no condition and makes the method
    				// return false.
    				if(value instanceof DataDBIOIdentity)
    				{
    					DataDBIOIdentity dbID = (DataDBIOIdentity)value;
    					
    					RY_DBValueLong dbValue = new RY_DBValueLong();    					
                        
   					    dbValue.setValue(dbID.getDBID());
   					    
   					    condition.setValue(dbValue);
    					
    					return addQueryCondition(condition);
    				}
    				
    			}else
    			{
    				condition.setValueNull();
    				
    				return addQueryCondition(condition);
    			}
    			
    		}
    	}
    	
    	return false;
    }

       
    /**
     * A null or invalid identity adds a null-valued condition; a valid database identity adds its
     * database id as a long, and any other valid identity adds nothing and returns false.
     */
    public boolean buildConditionEqual(RY_DBColumnBase col,DataIOIdentity value )
    {
    	 if(col != null)
         {
      	   DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
      	   
      	   if(condition != null)
      	   {
      		    if(value == null || value.isValueValid() == false)
      		    {
      		    	condition.setValueNull();
      		    	
      		    	return addQueryCondition(condition);
      		    }else	
      		    {
      		    	if(value instanceof DataDBIOIdentity)
      		    	{
      		    		DataDBIOIdentity dbID = (DataDBIOIdentity)value;
      		    		
      		    		RY_DBValueLong dbValue = new RY_DBValueLong();    					
      			        
   					    dbValue.setValue(dbID.getDBID());
   					    
   					    condition.setValue(dbValue);
      		    		
      		    	  return addQueryCondition(condition);
      		    	}
      		    	
      		    }
      	   }	   
      } 
      
      return false;
 }
	
   /**
    * A null or invalid value adds no condition and returns false.
    */
   public boolean buildConditionEqual(RY_DBColumnBase col,R_Int_Value value)
    {
    	 if(col != null)
         {
      	   DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
      	   
      	   if(condition != null)
      	   {
      		   if(value != null && value.isValueValid())
      		   {
      			  condition.setValue(value.getValue());
      			  
      			  return addQueryCondition(condition);
      		   }
      		   
      	   }
      	   
         }
         
         return false;
    }
   
   /**
    * As with the int overload, a null or invalid string adds nothing and returns false.
    */
   public boolean buildConditionEqual(RY_DBColumnBase col,R_String_Value value)
   {
    	if(col != null)
    	{
    		DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
    		
    		if(condition != null)
    		{
    			if(value != null && value.isValueValid())
    			{
    				condition.setValue(value.getValue());
    				
    				return addQueryCondition(condition);
    			}
    			
    		}
    		
    	}
    	
    	return false;
   }
   
   public boolean buildConditionEqual(RY_DBColumnBase col,R_BigDecimal_Value value)
   {
    	if(col != null)
    	{
    		DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
    		
    		if(condition != null)
    		{
    			if(value != null && value.isValueValid())
    			{
    				condition.setValue(value.getValue());
    				
    				return addQueryCondition(condition);
    			}
    			
    		}
    		
    	}
    	
    	return false;
   }
   
   /**
    * Compares two columns directly, so no value is bound; only the first column is checked for
    * null.
    */
   public boolean buildConditionEqual(RY_DBColumnBase col,RY_DBColumnBase col2)
   {
	   if(col != null)
	   {
		   DBUtilsConditionTwoColEqual condition = new DBUtilsConditionTwoColEqual();
		   
		   if(condition != null)
		   {
			   condition.setCol1(col);
			   condition.setCol2(col2);
			   
			   return addQueryCondition(condition);
		   }
	   }
	   
	   return false;
   }
   
   /**
    * Runs the item's four hooks in order: table, column, condition, order; because of the
    * short-circuit, the first false skips the rest, and anything already added by earlier hooks
    * stays in this query.
    */
   public boolean addQueryItem(DBUtilsQueryDataItem item)
   {
	   if(item != null)
	   {
		   if(  item.addQueryTable(this) &&  item.addQueryColumn(this)
		   && item.addQueryCondition(this)  && item.addOrderItem(this))
		   {
			   return true;
		   }
	   }
	   
	   return false;
   }
}
