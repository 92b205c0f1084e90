/*
 * Builds one text script that drops and re-creates every table a RY_TableManager lists, taking
 * each statement from the shared RY_DBScriptCreatorBase instance. A RY_DBBackupedTable also brings
 * along its backup table and its lock table. getDBSetupScript handles each table completely before
 * moving to the next. getDBSetupScript2 instead makes four passes over the whole list: drop
 * foreign keys, drop indexes and tables, create tables and indexes, then create foreign keys. Both
 * return null when the manager is null, no creator instance exists, or the table list is null or
 * empty.
 */
package dormedor.utils;

import java.util.List;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_BackupTB;
import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableID;
import dormedor.RY_TableManager;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;

public class RY_DatabaseUtil {

	public static String getDBSetupScript(RY_TableManager db) {
		if (db != null) {
			RY_DBScriptCreatorBase scriptCreator = RY_DBScriptCreatorBase.getInstance();
			List<RY_DBTableBase> dbTables = db.getDBTableList();
			if (scriptCreator != null && dbTables != null && dbTables.isEmpty() == false) {
				StringBuilder buffer = new StringBuilder();
				// Null entries in the list are skipped here and in every pass below.
				for (RY_DBTableBase tb : dbTables) {
					if (tb != null) {
						// For each table, its foreign keys are dropped before the table itself,
						// and on the create side the table comes first, then its indexes, then its
						// foreign keys.
						buffer.append(scriptCreator.getDropTableForeignKeyScript(tb));
						buffer.append(scriptCreator.getDropTableScript(tb));

						buffer.append(scriptCreator.getDropIndexScript(tb));
						buffer.append(scriptCreator.getCreateTableScript(tb));
						buffer.append(scriptCreator.getCreateTableIndexScript(tb));
						buffer.append(scriptCreator.getCreateTableForeignKeyScript(tb));
						buffer.append("\n");

						// Backup and lock tables get only table and index drop and create scripts
						// here, with no foreign-key scripts.
						if (tb instanceof RY_DBBackupedTable) {
							RY_BackupTB backupTb = ((RY_DBBackupedTable) tb).getBackupTable();
							buffer.append(scriptCreator.getDropTableScript(backupTb));

							buffer.append(scriptCreator.getDropIndexScript(backupTb));
							buffer.append(scriptCreator.getCreateTableScript(backupTb));
							buffer.append(scriptCreator.getCreateTableIndexScript(backupTb));
							buffer.append("\n");

							RY_DBTableID lockTb = ((RY_DBBackupedTable) tb).getLockTable();
							buffer.append(scriptCreator.getDropTableScript(lockTb));
							buffer.append(scriptCreator.getDropIndexScript(lockTb));
							buffer.append(scriptCreator.getCreateTableScript(lockTb));
							buffer.append(scriptCreator.getCreateTableIndexScript(lockTb));
							buffer.append("\n");
						}
					}
				}

				return buffer.toString();
			}
		}
		return null;
	}

