/*
 * Checks the setup scripts for the whole registered schema under MySQL and Oracle, rebuilds it in
 * a live database and compares information_schema with the table model, exports the spec to an
 * Excel workbook, and checks the batch tables. TestDB.init selects the database type and returns
 * the table manager. The Oracle test switches back to MySQL in finally, so later tests get the
 * MySQL creator. Small static helpers turn scripts, index and key metadata, and sheet rows into
 * strings that are compared with expected text.
 */
package dormedor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;

import dormedor.batchprocess.BatchTaskStatusCode;
import dormedor.batchprocess.RY_BatchDetailTB;
import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnID;
import dormedor.ini.DBInitBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;
import dormedor.utils.RY_DatabaseUtil;

/** Setup scripts, live rebuild, spec export, batch tables. */
public class SchemaTest {

    static int count(String text, String part) {
        // The part is quoted as a literal, and limit -1 keeps trailing empty pieces, so a match at
        // the very end is counted. For example, "a,b," split on "," gives three pieces, which
        // means 2 matches.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** Registered tables, each backed-up one followed by its backup and lock table. */
    static List<RY_DBTableBase> all(RY_TableManager m) {
        List<RY_DBTableBase> list = new ArrayList<RY_DBTableBase>();
        for (RY_DBTableBase tb : m.getDBTableList()) {
            list.add(tb);
            if (tb instanceof RY_DBBackupedTable b) {
                // A backed-up table is followed by its backup and then its lock table, which is
                // the order the 43-table total is built from.
                list.addAll(List.of(b.getBackupTable(), b.getLockTable()));
            }
        }
        return list;
    }

    @Test
    void mySQLSetupScripts() {
        RY_TableManager m = TestDB.init(DBInitBase.DBTYPE_MYSQL);
        String s1 = RY_DatabaseUtil.getDBSetupScript(m);
        String s2 = RY_DatabaseUtil.getDBSetupScript2(m);
        for (String s : new String[]{s1, s2}) {
            // Each script holds 43 tables, and adds and drops the same 28 foreign keys.
            assertEquals("43 28 28", count(s, "CREATE TABLE ") + " " + count(s, " ADD CONSTRAINT FK_") + " " + count(s, " DROP FOREIGN KEY FK_"));
            assertTrue(s.contains("CREATE TABLE TB_Person\n(\n\tID BIGINT  NOT NULL  AUTO_INCREMENT ,\n"
                    + "\tTimer_ID BIGINT ,\n\tStatus TINYINT ,\n\tLOCKID BIGINT ,\n\tFirst_Name VARCHAR(40) ,"));
            assertTrue(s.contains("\tSSN CHAR(9) ,\n\tContact_ID BIGINT ,\n\tPRIMARY KEY (ID) \n);"));
            assertTrue(s.contains("\tAppr_Value DECIMAL(13 , 2) ,\n\tAppr_Date DATE ,"));
            assertTrue(s.contains("\tHistory BIGINT ,\n\tPRIMARY KEY (ID,History) \n);"));
            assertTrue(s.contains("\tContact_ID BIGINT ,\n\tPRIMARY KEY (ID,LOCKID) \n);"));
            // User_ID's unique index is second in TB_User's index list, so it gets the number 2.
            assertTrue(s.contains("CREATE  UNIQUE  INDEX IND_User_2 ON TB_User (User_ID ); "));
            assertTrue(s.contains(" ALTER TABLE \nTB_Owner ADD CONSTRAINT FK_Owner_3 FOREIGN KEY  (User_ID)  REFERENCES TB_User (ID) ; "));
            assertTrue(s.contains(" ALTER TABLE \nTB_Owner DROP FOREIGN KEY FK_Owner_3; "));
        }
        // Script 2: all drops, then all tables, then all keys.
        assertTrue(s2.lastIndexOf("DROP ") < s2.indexOf("CREATE TABLE "));
        assertTrue(s2.lastIndexOf("CREATE ") < s2.indexOf("ADD CONSTRAINT"));
    }

    @Test
    void oracleSetupScripts() {
        try {
            RY_TableManager m = TestDB.init(DBInitBase.DBTYPE_ORACLE);
            for (String s : new String[]{RY_DatabaseUtil.getDBSetupScript(m), RY_DatabaseUtil.getDBSetupScript2(m)}) {
                assertEquals(43, count(s, "CREATE TABLE "));
                assertTrue(s.contains("CREATE TABLE TB_Person\n(\n\tID NUMBER(20)  NOT NULL ,\n"
                        + "\tTimer_ID NUMBER(20) ,\n\tStatus NUMBER(1) ,\n\tLOCKID NUMBER(10) ,\n\tFirst_Name VARCHAR(40) ,"));
                assertTrue(s.contains("\tDate_Of_Birth DATE ,\n\tGender NUMBER(1) ,\n\tSSN CHAR(9) ,"));
                assertTrue(s.contains("\tAppr_Value NUMBER(13 , 2) ,"));
                assertTrue(s.contains("\tHistory NUMBER(10) ,\n\t PRIMARY KEY (ID,History )  \n);"));
                // Oracle scripts contain no indexes, constraints or auto increment. "INT" catches
                // any type containing it, such as BIGINT or TINYINT, so integers must be written
                // as NUMBER.
                for (String no : new String[]{"INDEX", "CONSTRAINT", "AUTO_INCREMENT", "INT", "null"}) {
                    assertFalse(s.contains(no), no);
                }
            }
        } finally {
            // Restores MySQL even if an assertion fails, so later tests see the MySQL creator.
            TestDB.init(DBInitBase.DBTYPE_MYSQL);
        }
    }

    @Test
    void rebuildTwiceOnMariaDB() throws Exception {
        RY_TableManager m = TestDB.initDatabase();
        // The inserted row is there only to show that the rebuild gives back an empty TB_Timer.
        RY_SQLConnectionFactory.getFactory().getConnection().createStatement()
                .executeUpdate("INSERT INTO TB_Timer (Status) VALUES (1)");
        m.rebuildTables();
        assertEquals(0L, ((Number) TestDB.rows("SELECT COUNT(*) N FROM TB_Timer").get(0).get("N")).longValue());

        RY_DBScriptCreatorBase creator = RY_DBScriptCreatorBase.getInstance();
        List<RY_DBTableBase> all = all(m);
        assertEquals(43, all.size());
        int keys = 0;
        for (RY_DBTableBase tb : all) {
            String name = tb.getFullName();
            List<RY_DBColumnBase> pk = tb.getPrimaryKey().getCols();
            List<Map<String, Object>> cols = TestDB.rows("SELECT COLUMN_NAME, COLUMN_TYPE, IS_NULLABLE, EXTRA FROM information_schema.COLUMNS"
                    + " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION", name);
            assertEquals(tb.getTBCols().size(), cols.size(), name);
            for (int i = 0; i < cols.size(); i++) {
                RY_DBColumnBase col = tb.getTBCols().get(i);
                Map<String, Object> row = cols.get(i);
                // The script type with its spaces removed and in lower case must be a prefix of
                // the database's type. For example, " INT " becomes "int", which matches
                // "int(11)", and "DECIMAL(13 , 2)" becomes "decimal(13,2)".
                String type = creator.getCreateTableScriptColType(col).replace(" ", "").toLowerCase();
                assertEquals(col.getColName(), row.get("COLUMN_NAME"));
                assertTrue(((String) row.get("COLUMN_TYPE")).startsWith(type), name + "." + col.getColName());
                // Primary key columns are NOT NULL in the database even where the model allows
                // null, as with History in the backup tables.
                assertEquals(col.isAllowNull() && !pk.contains(col) ? "YES" : "NO", row.get("IS_NULLABLE"));
                // Only auto-numbered ID columns may carry auto_increment.
                assertEquals(col instanceof RY_DBColumnID id && id.isAutoNumber(), "auto_increment".equals(row.get("EXTRA")));
            }
            assertEquals(names(pk) + "/0", index(name, "PRIMARY"));
            List<RY_DBIndexKey> idxs = tb.getIndexList();
            // Index i in the list is named IND_<short name>_<i+1>. A null list is skipped.
            for (int i = 0; idxs != null && i < idxs.size(); i++) {
                assertEquals(names(idxs.get(i).getCols()) + (idxs.get(i).isUnique() ? "/0" : "/1"),
                        index(name, "IND_" + tb.getShortName() + "_" + (i + 1)));
            }
            List<RY_DBForeignKey> fks = tb.getForeignKeyList();
            for (int i = 0; fks != null && i < fks.size(); i++) {
                assertEquals(names(fks.get(i).getCols()) + ">" + fks.get(i).getReferenceTable().getFullName(),
                        key(name, "FK_" + tb.getShortName() + "_" + (i + 1)));
                keys++;
            }
        }
        // The same 28 keys as the script counts.
        assertEquals(28, keys);
    }

    static String names(List<RY_DBColumnBase> cols) {
        return cols.stream().map(RY_DBColumnBase::getColName).collect(Collectors.joining(","));
    }

    /** An index's columns in order, "/", then 0 for unique or 1. */
    static Object index(String table, String index) throws Exception {
        // An aggregate with no GROUP BY always returns exactly one row, so get(0) is safe. If no
        // such index exists, GROUP_CONCAT yields NULL and CONCAT returns null, for example instead
        // of "ID,History/0".
        return TestDB.rows("SELECT CONCAT(GROUP_CONCAT(COLUMN_NAME ORDER BY SEQ_IN_INDEX), '/', MIN(NON_UNIQUE)) X FROM information_schema.STATISTICS"
                + " WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? AND INDEX_NAME = ?", table, index).get(0).get("X");
    }

    /** A foreign key's columns, ">", then the table it references. */
    static Object key(String table, String key) throws Exception {
        // For example "User_ID>TB_User". It also returns null when there is no such key.
        return TestDB.rows("SELECT CONCAT(GROUP_CONCAT(COLUMN_NAME ORDER BY ORDINAL_POSITION), '>', MIN(REFERENCED_TABLE_NAME)) X"
                + " FROM information_schema.KEY_COLUMN_USAGE WHERE TABLE_SCHEMA = DATABASE() AND TABLE_NAME = ? AND CONSTRAINT_NAME = ?",
                table, key).get(0).get("X");
    }

    @Test
    void exportSpecToExcel() throws Exception {
        RY_TableManager m = TestDB.init(DBInitBase.DBTYPE_MYSQL);
        RY_DataBaseExcelExport export = new RY_DataBaseExcelExport();
        export.setDataBase(m);
        File file = File.createTempFile("spec", ".xls");
        assertTrue(export.exportSpec(file));
        file.deleteOnExit();
        try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(file))) {
            // Only registered tables get a sheet, not their copies, in list order and named by
            // short name.
            assertEquals(m.getDBTableList().size(), book.getNumberOfSheets());
            for (int i = 0; i < book.getNumberOfSheets(); i++) {
                RY_DBTableBase tb = m.getDBTableList().get(i);
                Sheet sheet = book.getSheetAt(i);
                assertEquals(tb.getShortName(), sheet.getSheetName());
                assertEquals("COLUMN_NAME|Data_Type|Nullable|Default_Data|Comments|", text(sheet.getRow(0)));
                // Row 0 is the header and each column takes one row after it, so the last row
                // index equals the column count.
                assertEquals(tb.getTBCols().size(), sheet.getLastRowNum());
            }
            Sheet person = book.getSheet("Person");
            assertEquals("ID| BIGINT |No||Table ID Column for Primary Key|", text(person.getRow(1)));
            // SSN is the eleventh column of Person, so it sits in row 11.
            assertEquals("SSN| CHAR(9) |Yes|||", text(person.getRow(11)));
        }
    }

    static String text(Row row) {
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < 5; c++) {
            // Reads the first five cells, with a missing cell read as empty. Each cell is followed
            // by '|'.
            b.append(row.getCell(c) == null ? "" : row.getCell(c).getStringCellValue()).append('|');
        }
        return b.toString();
    }

    @Test
    void batchTables() throws Exception {
        // A live database is needed for the index and key lookups below.
        TestDB.initDatabase();
        RY_BatchDetailTB detail = RY_BatchDetailTB.createInstance();
        // Both batch tables start with the same four columns, ID, Timer_ID, Status and LOCKID,
        // ahead of their own.
        assertEquals("ID,Timer_ID,Status,LOCKID,BATCH_ID,Reference_Code,Status_Code,Message,Error_Code", names(detail.getTBCols()));
        assertEquals("ID,Timer_ID,Status,LOCKID,BATCH_TYPE,BATCH_STATUS", names(dormedor.batchprocess.RY_BatchTB.createInstance().getTBCols()));
        for (String code : new String[] {BatchTaskStatusCode.DEC_TASK_STATUS_PENDING, BatchTaskStatusCode.DEC_TASK_STATUS_SUCCESS,
                BatchTaskStatusCode.DEC_TASK_STATUS_FAILED}) {
            // The Status_Code comment must name each task status code.
            assertTrue(detail.getColStatusCode().getComments().contains(code), code);
        }
        // Both are multi-column, non-unique indexes. The trailing 1 is NON_UNIQUE.
        assertEquals("BATCH_ID,Status_Code,Reference_Code/1", index("TB_BATCH_Status", "IND_BATCH_Status_2"));
        assertEquals("BATCH_STATUS,BATCH_TYPE/1", index("TB_BATCH", "IND_BATCH_3"));
        assertEquals("BATCH_ID>TB_BATCH", key("TB_BATCH_Status", "FK_BATCH_Status_2"));
        assertTrue(RY_DatabaseUtil.getDBSetupScript2(TestDB.init(DBInitBase.DBTYPE_MYSQL)).contains("\tBATCH_ID BIGINT  NOT NULL ,\n\tReference_Code VARCHAR(20) ,\n\tStatus_Code TINYINT ,"));
    }
}
