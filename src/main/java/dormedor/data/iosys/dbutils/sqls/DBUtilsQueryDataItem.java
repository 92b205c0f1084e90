/*
 * Extension hooks for DBUtilsQueryData.addQueryItem; each does nothing and returns true, so
 * subclasses override only the parts they contribute.
 */
package dormedor.data.iosys.dbutils.sqls;

public class DBUtilsQueryDataItem
{
     public boolean addQueryTable(DBUtilsQueryData queryData)
     {
    	 return true;	
     }
     
     public boolean addQueryColumn(DBUtilsQueryData queryData)
     {
    	 return true;
     }
     
     public boolean addQueryCondition(DBUtilsQueryData queryData)
     {
    	 return true;
     }
     
     public boolean addOrderItem(DBUtilsQueryData queryData)
     {
    	 return true;
     }
}
