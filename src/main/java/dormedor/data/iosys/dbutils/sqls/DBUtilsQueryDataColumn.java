/*
 * Plain holder that pairs a database column with an optional alias and the query table it belongs
 * to; getColumnName reads the name from the held column and returns null when no column is set.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.column.RY_DBColumnBase;

public class DBUtilsQueryDataColumn 
{
	
	 
	   private RY_DBColumnBase dbColumn = null;
	   
       private String aliasName = null;
       
       private DBUtilsQueryDataTable  dataTable = null;

	   //getter and setter methods
      public RY_DBColumnBase getDbColumn() 
      {
    		return dbColumn;
       }

      public void setDbColumn(RY_DBColumnBase dbColumn) 
      {
    		this.dbColumn = dbColumn;
      }

      public String getAliasName() 
      {
    		return aliasName;
      }

      public void setAliasName(String aliasName) 
      {
    		this.aliasName = aliasName;
      }
      
      public String getColumnName()
      {
    	  RY_DBColumnBase col = this.getDbColumn();
    	  
    	  if(col != null)
    	  {
    		  return col.getColName();
    	  }
    	  
    	  return null;
      }

      
      public DBUtilsQueryDataTable getDataTable() 
      {
      	return dataTable;
      }

      public void setDataTable(DBUtilsQueryDataTable dataTable) 
      {
      	this.dataTable = dataTable;
      }

}
