/*
 * Pairs a database table with an optional alias for use in a query; getTableQueryName gives the
 * name to use for the table and getTableName its full name.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBTableBase;

public class DBUtilsQueryDataTable 
{
    private RY_DBTableBase table = null;
    
    private String tableAliasName = null;
      
	 //getter and setter methods
    public RY_DBTableBase getTable() 
    {
    	  return table;
    }
    public void setTable(RY_DBTableBase table) 
    {
    	  this.table = table;
    }
    
    public String getTableAliasName()
    {
    	  return tableAliasName;
    }
    public void setTableAliasName(String tableAliasName) 
    {
    	 this.tableAliasName = tableAliasName;
    }
    
    /**
     * Returns the alias when it is not blank and otherwise the table's short name; for example a
     * blank alias " " on a table gives its short name, and with no table set the result is null.
     */
    public String getTableQueryName()
    {
    	String name = this.getTableAliasName();
    	if(RStringUtils.isBlank(name))
    	{
    		 RY_DBTableBase table = this.getTable();
    		 
    		 if(table != null)
    		 {
    			 return table.getShortName();
    		 }
    		 
    	}
    	else
    	{
    		return name;
    	}
    	
    	return null;
    }
    
    public String getTableName()
    {
    	RY_DBTableBase table = this.getTable();
    	
    	if(table != null)
    	{
    		return table.getFullName();
    	}
    	
    	return null;
    }

}
