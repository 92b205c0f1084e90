/*
 * Builds a lock table definition that mirrors an ID table. Its name is the source base name plus
 * "_LK" under the same prefix, and it copies each source column of the four supported kinds.
 * createLockDBInstance returns null when the source is null or a column cannot be copied. I/O data
 * is delegated to the source, and the primary key pairs the columns found under "ID" and "LOCKID".
 * Unlike the backup table, no extra column is created in initialCols.
 */
package dormedor;

import java.util.List;

import rcommon.rdata.common.RY_IODataBase;

import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.column.RY_DBColumnDecimal;
import dormedor.column.RY_DBColumnInt;
import dormedor.column.RY_DBColumnString;
import dormedor.datatypes.RY_DBTableName;
import dormedor.keys.RY_DBKeys;

public class RY_LockTB extends RY_DBTableID {

    private RY_DBTableID sourceTable = null;

    public RY_LockTB(RY_DBTableID sourceTable) {
        this.sourceTable = sourceTable;
    }

    /**
     * Returns null for a null source or when initialCols reports an unsupported column.
     */
    public static RY_LockTB createLockDBInstance(RY_DBTableID sourceTable) {
        RY_LockTB table = new RY_LockTB(sourceTable);
        if (sourceTable != null) {
            if (table.initialCols(sourceTable)) {
                return table;
            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    public RY_DBTableID getSourceTable() {
        return sourceTable;
    }

    public static final String ENDING_LOCK = "_LK";

    @Override
    protected RY_IODataBase getIOData() {
        // Lock rows share the source table's I/O data. With no source, this returns null.
        RY_DBTableID sourceTB = getSourceTable();
        if (sourceTB != null) {
            return sourceTB.getIOData();
        } else {
            return null;
        }
    }

    /**
     * Example: base name "Order" becomes "Order_LK" with the source prefix kept. A null source
     * name skips all column copying but still returns true.
     */
    public boolean initialCols(RY_DBTableID sourceTable) {
        if (sourceTable != null) {
            RY_DBTableName sourceTBName = sourceTable.getTBName();
            if (sourceTBName != null) {
                String prefix = sourceTBName.getPrefixName();
                setTBName(new RY_DBTableName(prefix, sourceTBName.getBaseName() + ENDING_LOCK));

                List<RY_DBColumnBase> sourceCols = sourceTable.getTBCols();
                if (sourceCols != null) {
                    for (RY_DBColumnBase col : sourceCols) {
                        RY_DBColumnBase lockCol = createColByCol(col);
                        // Stops at the first column that has no supported copy and reports failure
                        // to createLockDBInstance.
                        if (lockCol == null) {
                            return false;
                        }
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same type mapping as the backup table: int, date, string and decimal keep their name, size,
     * nullability and comments. A null column or any other type yields null.
     */
    protected RY_DBColumnBase createColByCol(RY_DBColumnBase col) {
        if (col != null) {
            if (col instanceof RY_DBColumnInt) {
                return createIntCol(col.getColName(), col.getSize(), col.isAllowNull(), col.getComments());
            } else if (col instanceof RY_DBColumnDate) {
                return createDateCol(col.getColName(), col.isAllowNull(), col.getComments());
            } else if (col instanceof RY_DBColumnString) {
                return createStringCol(col.getColName(), col.getSize(), col.isAllowNull(), col.getComments());
            } else if (col instanceof RY_DBColumnDecimal) {
                RY_DBColumnDecimal colDecimal = (RY_DBColumnDecimal) col;
                return createDecimalCol(colDecimal.getColName(), colDecimal.getSize(), colDecimal.getDecimalSize(),
                        colDecimal.isAllowNull(), colDecimal.getComments());
            }
        }
        return null;
    }

    @Override
    protected String getTableBaseName() {
        return null;
    }

    @Override
    public RY_DBKeys getPrimaryKey() {
        // Composite key, looked up by name instead of being stored during initialCols.
        return new RY_DBKeys(getColSourceTableID(), getColLock());
    }

    public RY_DBColumnBase getColLock() {
        return getColumnByKey("LOCKID");
    }

    public RY_DBColumnBase getColSourceTableID() {
        return getColumnByKey("ID");
    }
}
