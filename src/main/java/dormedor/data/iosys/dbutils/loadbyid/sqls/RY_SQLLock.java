/*
 * Claims a lock on one data object's row by writing a lock id into the table's lock column, but
 * only where that column is still null. When that update changes rows, it copies the row into the
 * table's lock table with an insert-select. The table, the lock identity and the data object must
 * be set before DoLock. Both SQL strings are built from them, and either comes back null when a
 * needed piece is missing. An identity counts only when it is a DataDBIOIdentity, whose numeric
 * database id is written straight into the SQL text.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls;

import java.sql.Connection;

import rcommon.database.rsqlbase.RY_SQLBase;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableID;
import dormedor.column.RY_DBColumnBase;

public class RY_SQLLock extends RY_SQLBase {

	private RY_DBBackupedTable table = null;
	private DataIOIdentity lockID = null;
	private RY_IODataObjectBase dataObj = null;

	public RY_DBBackupedTable getTable() {
		return table;
	}

	public void setTable(RY_DBBackupedTable table) {
		this.table = table;
	}

	public RY_IODataObjectBase getDataObj() {
		return dataObj;
	}

	public void setDataObj(RY_IODataObjectBase dataObj) {
		this.dataObj = dataObj;
	}

	public DataIOIdentity getLockID() {
		return lockID;
	}

	public void setLockID(DataIOIdentity lockID) {
		this.lockID = lockID;
	}

	// Returns -1 when the data has no valid id, 0 when it is already locked,
	// otherwise the number of rows the lock update changed.
	public int DoLock(Connection conn) throws Exception {
		RY_IODataObjectBase dataObject = getDataObj();
		// The object must be an RY_IODataBase, because only that type supplies the current lock id
		// checked below.
		if (dataObject != null && dataObject instanceof RY_IODataBase) {
			RY_IODataBase obj = (RY_IODataBase) dataObject;
			DataIOIdentity dataIOID = obj.getIoID();
			R_Int_Value curLockID = obj.getLockID();
			if (dataIOID != null && dataIOID.isValueValid()) {
				// A valid lock id already on the in-memory object returns 0 without touching the
				// database.
				if (curLockID != null && curLockID.isValueValid()) {
					return 0;
				}
				// Only a positive row count leads to the copy into the lock table. A count of 0 or
				// less is returned unchanged.
				int count = doUpdate2(conn);
				if (count > 0) {
					// The insert's result is not checked, and the method still returns the
					// update's count.
					DoInsert(conn);
				}
				return count;
			}
		}
		return -1;
	}

	private Long getLongFromID(DataIOIdentity ioID) {
		// Any other identity type, or null, yields null, which makes both SQL builders return
		// null.
		if (ioID != null && ioID instanceof DataDBIOIdentity) {
			DataDBIOIdentity DBID = ( DataDBIOIdentity)ioID;
			return DBID.getDBID();
		}
		return null;
	}

	@Override
	protected String GetUpdateString() {
		RY_DBBackupedTable tableL = getTable();
		if (tableL != null) {
			RY_IODataObjectBase obj = getDataObj();
			if (obj != null) {
				DataIOIdentity dataIOID = obj.getIoID();
				Long id = getLongFromID(dataIOID);
				DataIOIdentity lockIOID = getLockID();
				Long idLock = getLongFromID(lockIOID);
				RY_DBColumnBase colLock = tableL.getColLockID();
				RY_DBColumnBase colID = tableL.getColID();
				// Example: with table T, lock column LOCK_ID, id column ID, data id 42 and lock id
				// 7, this builds " Update T Set LOCK_ID = 7 Where ID = 42 and LOCK_ID is null". A
				// row that already holds a lock is therefore left untouched.
				if (colLock != null && colID != null &&
						id != null && idLock != null) {
					StringBuffer buffer = new StringBuffer();
					if (buffer != null) {
						buffer.append(" Update ");
						buffer.append(tableL.getFullName());
						buffer.append(" Set ");
						buffer.append(colLock.getColName());
						buffer.append(" = ");
						buffer.append("" + idLock);
						buffer.append(" Where ");
						buffer.append(colID.getColName());
						buffer.append(" = ");
						buffer.append("" + id);
						buffer.append(" and ");
						buffer.append(colLock.getColName());
						buffer.append(" is null");
						return buffer.toString();
					}
				}
			}
		}

		return null;
	}

	@Override
	protected String GetInsertString() {
		RY_DBBackupedTable table = getTable();
		if (table != null) {
			RY_DBTableID lockTable = table.getLockTable();
			RY_IODataObjectBase obj = getDataObj();
			if (obj != null) {
				DataIOIdentity dataIOID = obj.getIoID();
				Long id = getLongFromID(dataIOID);
				RY_DBColumnBase colID = table.getColID();
				// The copy uses Select *, so the lock table's columns must match the source
				// table's in count and order. Only the data object's row, found by id, is copied.
				if (colID != null && id != null) {
					StringBuffer buffer = new StringBuffer();
					if (buffer != null) {
						buffer.append(" INSERT INTO ");
						buffer.append(lockTable.getFullName());
						buffer.append(System.lineSeparator());
						buffer.append("Select * From ");
						buffer.append(table.getFullName());
						buffer.append(System.lineSeparator());
						buffer.append(" Where ");
						buffer.append(colID.getColName());
						buffer.append(" = ");
						buffer.append("" + id);
						return buffer.toString();
					}
				}
			}
		}

		return null;
	}

}
