/*
 * Checks rules of schema generation: how each script creator maps column kinds and sizes to SQL
 * types, how the backup and lock copies of a backed-up table are built, how key and index names
 * follow list positions, and what happens to a backed-up table that has no copies. The nested
 * StampData and StampTB define a small custom table whose index and key lists hold null entries.
 * Tests that call TestDB.init select the MySQL script creator before asking RY_DBScriptCreatorBase
 * for its instance. The last test builds the custom table in the live database and drops it again.
 */
package dormedor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineTimeStamp;

import dormedor.column.*;
import dormedor.common.RY_PersonTB;
import dormedor.common.RY_TimerTB;
import dormedor.ini.DBInitBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;
import dormedor.scriptcreator.RY_MySQLScriptCreator;
import dormedor.scriptcreator.RY_OracleScriptCreator;
import dormedor.utils.RY_DatabaseUtil;

/** Schema rules: type mapping, copies, key naming, a table that cannot be copied. */
public class SchemaRulesTest {

    /** IO data with a TimeStamp field (no copyable column) and a reference ID. */
    static class StampData extends RY_IODataBase {
        /**
         * One static list shared by every StampData: the base defines, then Stamp and Ref_ID.
         */
        static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
                new RY_DataItemDefineTimeStamp("Stamp", null), new RY_DataItemDefineID("Ref_ID", null, true, false));

