/*
 * Builds a backup table definition that mirrors an ID table. Its name is the source base name plus
 * "_BK" under the same prefix. It copies each source column of the four supported kinds (int,
 * date, string, decimal) and adds an integer History column. createBackupDBInstance is the entry
 * point and returns null when the source is null or a source column cannot be copied. Data I/O
 * comes from the source table, and the primary key pairs the copied ID column with History.
 */
package dormedor;

import java.sql.Connection;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;

import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.column.RY_DBColumnDecimal;
import dormedor.column.RY_DBColumnInt;
import dormedor.column.RY_DBColumnString;
import dormedor.datatypes.RY_DBTableName;
import dormedor.keys.RY_DBKeys;

public class RY_BackupTB extends RY_DBTableBase {

    /**
     * Set once by the constructor. It supplies the name, the columns and the I/O data this table
     * mirrors.
     */
    private RY_DBTableID sourceTable = null;
    private RY_DBColumnBase colHistory = null;
    /**
     * Holds the copy of the source ID column, assigned by initialCols, and forms the first half of
     * the primary key.
     */
    private RY_DBColumnBase colSourceTableID = null;
    public final static String PREFIX_BACKUP = "_BK";
    public final static String FN_HISTORY = "History";
    /**
     * Used as the size of the History int column created in initialCols.
     */
    public final static int maxHistorySize = 10;

    public RY_BackupTB(RY_DBTableID sourceTable) {
        this.sourceTable = sourceTable;
    }

    public static RY_BackupTB createBackupDBInstance(RY_DBTableID sourceTable) {
        RY_BackupTB table = new RY_BackupTB(sourceTable);
        if (sourceTable != null) {
            // Gives back null instead of a partly built table when any source column has no
            // supported copy.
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

    /**
     * Backup rows share the source table's I/O data. With no source, this returns null.
     */
    @Override
    protected RY_IODataBase getIOData() {
        RY_DBTableID sourceTB = getSourceTable();
        if (sourceTB != null) {
            return sourceTB.getIOData();
        } else {
            return null;
        }
    }

    /**
     * Example: a source base name "Order" becomes "Order_BK" and keeps the source prefix. If the
     * source name is null, no columns or History are built, but the method still returns true.
     */
    public boolean initialCols(RY_DBTableID sourceTable) {
        if (sourceTable != null) {
            RY_DBColumnBase sourceIDCol = sourceTable.getColID();
            RY_DBTableName sourceTBName = sourceTable.getTBName();
            if (sourceTBName != null) {
                String prefix = sourceTBName.getPrefixName();
                setTBName(new RY_DBTableName(prefix, sourceTBName.getBaseName() + PREFIX_BACKUP));

                List<RY_DBColumnBase> sourceCols = sourceTable.getTBCols();
                if (sourceCols != null) {
                    for (RY_DBColumnBase col : sourceCols) {
                        RY_DBColumnBase backupCol = createColByCol(col);
                        // Returns false at the first column createColByCol cannot map, so History
                        // is not created. Copies made before that point are left as they are.
                        if (backupCol == null) {
                            return false;
                        } else if (col == sourceIDCol) {
                            setColSourceTableID(backupCol);
                        }
                    }
                }
                colHistory = createIntCol(FN_HISTORY, maxHistorySize, null);
            }
            return true;
        } else {
            return false;
        }
    }

    public void populateBackupTableValue() {
        RY_DBTableID sourceTable = getSourceTable();
        if (sourceTable != null) {
        }
    }

    @Override
    protected void initCols() {
    }

    @Override
    protected String getTableBaseName() {
        return null;
    }

    @Override
    public RY_DBKeys getPrimaryKey() {
        // The key is composite: a source row ID plus a History value. This allows several backup
        // rows for one source row.
        return new RY_DBKeys(colSourceTableID, colHistory);
    }

    /**
     * @return the colHistory
     */
    public RY_DBColumnBase getColHistory() {
        return colHistory;
    }

    /**
     * @param colHistory the colHistory to set
     */
    public void setColHistory(RY_DBColumnBase colHistory) {
        this.colHistory = colHistory;
    }

    /**
     * @return the colSourceTableID
     */
    public RY_DBColumnBase getColSourceTableID() {
        return colSourceTableID;
    }

    /**
     * @param colSourceTableID the colSourceTableID to set
     */
    public void setColSourceTableID(RY_DBColumnBase colSourceTableID) {
        this.colSourceTableID = colSourceTableID;
    }

    /**
     * Chooses the factory by the column's runtime type and carries over name, size, nullability
     * and comments; date columns take no size. Decimals are cast to read their decimal size. A
     * null column or any other type gives null.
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

    protected boolean doBackup(Connection conn, Long backupId) {
        return false;
    }
}
