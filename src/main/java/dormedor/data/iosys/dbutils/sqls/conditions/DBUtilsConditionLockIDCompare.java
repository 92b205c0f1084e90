/*
 * Builds a condition that keeps only the lock-table row whose lock column equals the greatest lock
 * value, for the same record ID, that does not exceed a given lock ID. It does this with a
 * subquery on the same table. Two placeholders are bound in order, record ID then lock ID. For
 * example, with lock values 3, 5 and 8 for a record and a lock ID of 6, the subquery yields 5 and
 * only that row matches.
 */
package dormedor.data.iosys.dbutils.sqls.conditions;

import java.sql.PreparedStatement;

import rcommon.rdata.iosys.db.DataDBIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.DBUtilsConditionBase;

public class DBUtilsConditionLockIDCompare implements DBUtilsConditionBase{

	private DataDBIOIdentity recID = null;
	private DataDBIOIdentity lockID = null;
	private RY_DBColumnBase col = null;
	
	public DBUtilsConditionLockIDCompare (){
		
	}
	
	@Override
	public String getConditionString() {
		StringBuffer buff = new StringBuffer();
		if(buff != null && col != null){
			String tableName = null;
			String colName = null;
			RY_DBTableBase table1 = col.getTable();
			if(table1 != null){
				tableName = table1.getTableQueryName();
				colName = col.getColName();
				buff.append(tableName);
				buff.append(".");
				buff.append(colName);
				buff.append(" = ");
				buff.append("(");
				buff.append(" select ");
				buff.append(" max( ");
				buff.append(colName);
				buff.append(" ) ");
				buff.append(" from ");
				buff.append(tableName);
				buff.append(" where ");
				// The record filter uses a column written literally as ID, not a name taken from a
				// column object.
				buff.append(" ID = ? and ");
				buff.append(colName);
				buff.append(" <= ? ");
				buff.append(")");
			}
			return buff.toString();
		}
		return null;
	}

	public RY_DBColumnBase getCol() {
		return col;
	}

	public void setCol(RY_DBColumnBase col) {
		this.col = col;
	}
	
	@Override
	public int buildStatement(PreparedStatement stmt, int index) throws Exception {
		if(stmt != null){
			RY_DBColumnBase	colL = getCol();
			if(colL != null){
				DataDBIOIdentity rec =  getRecID();
				if(rec != null){
					// A missing identity is bound as a SQL null, so both placeholders are still
					// filled and later indices stay aligned.
					stmt.setLong(index++, rec.getDBID());
				}else{
					stmt.setString(index++, null);
				}
				DataDBIOIdentity lock =  getLockID();
				if(lock != null){
					stmt.setLong(index++, lock.getDBID());
				}else{
					stmt.setString(index++, null);
				}
			}
		}
		// Advances by two when a column is set and otherwise returns the index unchanged, matching
		// the two placeholders in the condition string.
		return index;
	}
	
	public DataDBIOIdentity getRecID() {
		return recID;
	}

	public void setRecID(DataDBIOIdentity recID) {
		this.recID = recID;
	}

	public DataDBIOIdentity getLockID() {
		return lockID;
	}

	public void setLockID(DataDBIOIdentity lockID) {
		this.lockID = lockID;
	}

}