        StampData() {
            // The index map is built from the same list, so the positions in the map agree with
            // DEFINES.
            super(DEFINES, indexMapOf(DEFINES));
        }
    }

    /** A caller's backed-up table; a null entry in each key list, then a unique index and a key on Ref_ID. */
    static class StampTB extends RY_DBBackupedTable {
        protected String getTableBaseName() {
            // Gives TB_SchemaStamp as the table name and SchemaStamp inside IND_ and FK_ names.
            return "SchemaStamp";
        }

        protected RY_IODataBase getIOData() {
            return new StampData();
        }

        /**
         * The base list must accept add. The null goes in at position 2, so the unique Ref_ID
         * index is third and gets the name IND_SchemaStamp_3.
         */
        public List<RY_DBIndexKey> getIndexList() {
            List<RY_DBIndexKey> list = super.getIndexList();
            list.add(null);
            list.add(new RY_DBIndexKey(true, getColumnByKey("Ref_ID")));
            return list;
        }

        /**
         * The same layout for foreign keys: the base entries, then null at 2, then Ref_ID
         * referencing TB_Timer at 3.
         */
        public List<RY_DBForeignKey> getForeignKeyList() {
            List<RY_DBForeignKey> list = super.getForeignKeyList();
            list.add(null);
            list.add(new RY_DBForeignKey(RY_TimerTB.createInstance(), getColumnByKey("Ref_ID")));
            return list;
        }
    }

    @Test
    void columnTypeByKindAndSize() {
        RY_DBScriptCreatorBase mysql = new RY_MySQLScriptCreator();
        // The two arrays pair up by index: sizes 0 and 1 map to TINYINT, 2 to SMALLINT, 3 to
        // MEDIUMINT, 4 to INT, and 5 or more to BIGINT.
        int[] sizes = {0, 1, 2, 3, 4, 5, 8, 9};
        String[] types = {"TINYINT", "TINYINT", "SMALLINT", "MEDIUMINT", "INT", "BIGINT", "BIGINT", "BIGINT"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(" " + types[i] + " ", mysql.getCreateTableScriptColType(new RY_DBColumnInt(null, "C", sizes[i], true)));
        }
        assertEquals(" TIMESTAMP ", mysql.getCreateTableScriptColType(new RY_DBColumnTimeStamp(null, "C")));
        // The Oracle creator has no type for a timestamp column and returns null.
        assertNull(new RY_OracleScriptCreator().getCreateTableScriptColType(new RY_DBColumnTimeStamp(null, "C")));
    }

    @Test
    void backupAndLockTablesCopyTheSource() {
        TestDB.init(DBInitBase.DBTYPE_MYSQL);
        RY_PersonTB person = RY_PersonTB.createInstance();
        RY_BackupTB bk = person.getBackupTable();
        RY_DBTableID lk = person.getLockTable();
        assertEquals("TB_Person_BK TB_Person_LK", bk.getFullName() + " " + lk.getFullName());
        String names = SchemaTest.names(person.getTBCols());
        // The backup table adds History after every source column. The lock table adds nothing.
        assertEquals(names + ",History", SchemaTest.names(bk.getTBCols()));
        assertEquals(names, SchemaTest.names(lk.getTBCols()));
        // The copied ID is a plain, non-null number: no auto number in the copies.
        RY_DBColumnBase id = bk.getTBCols().get(0);
        assertFalse(id instanceof RY_DBColumnID || id.isAllowNull());
        assertEquals("Table ID Column for Primary Key", id.getComments());
        assertEquals(List.of(id, bk.getColHistory()), bk.getPrimaryKey().getCols());
        // The fourth person column is LOCKID (ID, Timer_ID, Status, LOCKID), so the lock table's
        // key is ID plus LOCKID.
        assertEquals(List.of(lk.getTBCols().get(0), lk.getTBCols().get(3)), lk.getPrimaryKey().getCols());
    }

    @Test
    void keysAndIndexesNumberedByListPosition() {
        TestDB.init(DBInitBase.DBTYPE_MYSQL);
        // Returns the creator for the database type that TestDB.init just selected.
        RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
        StampTB tb = new StampTB();
        String idx = creator.getCreateTableIndexScript(tb);
        assertTrue(idx.contains("CREATE  UNIQUE  INDEX IND_SchemaStamp_3 ON TB_SchemaStamp (Ref_ID ); "));
        String add = creator.getCreateTableForeignKeyScript(tb);
        assertTrue(add.contains("FK_SchemaStamp_3 FOREIGN KEY  (Ref_ID)  REFERENCES TB_Timer (ID) "));
        // The drop script names each key as the create script does.
        String drop = creator.getDropTableForeignKeyScript(tb);
        assertTrue(drop.contains("TB_SchemaStamp DROP FOREIGN KEY FK_SchemaStamp_1; "));
        assertTrue(drop.contains("TB_SchemaStamp DROP FOREIGN KEY FK_SchemaStamp_3; "));
        // No script contains "_2", so each null entry produces no statement and still takes up its
        // number.
        assertFalse(idx.contains("_2") || add.contains("_2") || drop.contains("_2"));
    }

    @Test
    void tableThatCannotBeCopied() throws Exception {
        TestDB.initDatabase();
        StampTB tb = new StampTB();
        // A backed-up table with the Stamp column gets neither copy.
        assertTrue(tb.getBackupTable() == null && tb.getLockTable() == null);
        RY_TableManager manager = new RY_TableManager();
        manager.addTable(tb);
        // Both setup script variants must create the table alone.
        for (String s : new String[]{RY_DatabaseUtil.getDBSetupScript(manager), RY_DatabaseUtil.getDBSetupScript2(manager)}) {
            assertTrue(s.contains("CREATE TABLE TB_SchemaStamp\n(\n\tID BIGINT  NOT NULL  AUTO_INCREMENT ,"));
            assertTrue(s.contains("\tStamp TIMESTAMP ,\n\tRef_ID BIGINT ,\n\tPRIMARY KEY (ID) \n);"));
            // Neither script contains "null", so the null list entries leave no text behind.
            assertFalse(s.contains("_BK") || s.contains("_LK") || s.contains("null"));
        }
        try {
            manager.rebuildTables();
            // The underscores are escaped, so LIKE matches the literal prefix, and the only table
            // found is TB_SchemaStamp with no _BK or _LK copy.
            assertEquals(List.of("TB_SchemaStamp"), TestDB.rows("SELECT TABLE_NAME FROM information_schema.TABLES"
                    + " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME LIKE 'TB\\_SchemaStamp%'").stream().map(r -> r.get("TABLE_NAME")).toList());
            assertEquals("Ref_ID/0", SchemaTest.index("TB_SchemaStamp", "IND_SchemaStamp_3"));
            assertEquals("Ref_ID>TB_Timer", SchemaTest.key("TB_SchemaStamp", "FK_SchemaStamp_3"));
        } finally {
            // Runs even when an assertion fails, because this table is not registered with the
            // managers that other tests rebuild.
            RY_SQLConnectionFactory.getFactory().getConnection().createStatement().executeUpdate("DROP TABLE IF EXISTS TB_SchemaStamp");
        }
    }
}
