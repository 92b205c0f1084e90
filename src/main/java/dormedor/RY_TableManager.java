/*
 * Keeps a list of table definitions and rebuilds them on a database connection.
 * rebuildTables(Connection) walks the list four times: it drops every foreign key, drops every
 * table, creates every table with its indexes, then creates every foreign key. For
 * RY_DBBackupedTable entries it handles the backup and lock tables right after the main table in
 * each pass. All SQL text comes from the shared RY_DBScriptCreatorBase instance, and each
 * statement runs on its own through runDBScript, so a failing statement is logged and the rest of
 * the rebuild continues.
 */
package dormedor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import rcommon.database.rsqlbase.RY_SQLUpdateString;
import rcommon.utils.datatype.RStringUtils;

import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.process.operation.RY_RebuildOperation;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;

public class RY_TableManager {

    /**
     * Live list of managed tables in insertion order; it is null until getDBTableList first needs
     * it.
     */
    protected List<RY_DBTableBase> DBTables = null;

    /**
     * Does no setup here and reports success unconditionally.
     */
    public boolean initDataBase() {
        return true;
    }

    /**
     * Creates the list lazily and returns the list itself rather than a copy, so tables that
     * callers add go into the managed set.
     */
    public List<RY_DBTableBase> getDBTableList() {
        if (DBTables == null) {
            DBTables = new ArrayList<RY_DBTableBase>();
        }
        return DBTables;
    }

    /**
     * Appends to the managed list. The null check only matters if getDBTableList is overridden to
     * return null; in that case the table is not added and false comes back.
     */
    public boolean addTable(RY_DBTableBase table) {
        List<RY_DBTableBase> list = getDBTableList();
        if (list != null) {
            return list.add(table);
        }
        return false;
    }

    /**
     * Wraps one statement in RY_SQLUpdateString and runs it on the given connection. Any exception
     * is logged at SEVERE and swallowed, so callers never see a failure and the next statement
     * still runs.
     */
    private void runDBScript(String script, Connection conn) {
        RY_SQLUpdateString up = new RY_SQLUpdateString();
        up.setUpdateString(script);
        try {
            up.DoUpdate(conn);
        } catch (Exception ex) {
            Logger.getLogger(RY_TableManager.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void dropForeignKey(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                List<RY_DBForeignKey> fList = table.getForeignKeyList();
                if (fList != null) {
                    // The position is 1-based and advances even for null entries, so numbering
                    // follows list position: for keys [a, null, c] the scripts use 1 and 3.
                    int i = 1;
                    for (RY_DBForeignKey fKey : fList) {
                        if (fKey != null) {
                            // The drop script is built from the table and the key's position only;
                            // blank results are skipped rather than sent to the database.
                            String sql = creator.getDropForeignKeyScript(table, i);
                            if (RStringUtils.isNotBlank(sql)) {
                                runDBScript(sql, conn);
                            }
                        }
                        i++;
                    }
                }
            }
        }
    }

    private void createForeignKey(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                List<RY_DBForeignKey> fList = table.getForeignKeyList();
                if (fList != null) {
                    int i = 1;
                    for (RY_DBForeignKey fKey : fList) {
                        if (fKey != null) {
                            // Passes the key itself as well as the same 1-based position that
                            // dropForeignKey uses; blank scripts are skipped.
                            String sql = creator.getCreateForeignKeyScript(table, fKey, i);
                            if (RStringUtils.isNotBlank(sql)) {
                                runDBScript(sql, conn);
                            }
                        }
                        i++;
                    }
                }
            }
        }
    }

    private void dropIndexs(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                List<RY_DBIndexKey> idxs = table.getIndexList();
                if (idxs != null) {
                    int i = 1;
                    for (RY_DBIndexKey idx : idxs) {
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Numbers indexes from 1 and, unlike the foreign-key helpers, sends every generated script
     * with no null-entry or blank-script check.
     */
    private void createIndexs(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                List<RY_DBIndexKey> idxs = table.getIndexList();
                if (idxs != null) {
                    int i = 1;
                    for (RY_DBIndexKey idx : idxs) {
                        String sql = creator.getCreateIndexScript(table, idx, i);
                        runDBScript(sql, conn);
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Returns without doing anything when either argument is null, which lets rebuildTables pass
     * backup or lock tables in without checking them first.
     */
    private void dropTable(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            dropIndexs(table, conn);

            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                String sql = creator.getDropTableScript(table);
                runDBScript(sql, conn);
            }
        }
    }

    private void createTable(RY_DBTableBase table, Connection conn) {
        if (table != null && conn != null) {
            RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
            if (creator != null) {
                String sql = creator.getCreateTableScript(table);
                runDBScript(sql, conn);
                // Indexes are created right after their table's create script, so they are in
                // place before the foreign-key pass of rebuildTables.
                createIndexs(table, conn);
            }
        }
    }

    /**
     * Hands the rebuild to an RY_RebuildOperation bound to this manager instead of taking a
     * connection from the caller.
     */
    public void rebuildTables() {
        RY_RebuildOperation rebuild = new RY_RebuildOperation();
        rebuild.setManager(this);
        rebuild.DoOperation();
    }

    /**
     * All foreign keys are dropped before any table, so a referenced table can be dropped whatever
     * its list position. All tables are created before any key, so each referenced table exists
     * when its key is added. With a null conn every helper returns at once and nothing runs, and
     * null list entries are skipped.
     */
    public void rebuildTables(Connection conn) {
        List<RY_DBTableBase> nList = getDBTableList();
        if (nList != null) {
            // drop fkeys
            for (RY_DBTableBase table : nList) {
                if (table != null) {
                    dropForeignKey(table, conn);
                    // Backup and lock tables follow their main table in every pass, so they are
                    // rebuilt alongside it.
                    if (table instanceof RY_DBBackupedTable) {
                        RY_BackupTB backTB = ((RY_DBBackupedTable) table).getBackupTable();
                        dropForeignKey(backTB, conn);
                        RY_DBTableID tbLock = ((RY_DBBackupedTable) table).getLockTable();
                        dropForeignKey(tbLock, conn);
                    }
                }
            }

            // drop main, backup and lock tables
            for (RY_DBTableBase table : nList) {
                if (table != null) {
                    dropTable(table, conn);
                    if (table instanceof RY_DBBackupedTable) {
                        RY_BackupTB backTB = ((RY_DBBackupedTable) table).getBackupTable();
                        dropTable(backTB, conn);
                        RY_DBTableID tbLock = ((RY_DBBackupedTable) table).getLockTable();
                        dropTable(tbLock, conn);
                    }
                }
            }
            // re-create tables
            for (RY_DBTableBase table : nList) {
                if (table != null) {
                    createTable(table, conn);
                    if (table instanceof RY_DBBackupedTable) {
                        RY_BackupTB backTB = ((RY_DBBackupedTable) table).getBackupTable();
                        createTable(backTB, conn);
                        RY_DBTableID tbLock = ((RY_DBBackupedTable) table).getLockTable();
                        createTable(tbLock, conn);
                    }
                }
            }
            // re-create fkeys
            for (RY_DBTableBase table : nList) {
                if (table != null) {
                    createForeignKey(table, conn);
                    if (table instanceof RY_DBBackupedTable) {
                        RY_BackupTB backTB = ((RY_DBBackupedTable) table).getBackupTable();
                        createForeignKey(backTB, conn);
                        RY_DBTableID tbLock = ((RY_DBBackupedTable) table).getLockTable();
                        createForeignKey(tbLock, conn);
                    }
                }
            }
        }
    }

}
