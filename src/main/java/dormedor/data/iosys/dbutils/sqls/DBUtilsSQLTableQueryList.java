/*
 * Builds an equality query from a data object's values. Each valid value is matched to the table
 * column at the same index. The query is read through a list handler bound to getTable, and
 * getLoadList hands back that handler's data list.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.util.ArrayList;
import java.util.List;

import rcommon.database.rsqlbase.RY_SQLQueryHandler;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sql.queryhandler.DBUtilSQLQueryHandlerTableListIOData;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

public class DBUtilsSQLTableQueryList extends DBUtilsSQLTableData{
	
	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData){	
		if(queryData != null){
			RY_IODataObjectBase ioData = getDataObj();
        	ArrayList<R_TypeValueBase> dataList = ioData.getDataList();
        	if(dataList != null){
	        	RY_DBTableBase table = getTable();
	        	// Value i is paired with column i of the table. For example, values [invalid, 5,
	        	// 7] add conditions for columns 1 and 2 only.
	        	for(int i=0;i<dataList.size();i++){
	        		R_TypeValueBase value = dataList.get(i);
	        		if(value != null && value.isValueValid()){
	        			RY_DBColumnBase col = table.getColumnByIndex(i);
	        			if(col != null && value != null){	
		    				DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
		    				if(condition != null){
								condition.setValue(value);
								// The result of addQueryCondition is ignored here, so a rejected
								// condition does not stop the build.
								queryData.addQueryCondition(condition);
		    				}
		    			}
	        		}
	        	}
	        	// Returns true whenever the value list exists, even when no value was valid and no
	        	// condition was added.
	        	return true;
	        }
		}
		return false;
	}

	@Override
	protected RY_SQLQueryHandler createDefaultHandler() {
		DBUtilSQLQueryHandlerTableListIOData handler = new DBUtilSQLQueryHandlerTableListIOData();
		if(handler != null){
			handler.setTable(getTable());
			return handler;
		}
		return null;
	}
	
	/**
	 * Returns null when the current handler is not a DBUtilSQLQueryHandlerTableListIOData, for
	 * example when some other handler was set.
	 */
	public List<RY_IODataObjectBase> getLoadList(){
		RY_SQLQueryHandler queryHandler = getQueryHandler();
		if(queryHandler != null && queryHandler instanceof DBUtilSQLQueryHandlerTableListIOData){
			DBUtilSQLQueryHandlerTableListIOData handler =
					(DBUtilSQLQueryHandlerTableListIOData) queryHandler;
			return handler.getDataList();
		}
		return null;
	}
	
}
