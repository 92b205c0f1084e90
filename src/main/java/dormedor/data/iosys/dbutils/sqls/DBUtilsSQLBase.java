/*
 * Abstract base for SQL work on one table, supplied by the subclass's getTable, bound to a data
 * object. INSERT and UPDATE text is built from column/value pairs that the table derives from the
 * data object, and the same pairs are later bound to a PreparedStatement in the same order, so
 * text and parameters line up. SELECT text comes from a cached DBUtilsQueryData filled in four
 * steps: tables, columns, the ID condition, then order. Result rows are read back into the data
 * object's identity, timer ID and status. An update on a backed-up table first copies the current
 * row to its backup table, and the data object must be set before any of this is built.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rcommon.database.rsqlbase.RY_SQLAutoIDBase;
import rcommon.database.rsqlbase.RY_SQLQueryHandler;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosys.db.DBConnectionSupport;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;
import rcommon.rdata.structure.RY_IODataObjectStatus;
import rcommon.rdata.structure.RY_IODataObjectTimer;

import dormedor.RY_BackupTB;
import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBSequence;
import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableID;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sql.queryhandler.DBUtilSQLQueryHandlerTableIOData;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.valuetype.RY_DBValueLong;

public abstract class DBUtilsSQLBase extends RY_SQLAutoIDBase {
	/**
	 * Cached query model, reset by buildQueryData and reused as is by buildStatement.
	 */
	private DBUtilsQueryData queryData = null;
	/**
	 * Source of values for insert and update, and target of values loaded from results.
	 */
	private RY_IODataObjectBase dataObj = null;
	
	/**
	 * Creates the default handler on the first call and stores it, so it keeps the data object and
	 * table in place at that moment, even if setDataObj is called later.
	 */
	@Override
	public RY_SQLQueryHandler getQueryHandler() {
		RY_SQLQueryHandler handler = super.getQueryHandler();
		if(handler == null){
			handler= createDefaultHandler();
			this.setQueryHandler(handler);
		}
		return handler;
	}
	
	protected RY_SQLQueryHandler createDefaultHandler(){
		DBUtilSQLQueryHandlerTableIOData handler = new DBUtilSQLQueryHandlerTableIOData();
		if(handler != null){
			handler.setLoadData(this.getDataObj());
			handler.setTable(this.getTable());
			return handler;		
		}
		
		return null;
	}

	/**
	 * Column list and value list use the same pair list and the same isInInsert filter, so they
	 * line up. Example: columns A (auto ID, sequence S) and B give column list "A,B" and value
	 * list "S.next" followed by B's query mark string.
	 */
	protected String GetInsertString() {
		RY_DBTableBase table = this.getTable();
		if(table != null){
			List<DBUtilsColumnValuePair> colValueList = this.buildColValuePairList(true);
			if(colValueList != null){
				String columnListStr = getInsertColString(colValueList);
				String valueListStr = getInsertValueString(colValueList);
				StringBuilder buffer = new StringBuilder();
				if(buffer != null){
					buffer.append(" INSERT INTO ");
					buffer.append(table.getFullName());
					buffer.append(" ( ");
					buffer.append("\n");
					buffer.append(columnListStr);
					buffer.append(" \n ) \n");
					buffer.append(" VALUES ");
					buffer.append(" ( \n");
					buffer.append(valueListStr);
					buffer.append(" \n ) \n");
					return buffer.toString();
				}
			}
		}
		return null;
	}

	/**
	 * Only columns with isInInsert are written, joined by commas without a leading comma; an empty
	 * or null list gives "".
	 */
	protected String getInsertValueString(List<DBUtilsColumnValuePair> colValueList) {
		boolean isFirst = true;
		StringBuilder buffer = new StringBuilder();
		if(buffer != null){
			if(colValueList != null){
				Iterator<DBUtilsColumnValuePair> iter = colValueList.iterator();
				if(iter != null){
					while(iter.hasNext()){
						DBUtilsColumnValuePair pair = iter.next();
						if(pair != null){
							RY_DBColumnBase col = pair.getCol();
							if(col != null && col.isInInsert()){
								if(isFirst){
									isFirst = false;
								}else{
									buffer.append(",");
								}
								if(col.isAutoID()){
									// auto ID columns take the next value of their sequence instead of a parameter
									RY_DBSequence seq = col.getAutoSequence();
									if(seq != null){
										String name = seq.getName();
										buffer.append(name);
										buffer.append(".next");													
									}
																			
								}else{
									buffer.append(pair.getQueryMarkString());							
								}
								
							}							
						}
					}
				}				
			}
			return buffer.toString();
		}
		return null;
	}

	protected String getInsertColString(List<DBUtilsColumnValuePair> colValueList) {
		boolean isFirst = true;
		StringBuilder buffer = new StringBuilder();
		if(buffer != null){
			if(colValueList != null){
				Iterator<DBUtilsColumnValuePair> iter = colValueList.iterator();
				if(iter != null){
					while(iter.hasNext()){
						DBUtilsColumnValuePair pair = iter.next();
						if(pair != null){
							RY_DBColumnBase col = pair.getCol();
							if(col != null && col.isInInsert()){
								if(isFirst){
									isFirst = false;
								}else{
									buffer.append(",");
								}
								buffer.append(pair.getColName());								
							}							
						}
					}
				}				
			}
			return buffer.toString();
		}
		return null;
	}
	
	/**
	 * Builds a fresh pair list and binds pairs in the same order and with the same filter as
	 * getInsertColString, starting at parameter 1. doBuildStatment returns the next free index,
	 * and the method returns true even when no list could be built.
	 */
	protected boolean buildInsertStatement(PreparedStatement stmt) throws Exception{
		int count = 1;
		List<DBUtilsColumnValuePair> colValueList = this.buildColValuePairList(true);
		if(colValueList != null){
			Iterator<DBUtilsColumnValuePair> iter = colValueList.iterator();
			if(iter != null){
				while(iter.hasNext()){
					DBUtilsColumnValuePair pair = iter.next();
					if(pair != null){
						RY_DBColumnBase col = pair.getCol();
						if(col != null && col.isInInsert()){
							count = pair.doBuildStatment(stmt, count);
						}							
					}
				}
			}

		}				

		return true;
	}

	protected abstract RY_DBTableBase getTable();
	
	/**
	 * Returns null when the table or data object is missing, when the data object is not an
	 * RY_IODataBase, or when the table reports failure. buildDefault is true for insert and false
	 * for update.
	 */
	protected List<DBUtilsColumnValuePair> buildColValuePairList(boolean buildDefault) {
		RY_DBTableBase table = this.getTable();
		RY_IODataObjectBase ioData = this.getDataObj();
		if(table != null && ioData != null){
			List<DBUtilsColumnValuePair> list =new ArrayList<DBUtilsColumnValuePair>();
			if(list != null){
				if(ioData instanceof RY_IODataBase){
					if(table.buildColValuePairList(list,(RY_IODataBase)ioData,this.getErrorManager(),buildDefault)){
						return list;	
					}						
				}
			}

		}
		
		return null;
	}

	/**
	 * Starts a fresh cached DBUtilsQueryData, so a second call does not add tables, columns and
	 * conditions on top of those already there.
	 */
	protected DBUtilsQueryData buildQueryData() {
		this.queryData = null;
		DBUtilsQueryData queryData = this.getQueryData();
		if(queryData != null){
			queryData.setErrorManager(this.getErrorManager());
			if(buildQueryData(queryData)){
				return queryData;
			}
		}
		return null;
	}

	/**
	 * Wraps the ID from getAutoID in a DataDBIOIdentity and stores it on the data object.
	 */
	protected void setAutoID() {
		Long id = this.getAutoID();
		DataDBIOIdentity dbId = new DataDBIOIdentity();
		if(dbId != null){
			dbId.setDBID(id);
			this.setIOIdentify(dbId);			
		}
	}

	protected void setIOIdentify(DataIOIdentity ioID) {
		RY_IODataObjectBase ioData= this.getDataObj();
		if(ioData != null){
			ioData.setIoID(ioID);
		}
	}

	/**
	 * Returns a connection only for handles that implement DBConnectionSupport, and null
	 * otherwise.
	 */
	public Connection getConnectionFromHandle(DataIOHandleBase ioHandle){
		if(ioHandle != null && ioHandle instanceof DBConnectionSupport){
			DBConnectionSupport dbIOHandle = (DBConnectionSupport)ioHandle;
			return dbIOHandle.getConnection();
		}
		return null;
	}

	protected String getAutoIDColumnName() {
		RY_DBTableBase table = this.getTable();
		if(table != null && table instanceof RY_DBTableID){
			RY_DBTableID idTable = (RY_DBTableID)table;
			RY_DBColumnBase col = idTable.getColID();
			if(col != null){
				return col.getColName();
			}				
		}
		return null;
	}
	/**
	 * buildStatement reads this same cached instance, so GetQueryString must run first for its
	 * conditions to be bound.
	 */
	public DBUtilsQueryData getQueryData() {
		if(queryData == null){
			this.queryData = new DBUtilsQueryData();
		}
		return this.queryData;
	}
	
	protected String GetQueryString(){

		DBUtilsQueryData queryData = this.buildQueryData();
		if(queryData != null){
			return queryData.getQueryString();			
		}		
		return null;
	}

	/**
	 * Binds the parameters of the query model left by the last GetQueryString call.
	 */
	protected boolean buildStatement(PreparedStatement stmt) throws Exception {
		DBUtilsQueryData queryData = this.getQueryData();
		if(queryData != null){
			return queryData.buildStatement(stmt);
		}
		return false;
	}
	
	protected List<RY_DBColumnBase> getQueryColumnList(){
		RY_DBTableBase table = this.getTable();
		if(table != null){
			return table.getTBCols();			
		}
		return null;
	}

	protected boolean buildQueryTableList(DBUtilsQueryData queryData) {
		if(queryData != null){
			RY_DBTableBase table = this.getTable();		
			if(table != null){
				return queryData.addQueryTable(table);
			}
		}
		return false;
	}

	/**
	 * Adds every table column without an alias; it returns true even for an empty column list.
	 */
	protected boolean buildQueryColumnList(DBUtilsQueryData queryData) {
		if(queryData != null){
			List<RY_DBColumnBase> cols = this.getQueryColumnList();
			if(cols != null){
				for(Iterator<RY_DBColumnBase> iter = cols.iterator(); iter.hasNext();){
					RY_DBColumnBase col = iter.next();
					queryData.addQueryColumn(col,null);
				}
				return true;
			}				
		}
		return false;
	}

	/**
	 * Adds "ID column equals value" only when the table has an ID column and the data object's
	 * identity is a DataDBIOIdentity. In any other case it returns false, which makes
	 * buildQueryData fail and GetQueryString return null.
	 */
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData) {
		if(queryData != null){
			RY_DBColumnBase ioIDCol = this.getQueryIOIDColumn();
			DataIOIdentity ioID = this.getQueryIOIDValue();
			DataDBIOIdentity dbIOID= null;
			if(ioID != null && ioID instanceof DataDBIOIdentity){
				dbIOID = (DataDBIOIdentity)ioID;
			}
			if(ioIDCol != null && dbIOID != null){
				
				DBUtilsConditionColEqualImput conditionID = DBUtilsConditionColEqualImput.createCondition(ioIDCol);
				if(conditionID != null){
					
					RY_DBValueLong ioIDValue = new RY_DBValueLong();
					ioIDValue.setValue(dbIOID.getDBID());
					conditionID.setValue(ioIDValue);
					
					return queryData.addQueryCondition(conditionID);
				}
			}
		}
		return false;
	}

	/**
	 * Each step runs only if the one before it returned true, so the first failure stops the chain
	 * with false.
	 */
	protected boolean buildQueryData(DBUtilsQueryData queryData) {
		if(queryData != null){
			if(buildQueryTableList(queryData)){
				if(this.buildQueryColumnList(queryData)){
					if(this.buildQueryConditioins(queryData)){
						return buildQueryOrder(queryData);	
					}						
				}					
			}				
		}
		return false;
	}
	/**
	 * Hook for subclasses; by default no ordering is added.
	 */
	protected boolean buildQueryOrder(DBUtilsQueryData queryData){
		
		return true;
	}
	protected RY_DBColumnBase getQueryIOIDColumn() {
		RY_DBTableBase table = this.getTable();
		if(table != null && table instanceof RY_DBTableID){
			RY_DBTableID idTable = (RY_DBTableID)table;
			return idTable.getColID();				
		}
		return null;
	}
	protected DataIOIdentity getQueryIOIDValue() {
		RY_IODataObjectBase data = this.getDataObj();
		if(data != null){
			return data.getIoID();
		}
		return null;
	}

	/**
	 * Reads only the first row; an empty result counts as success and leaves the data object
	 * unchanged.
	 */
	protected boolean loadResultSpecial(ResultSet result) throws Exception {
		if(result != null){
			if(result.next()){
				return this.loadResultSpecify(result);
			}else{
				return true;
			}
		}
		return false;
	}
	
	protected boolean processResultColumn(ResultSet result,RY_DBColumnBase col){
		
		return false;
	}

	/**
	 * For ID tables, a NULL ID still yields an identity built from null. For backed-up tables, the
	 * timer ID goes to a timer data object and the status goes to a status data object, each only
	 * when the data object has that type.
	 */
	protected boolean loadResultSpecify(ResultSet result) throws Exception {
		if(result != null){
			RY_DBTableBase table = this.getTable();
			if(table instanceof RY_DBTableID){
				RY_DBTableID idTable = (RY_DBTableID)table;
				RY_DBColumnBase colID = idTable.getColID();
				if(colID != null){
					DataIOIdentity ioID = this.getQueryIOIDFromResult(result,colID);
					this.setIOIdentify(ioID);
				}
			}
			if(table instanceof RY_DBBackupedTable){
				RY_DBBackupedTable timeTB = (RY_DBBackupedTable)table;
				RY_DBColumnBase colTimerID = timeTB.getColTimerID();
				if(colTimerID != null){
					Long id = this.getQueryLongFromResult(result, colTimerID);
					RY_IODataObjectTimer data = this.getTimerData();
					if(data != null){
						data.setIOID_Timer(DataDBIOIdentity.createIOIdentify(id));
					}					
				}
				RY_DBColumnBase colStatus = timeTB.getColStatus();
				if(colStatus != null){
					R_Int_Value status = this.getQueryIntegerFromResult(result, colStatus);
					RY_IODataObjectBase data = this.getDataObj();
					if(data != null && data instanceof RY_IODataObjectStatus){
						RY_IODataObjectStatus dataStatus = (RY_IODataObjectStatus)data;
						dataStatus.setStatus_value(status);
					}
				}
				
				
			}
			
			return true;
		}
		return false;
	}

	/**
	 * Adds the timer column aliased with its own name for backed-up tables and returns false for
	 * any other table.
	 */
	protected boolean buildQueryColumnListSpecify(DBUtilsQueryData queryData) {
		if(queryData != null){
			RY_DBTableBase table = this.getTable();
			if(table instanceof RY_DBBackupedTable){
				RY_DBBackupedTable timeTB = (RY_DBBackupedTable)table;
				RY_DBColumnBase colTimerID = timeTB.getColTimerID();
				return queryData.addQueryColumn(colTimerID, colTimerID.getColName());
			}
		}
		return false;
	}

	public RY_IODataObjectTimer getTimerData() {
		RY_IODataObjectBase data = this.getDataObj();
		if(data instanceof RY_IODataObjectTimer){
			return (RY_IODataObjectTimer)data;
		}
		return null;
	}
	public RY_IODataObjectBase getDataObj() {
		return dataObj;
	}

	public void setDataObj(RY_IODataObjectBase dataObj) {
		this.dataObj = dataObj;
	}


	protected void addQueryColumn(DBUtilsQueryData queryData,
			RY_DBColumnBase col) {
		if(col != null && queryData != null){
			queryData.addQueryColumn(col, col.getColName());
		}
		
	}

	/**
	 * On a JDBC error the exception is recorded with setErrorException and null is returned
	 * instead of being thrown.
	 */
	protected R_String_Value getQueryStringFromResult(ResultSet result, RY_DBColumnBase col) {
		if(result != null && col != null){
			try {
				String str = result.getString(col.getColName());
				R_String_Value value = new R_String_Value();
				value.setValue(str);
				return value;
			} catch (Exception e) {
				this.setErrorException(e);
			}
		}
		return null;
	}
	
	/**
	 * getObject is checked first because getInt returns 0 for SQL NULL, so NULL is kept as a null
	 * value rather than 0.
	 */
	protected R_Int_Value getQueryIntegerFromResult(ResultSet result, RY_DBColumnBase col) {
		if(result != null && col != null){
			try {
				R_Int_Value value = new R_Int_Value();
				if(result.getObject(col.getColName()) != null){
					int intvalue = result.getInt(col.getColName());
					value.setValue(intvalue);
				}else{
					value.setValue(null);
				}
				return value;
			} catch (Exception e) {
				this.setErrorException(e);
			}
		}
		return null;
	}


	/**
	 * SQL NULL gives an identity created from null, not a null return; a JDBC error is recorded
	 * and yields null.
	 */
	protected DataIOIdentity getQueryIOIDFromResult(ResultSet result, RY_DBColumnBase col) throws Exception {
		if(result != null && col != null){
			try {
				if(result.getObject(col.getColName()) != null){
					Long ioIDValue = result.getLong(col.getColName());
					return DataDBIOIdentity.createIOIdentify(ioIDValue);					
				}else{
					return DataDBIOIdentity.createIOIdentify(null);					
				}
				
			} catch (Exception e) {
				this.setErrorException(e);
			}
		}
		return null;
	}

	/**
	 * Unlike the string and integer readers, JDBC errors here propagate to the caller.
	 */
	protected Long getQueryLongFromResult(ResultSet result, RY_DBColumnBase col) throws Exception {
		if(result != null && col != null){
			if(result.getObject(col.getColName()) != null){
				return result.getLong(col.getColName());
			}
		}
		return null;
	}

	protected R_Date_Value getQueryDateFromResult(ResultSet result,
			RY_DBColumnBase col) {
				if(result != null && col != null){
					try {
						R_Date_Value value = new R_Date_Value();
						
						value.setValue(result.getDate(col.getColName()));
						return value;
					}catch(Exception e){
						this.setErrorException(e);
					}
				}
				return null;
			}

	protected BigDecimal getQueryBigDecimalFromResult(ResultSet result,
			RY_DBColumnBase col) throws Exception {
				if(result != null && col != null){
					return result.getBigDecimal(col.getColName());
				}
				
				return null;
			}
	
	/**
	 * With update columns A and B, the set part is "A = ? ,B = ? " and, for an ID table with ID
	 * column ID, the where part is "ID = ?", whose parameter buildUpdateConditionStatement binds
	 * last.
	 */
	protected String GetUpdateString() {
		RY_DBTableBase table = this.getTable();
		if(table != null){
			List<DBUtilsColumnValuePair> colValueList = this.buildColValuePairList(false);
			if(colValueList != null){
				String columnListStr = getUpdateColString(colValueList);
				String conditionStr = this.getUpdateConditionString();
				StringBuilder buffer = new StringBuilder();
				if(buffer != null){
					buffer.append(" Update ");
					buffer.append(" \n");
					buffer.append(table.getFullName());
					buffer.append(" set ");
					buffer.append(" \n");
					buffer.append(columnListStr);
					buffer.append(" \n");
					buffer.append(" where ");
					buffer.append(" \n");
					buffer.append(conditionStr);
					buffer.append(" \n");
					return buffer.toString();
				}
			}
		}
		
		return null;
	}

	protected String getUpdateConditionString() {
		RY_DBTableBase table = this.getTable();
		if(table != null && table instanceof RY_DBTableID){
			RY_DBTableID idTable = (RY_DBTableID)table;
			RY_DBColumnBase col = idTable.getColID();
			if(col != null){
				StringBuilder buffer = new StringBuilder();
				if(buffer != null){
					buffer.append(col.getColName());
					buffer.append(" = ?");
					return buffer.toString();
				}
			}			
		}
		return null;
	}

	/**
	 * Uses the isInUpdate filter, which must match buildUpdateStatement so that placeholders and
	 * bound values stay in step.
	 */
	protected String getUpdateColString(
			List<DBUtilsColumnValuePair> colValueList) {
		boolean isFirst = true;
		StringBuilder buffer = new StringBuilder();
		if(buffer != null){
			if(colValueList != null){
				Iterator<DBUtilsColumnValuePair> iter = colValueList.iterator();
				if(iter != null){
					while(iter.hasNext()){
						DBUtilsColumnValuePair pair = iter.next();
						if(pair != null){
							RY_DBColumnBase col = pair.getCol();
							if(col != null && col.isInUpdate()){
								if(isFirst){
									isFirst = false;
								}else{
									buffer.append(",");
								}
								buffer.append(pair.getColName());
								buffer.append(" = ? ");
							}							
						}
					}
				}				
			}
			return buffer.toString();
		}
		return null;
	}

	/**
	 * If each of two update columns binds one parameter, count ends at 3, and the ID for the where
	 * clause is bound at index 3.
	 */
	protected boolean buildUpdateStatement(PreparedStatement stmt) throws Exception {
		List<DBUtilsColumnValuePair> colValueList = this.buildColValuePairList(false);
		if(colValueList != null){
			Iterator<DBUtilsColumnValuePair> iter = colValueList.iterator();
			if(iter != null){
				int count = 1;
				while(iter.hasNext()){
					DBUtilsColumnValuePair pair = iter.next();
					if(pair != null){
						RY_DBColumnBase col = pair.getCol();
						if(col != null && col.isInUpdate()){
							count = pair.doBuildStatment(stmt, count);
						}							
					}
				}				
				return buildUpdateConditionStatement(stmt,count);
			}
		}				
		return false;
	}

	protected Long getUpdateIDValue(){
		RY_IODataObjectBase obj = this.getDataObj();
		if(obj != null){
			DataIOIdentity ioID = obj.getIoID();
			if(ioID != null && ioID instanceof DataDBIOIdentity){
				return ((DataDBIOIdentity)ioID).getDBID();
			}			
		}		
		return null;
	}
	
	/**
	 * The data object needs a DataDBIOIdentity with a non-null ID, since setLong unboxes the Long
	 * and a null value throws NullPointerException.
	 */
	protected boolean buildUpdateConditionStatement(PreparedStatement stmt,
			int count) throws Exception{
				if(stmt != null){
					Long idValue = this.getUpdateIDValue();
					stmt.setLong(count, idValue);
					return true;
				}
				return false;
			}
	/**
	 * The backup runs first; if it returns false, the update is skipped and false is returned.
	 */
	@Override
	public boolean DoUpdate(Connection conn) throws Exception{
		if(doUpdateBackup(conn)){
			return super.DoUpdate(conn);			
		}
		return false;
	}
	/**
	 * Tables that are not backed up return true at once. A backed-up table with no backup table
	 * returns false, which blocks the update. Otherwise DBBackupSQL runs its query, its
	 * max-history query, then its insert, in that order, and the insert's result is returned.
	 */
	protected boolean doUpdateBackup(Connection conn) throws Exception {
		RY_DBTableBase table = this.getTable();
		if(table != null && table instanceof RY_DBBackupedTable){
			RY_DBBackupedTable tablebk = (RY_DBBackupedTable)table;
			RY_BackupTB bkTable = tablebk.getBackupTable();
			if(bkTable != null){
				DBBackupSQL sql = new DBBackupSQL();
				if(sql != null){
					sql.setSourceID(this.getUpdateIDValue());
					sql.setTable(bkTable);
					sql.DoQuery(conn);
					sql.DoQueryMaxHistory(conn);
					return sql.DoInsert(conn);
				}	
			}
			return false;
		}
		return true;
	}
}
