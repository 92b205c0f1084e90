/*
 * Runs a SQL statement whose text and parameters come from a DBUtilsQueryData built on first use.
 * The build runs fixed steps in order: tables, columns, conditions, then order. Each step is a
 * hook that subclasses override. The first step to return false stops the chain and leaves no
 * query data, so GetQueryString returns null.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.sql.PreparedStatement;

import rcommon.database.rsqlbase.RY_SQLBase2;

public class RY_SQLQueryByQueryData extends RY_SQLBase2{

	private DBUtilsQueryData queryData = null;
	
	protected String GetQueryString() {
		DBUtilsQueryData queryDataL = getQueryData();
		if(queryDataL != null){
			return queryDataL.getQueryString();
		}
		return null;
	}

	protected boolean buildStatement(PreparedStatement stmt) throws Exception {
		DBUtilsQueryData queryDataL = getQueryData();
		if(queryDataL != null){
			return queryDataL.buildStatement(stmt);
		}
		// With no query data, binding reports success and binds nothing.
		return true;
	}

	protected DBUtilsQueryData getQueryData() {
		// Caches only a successful build. If building fails, queryData stays null and the build is
		// retried on the next call.
		if(queryData == null){
			queryData = buildQueryData();
		}
		return queryData;
	}
	
	protected DBUtilsQueryData buildQueryData(){
		DBUtilsQueryData queryDataL = new DBUtilsQueryData();
		if(buildQueryData(queryDataL)){
			return queryDataL;
		}
		return null;
	}
	
	protected boolean buildQueryData(DBUtilsQueryData queryData){
		if(queryData != null){
				// The && chain short-circuits, so for example a false from buildQueryColumnList
				// means conditions and order are never built.
				if(buildQueryTableList(queryData)
					&& buildQueryColumnList(queryData)
					&& buildQueryConditioins(queryData)){
					return buildQueryOrder(queryData);
				}
		}
		return false;
	}
	
	protected boolean buildQueryOrder(DBUtilsQueryData queryData){
		return true;
	}

	protected boolean buildQueryTableList(DBUtilsQueryData queryData){
		return true;
	}
	
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData){
		return true;
	}
	
	protected boolean buildQueryColumnList(DBUtilsQueryData queryData){
		return true;
	}
	
}
