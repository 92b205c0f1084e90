/*
 * Base for ID tables that carry Status, Timer_ID and LOCKID columns and have companion lock and
 * backup tables, each created on first request and then cached. It extends the inherited index and
 * foreign key lists with a non-unique index on Timer_ID and a foreign key from Timer_ID to the
 * timer table. Locking and lock-aware loading both take the JDBC connection from the I/O handle
 * and pass this table, the data object and the handle's lock identity to a SQL helper. doLoad
 * takes the lock-aware path only when the handle asks for it, and failures come back as -1 or
 * false instead of being thrown.
 */
package dormedor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import rcommon.rdata.iosys.db.DataIODBHandleUtil;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;
import rcommon.rerror.RErrorSupportObject;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_TimerTB;
import dormedor.data.iosys.dbutils.loadbyid.sqls.RY_SQLLock;
import dormedor.data.iosys.dbutils.sqls.DBUtilsSQLLockTableData;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

abstract public class RY_DBBackupedTable extends RY_DBTableID {

    private RY_BackupTB backupTable = null;
    private RY_DBTableID lockTable = null;
    public final static String FN_STATUS = "Status";

    public RY_DBBackupedTable() {
    }

    public RY_DBTableID createLockTable() {
        return RY_LockTB.createLockDBInstance(this);
    }

    /**
     * Built lazily. If createLockTable returns null, the field stays null and creation is tried
     * again on the next call.
     */
    public RY_DBTableID getLockTable() {
        if (lockTable == null) {
            lockTable = createLockTable();
        }
        return lockTable;
    }

    /**
     * Same lazy caching as the lock table. A null result from createBackupDBInstance, for example
     * an unsupported column type, is retried on each call.
     */
    public RY_BackupTB getBackupTable() {
        if (backupTable == null) {
            backupTable = RY_BackupTB.createBackupDBInstance(this);
        }
        return backupTable;
    }

    public RY_DBColumnBase getColStatus() {
        return getColumnByKey(FN_STATUS);
    }

    public RY_DBColumnBase getColTimerID() {
        return getColumnByKey(RY_DBTableConstant.FN_TIMER_ID);
    }

    public RY_DBColumnBase getColLockID() {
        return getColumnByKey("LOCKID");
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        List<RY_DBIndexKey> indexList = super.getIndexList();
        // When the parent defines no indexes, a fresh list from createIndexList is used so the
        // Timer_ID index can still be added.
        if (indexList == null) {
            indexList = createIndexList();
        }

        if (indexList != null) {
            buildIndexList(indexList);
        }
        return indexList;
    }

    protected void buildIndexList(List<RY_DBIndexKey> indexList) {
        if (indexList != null) {
            RY_DBIndexKey timerIDIndex = new RY_DBIndexKey(getColTimerID());
            if (timerIDIndex != null) {
                // Non-unique because many rows may refer to the same timer.
                timerIDIndex.setUnique(false);
                indexList.add(timerIDIndex);
            }
        }
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if (foreignKeyList == null) {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }
        if (foreignKeyList != null) {

            // Ties Timer_ID to a newly created timer table instance. The parent's list is used
            // when present, otherwise a new one.
            foreignKeyList.add(new RY_DBForeignKey(RY_TimerTB.createInstance(), getColTimerID()));
        }
        return foreignKeyList;
    }

    @Override
    public int doLock(RY_IODataObjectBase data, DataIOHandleBase saveHandle) {
        if (saveHandle != null) {
            RY_SQLLock sqlUtil = new RY_SQLLock();
            if (sqlUtil != null) {
                try {
                    Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                    DataIOIdentity ioID = saveHandle.getLockIOID();
                    sqlUtil.setTable(this);
                    sqlUtil.setLockID(ioID);
                    sqlUtil.setDataObj(data);

                    return sqlUtil.DoLock(conn);
                } catch (Exception e) {
                    return -1;
                }
            } else {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public boolean doLoad(RY_IODataObjectBase data, DataIOHandleBase loadHandle) {
        // A null handle or one not flagged for lock loading uses the parent's plain load.
        if (isLoadLock(loadHandle)) {
            return doLoadLock(data, loadHandle);
        } else {
            return super.doLoad(data, loadHandle);
        }
    }

    /**
     * Only reached after isLoadLock succeeded, so the handle is non-null here. Exceptions are
     * logged at SEVERE and reported as false.
     */
    private boolean doLoadLock(RY_IODataObjectBase data, DataIOHandleBase saveHandle) {
        DBUtilsSQLLockTableData sqlUtil = new DBUtilsSQLLockTableData();
        if (sqlUtil != null) {
            try {
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sqlUtil.setDataObj(data);
                sqlUtil.setDataTable(this);
                sqlUtil.setLockSearchID(saveHandle.getLockIOID());
                // Hands the handle's error manager to the query helper.
                sqlUtil.setErrorManager(RErrorSupportObject.getErrorManager(saveHandle));

                return sqlUtil.DoQuery(conn);
            } catch (Exception ex) {
                Logger.getLogger(RY_DBBackupedTable.class.getName()).log(Level.SEVERE, null, ex);
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isLoadLock(DataIOHandleBase ioHandle) {
        if (ioHandle != null) {
            return ioHandle.isLoadLock();
        } else {
            return false;
        }
    }

    private DataIOIdentity getLockSearchID(DataIOHandleBase ioHandle) {
        return null;
    }
}
