/*
 * Builds a query against the lock table of a data table. When the data table is a backed-up table,
 * its lock table is queried instead. Conditions are added in two steps. First the record's IO
 * identity must match the ID column. Only if that succeeds is a lock condition added, which keeps
 * the row whose lock column is the greatest value not above the searched lock ID. setLockSearchID
 * must be called before the conditions are built, or the second step is skipped and the build
 * returns false.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableBase;
import dormedor.RY_LockTB;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionLockIDCompare;
import dormedor.data.valuetype.RY_DBValueLong;

public class DBUtilsSQLLockTableData extends DBUtilsSQLTableData{

	/**
	 * Upper bound for the lock search. Only a DataDBIOIdentity is used; null or any other identity
	 * type leaves out the lock condition.
	 */
	private DataIOIdentity lockSearchID = null;
	
	@Override
	protected RY_DBTableBase getTable(){
		RY_DBTableBase table = getDataTable();
		// A backed-up table is redirected to its lock table. Any other table, or null, is returned
		// as it is, so getQueryLockIDColumn then depends on that table being a RY_LockTB itself.
		if(table != null && table instanceof RY_DBBackupedTable){
			return ((RY_DBBackupedTable)table).getLockTable();
		}
		return table;
	}
	
	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData){	
		if(queryData != null){
			boolean res = false;
			RY_DBColumnBase ioIDCol = getQueryIOIDColumn();
			DataIOIdentity ioID = getQueryIOIDValue();
			DataDBIOIdentity dbIOID = null;
			if(ioID != null && ioID instanceof DataDBIOIdentity){
				dbIOID = (DataDBIOIdentity)ioID;
			}
			
			// If the ID column or a DB identity is missing, res stays false and the whole build
			// returns false.
			if(ioIDCol != null && dbIOID != null){	
				DBUtilsConditionColEqualImput conditionID = DBUtilsConditionColEqualImput.createCondition(ioIDCol);
				if(conditionID != null){
					res = true;
					RY_DBValueLong ioIDValue = new RY_DBValueLong();
					ioIDValue.setValue(dbIOID.getDBID());
					conditionID.setValue(ioIDValue);
					// res now reflects whether queryData accepted the ID condition, so a rejected
					// ID condition also stops the lock step.
					res = queryData.addQueryCondition(conditionID);
				}
			}
			
			if(res){
				RY_DBColumnBase lockCol = getQueryLockIDColumn();
				DataIOIdentity lockID = getLockSearchID();
				DataDBIOIdentity DBlockID = null;
				if(lockID instanceof DataDBIOIdentity){
					DBlockID = (DataDBIOIdentity)lockID;				
				}
				
				// If this check fails, the method returns false even though the ID condition is
				// already in queryData.
				if(lockCol != null && DBlockID != null){	
					DBUtilsConditionLockIDCompare conditionLock = new DBUtilsConditionLockIDCompare();
					conditionLock.setCol(lockCol);
					// The record ID fills the subquery's first placeholder and the lock ID its
					// second, in that order.
					conditionLock.setRecID(dbIOID);
					conditionLock.setLockID(DBlockID);
					return queryData.addQueryCondition(conditionLock);
				}
			}
		}
		return false;
	}

	/**
	 * Uses getTable(), so for a backed-up table this reads the lock table's column; a table that
	 * is not a RY_LockTB gives null and no lock condition.
	 */
	protected RY_DBColumnBase getQueryLockIDColumn(){
		RY_DBTableBase table = getTable();
		if(table != null && table instanceof RY_LockTB){
			RY_LockTB lockTable = (RY_LockTB)table;
			return lockTable.getColLock();
		}
		return null;
	}
	
	public DataIOIdentity getLockSearchID() {
		return lockSearchID;
	}

	public void setLockSearchID(DataIOIdentity lockSearchID) {
		this.lockSearchID = lockSearchID;
	}
	
}