	public static String getDBSetupScript2(RY_TableManager db) {
		if (db != null) {
			RY_DBScriptCreatorBase scriptCreator = RY_DBScriptCreatorBase.getInstance();
			List<RY_DBTableBase> dbTables = db.getDBTableList();
			if (scriptCreator != null && dbTables != null && dbTables.isEmpty() == false) {
				StringBuilder buffer = new StringBuilder();
				for (RY_DBTableBase tb : dbTables) {
					if (tb != null) {
						// In the first pass, the foreign-key drops for every table, backup table
						// and lock table come before any table drop, so no table is dropped while
						// another's key may still refer to it.
						String script = scriptCreator.getDropTableForeignKeyScript(tb);
						// Blank scripts are skipped so that no lone newlines are added; the later
						// drop and create passes append their scripts unconditionally.
						if (RStringUtils.isNotBlank(script)) {
							buffer.append(script);
							buffer.append("\n");
						}

						if (tb instanceof RY_DBBackupedTable) {
							RY_BackupTB backupTb = ((RY_DBBackupedTable) tb).getBackupTable();
							script = scriptCreator.getDropTableForeignKeyScript(backupTb);
							if (RStringUtils.isNotBlank(script)) {
								buffer.append(script);
								buffer.append("\n");
							}

							RY_DBTableID lockTb = ((RY_DBBackupedTable) tb).getLockTable();
							script = scriptCreator.getDropTableForeignKeyScript(lockTb);
							if (RStringUtils.isNotBlank(script)) {
								buffer.append(script);
								buffer.append("\n");
							}
						}
					}
				}

				for (RY_DBTableBase tb : dbTables) {
					if (tb != null) {
						// In the second pass, each index drop comes before its table drop, the
						// opposite of the table-then-index order in getDBSetupScript.
						buffer.append(scriptCreator.getDropIndexScript(tb));
						buffer.append(scriptCreator.getDropTableScript(tb));
						buffer.append("\n");

						if (tb instanceof RY_DBBackupedTable) {
							RY_BackupTB backupTb = ((RY_DBBackupedTable) tb).getBackupTable();
							buffer.append(scriptCreator.getDropIndexScript(backupTb));
							buffer.append(scriptCreator.getDropTableScript(backupTb));
							buffer.append("\n");

							RY_DBTableID lockTb = ((RY_DBBackupedTable) tb).getLockTable();
							buffer.append(scriptCreator.getDropIndexScript(lockTb));
							buffer.append(scriptCreator.getDropTableScript(lockTb));
							buffer.append("\n");
						}
					}
				}

				// A dashed separator line divides the drop section from the create section of the
				// script.
				buffer.append("\n");
				buffer.append("\n");
				buffer.append("---------------------------------------------");
				buffer.append("\n");
				buffer.append("\n");

				for (RY_DBTableBase tb : dbTables) {
					if (tb != null) {
						// The third pass creates every table and its indexes, so that all tables
						// exist before any foreign key is added in the last pass.
						buffer.append(scriptCreator.getCreateTableScript(tb));
						buffer.append(scriptCreator.getCreateTableIndexScript(tb));
						buffer.append("\n");

						if (tb instanceof RY_DBBackupedTable) {
							RY_BackupTB backupTb = ((RY_DBBackupedTable) tb).getBackupTable();
							buffer.append(scriptCreator.getCreateTableScript(backupTb));
							buffer.append(scriptCreator.getCreateTableIndexScript(backupTb));
							buffer.append("\n");

							RY_DBTableID lockTb = ((RY_DBBackupedTable) tb).getLockTable();
							buffer.append(scriptCreator.getCreateTableScript(lockTb));
							buffer.append(scriptCreator.getCreateTableIndexScript(lockTb));
							buffer.append("\n");
						}
					}
				}

				for (RY_DBTableBase tb : dbTables) {
					if (tb != null) {
						// The last pass adds foreign keys, including those of backup and lock
						// tables, which getDBSetupScript never creates.
						String script = scriptCreator.getCreateTableForeignKeyScript(tb);
						if (RStringUtils.isNotBlank(script)) {
							buffer.append(script);
							buffer.append("\n");
						}

						if (tb instanceof RY_DBBackupedTable) {
							RY_BackupTB backupTb = ((RY_DBBackupedTable) tb).getBackupTable();
							script = scriptCreator.getCreateTableForeignKeyScript(backupTb);
							if (RStringUtils.isNotBlank(script)) {
								buffer.append(script);
								buffer.append("\n");
							}

							RY_DBTableID lockTb = ((RY_DBBackupedTable) tb).getLockTable();
							script = scriptCreator.getCreateTableForeignKeyScript(lockTb);
							if (RStringUtils.isNotBlank(script)) {
								buffer.append(script);
								buffer.append("\n");
							}
						}
					}
				}

				return buffer.toString();
			}
		}
		return null;
	}

}
