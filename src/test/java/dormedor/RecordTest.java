/*
 * Exercises save, load, update with backup history, list by example and lock against a live
 * database, using RY_PersonTB and the storages held by one shared DataIODBUtilManager. Each test
 * saves new records carrying unique tags from TestDB, runs the operation, then reads the rows back
 * with plain SQL and compares them with the data objects. The row and assertMatchesRow helpers and
 * MANAGER are static so RecordRulesTest can reach them through its static import. The database is
 * prepared once per class before any test runs.
 */
package dormedor;

import static dormedor.TestDB.*;
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rcommon.rdata.common.*;
import rcommon.rdata.datavalue.*;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosys.db.DataIODBHandleUtil;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.structure.RY_IODataObjectBase;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_PersonTB;
import dormedor.data.iosys.dbutils.DataIODBUtilManager;
import dormedor.data.iosys.dbutils.loadbyid.sqls.DBSQLUtilLoadPersonByID;
import dormedor.data.iosys.dbutils.sqls.DBUtilsSQLTableQueryListWithAddInfo;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

/** Save, load, update with history, list by example and lock on MariaDB. */
class RecordTest {

    /**
     * Static so every test here and in RecordRulesTest uses the same set of storages.
     */
    static final DataIODBUtilManager MANAGER = new DataIODBUtilManager();
    /**
     * A handle with no lock ID and no locked load. Tests that need either one build their own
     * handle.
     */
    final DataIOHandleBase handle = new DataIOHandleBase();

    @BeforeAll
    static void init() {
        TestDB.initDatabase();
    }

    // --- shared with RecordRulesTest ---

    static Map<String, Object> row(String table, Long id) throws Exception {
        // The table name is concatenated into the SQL and only the ID is bound, so callers pass
        // fixed table names. get(0) throws if no row has that ID, which also fails the test.
        return TestDB.rows("select * from " + table + " where ID = ?", id).get(0);
    }

    /**
     * Casts data to RY_IODataBase and looks up each column by name, so every column of the row
     * must have a field with the same key.
     */
    static void assertMatchesRow(RY_IODataObjectBase data, Map<String, Object> row) {
        for (Map.Entry<String, Object> col : row.entrySet()) {
            Object loaded = plain(TestDB.get((RY_IODataBase) data, col.getKey()));
            // Both sides are compared as strings, so an Integer field and a Long column holding
            // the same number count as equal, and a null on both sides gives "null". The column
            // name is the failure message.
            assertEquals(String.valueOf(col.getValue()), String.valueOf(loaded), col.getKey());
        }
    }

    // --- the tests ---

    @Test
    void saveNewInsertsRowAndPutsGeneratedID() throws Exception {
        RY_IODataStorage storage = MANAGER.getAppraisalIOUtil().getIODataStorage();
        RY_AppraisalIOData first = new RY_AppraisalIOData();
        first.setApprValue(dec("12345.67"));
        first.setApprDate(date("2020-05-06"));
        first.setOtherTypeDesc(str(tag()));
        // An object with no fields set. It must still insert, with every field stored as NULL.
        RY_AppraisalIOData empty = new RY_AppraisalIOData();
        assertTrue(storage.doSaveNew(first, handle));
        assertTrue(storage.doSaveNew(empty, handle));
        // Both rows come from the auto-numbered ID, so the second generated ID is one above the
        // first when nothing else inserts in between.
        assertEquals(id(first) + 1, id(empty));
        Map<String, Object> r = row("TB_Appraisal", id(first));
        assertEquals(new BigDecimal("12345.67"), r.get("Appr_Value"));
        assertEquals(Date.valueOf("2020-05-06"), r.get("Appr_Date"));
        assertNull(r.get("Appraiser_Type"));
        assertNull(row("TB_Appraisal", id(empty)).get("Appr_Value"));
    }

    @Test
    void loadFillsEveryFieldFromRow() throws Exception {
        // Saved first so that Contact_ID can point at an existing row.
        RY_ContactInfoIOData contact = new RY_ContactInfoIOData();
        assertTrue(MANAGER.getContactInfoUtil().getIODataStorage().doSaveNew(contact, handle));
        RY_PersonIOData full = person(tag(), "1980-02-03", 2);
        TestDB.set(full, "SSN", str(tag()));
        TestDB.set(full, "Contact_ID", contact.getIoID());
        RY_AppraisalIOData appraisal = new RY_AppraisalIOData();
        appraisal.setApprValue(dec("99.95"));
        appraisal.setType(num(3));
        RY_UserIOData certified = new RY_UserIOData();
        certified.setUserID(str(tag()));
        R_Boolean_Value yes = new R_Boolean_Value();
        yes.setValue(true);
        TestDB.set(certified, "Acct_Email_Certify", yes);
        // Each case gives the storage, the saved object and the table to read back.
        Object[][] cases = {
            {RY_PersonTB.createInstance(), full, "TB_Person"},
            {MANAGER.getAppraisalIOUtil().getIODataStorage(), appraisal, "TB_Appraisal"},
            {MANAGER.getUserIOUtil().getIODataStorage(), certified, "TB_User"}};
        for (Object[] c : cases) {
            RY_IODataStorage storage = (RY_IODataStorage) c[0];
            RY_IODataObjectBase saved = (RY_IODataObjectBase) c[1];
            assertTrue(storage.doSaveNew(saved, handle));
            // A fresh, empty object of the storage's own type with only its ID set, so the load
            // has to fill every field itself.
            RY_IODataObjectBase loaded = storage.createIOData();
            loaded.setIoID(DataDBIOIdentity.createIOIdentify(id(saved)));
            assertTrue(storage.doLoad(loaded, handle));
            assertMatchesRow(loaded, row((String) c[2], id(saved)));
            if (saved == certified) assertEquals(1, plain(TestDB.get((RY_IODataBase) loaded, "Acct_Email_Certify")));
        }
        // Loads the same person through the SQL class directly on the handle's connection, and
        // expects the same result as the storage load.
        DBSQLUtilLoadPersonByID byID = new DBSQLUtilLoadPersonByID();
        RY_PersonIOData viaSQL = new RY_PersonIOData();
        byID.setTablIOID(full.getIoID());
        byID.setData(viaSQL);
        assertTrue(byID.DoQuery(DataIODBHandleUtil.getConnection(handle)));
        assertMatchesRow(viaSQL, row("TB_Person", id(full)));
    }

    @Test
    void updateCopiesOldRowsIntoBackupWithHistory() throws Exception {
        RY_PersonTB table = RY_PersonTB.createInstance();
        RY_PersonIOData p = person(tag(), "1975-04-05", 1);
        assertTrue(table.doSaveNew(p, handle));
        TestDB.set(p, "Suffix", str("Jr"));
        TestDB.set(p, "Date_Of_Birth", date("1976-04-05"));
        // Each update first copies the current row into TB_Person_BK under the next History
        // number.
        assertTrue(table.doUpdate(p, handle));
        TestDB.set(p, "Last_Name", str("Second"));
        assertTrue(table.doUpdate(p, handle));
        List<Map<String, Object>> bk = TestDB.rows(
                "select History, Suffix, Date_Of_Birth, Last_Name from TB_Person_BK where ID = ? order by History", id(p));
        // History 0 holds the values saved at first (no suffix, 1975). History 1 holds the values
        // after the first update (Jr, 1976). Last_Name "Second" exists only in the live row,
        // because nothing has been backed up after the second update.
        assertEquals("[{History=0, Suffix=null, Date_Of_Birth=1975-04-05, Last_Name=null}, "
                + "{History=1, Suffix=Jr, Date_Of_Birth=1976-04-05, Last_Name=null}]", bk.toString());
        assertMatchesRow(p, row("TB_Person", id(p)));

        // The appraisal table is backed up as well: one update leaves one backup row, History 0,
        // with the old value 100.10.
        RY_IODataStorage appraisals = MANAGER.getAppraisalIOUtil().getIODataStorage();
        RY_AppraisalIOData a = new RY_AppraisalIOData();
        a.setApprValue(dec("100.10"));
        assertTrue(appraisals.doSaveNew(a, handle));
        a.setApprValue(dec("200.20"));
        assertTrue(appraisals.doUpdate(a, handle));
        assertEquals(new BigDecimal("200.20"), row("TB_Appraisal", id(a)).get("Appr_Value"));
        assertEquals("[{History=0, Appr_Value=100.10}]",
                TestDB.rows("select History, Appr_Value from TB_Appraisal_BK where ID = ?", id(a)).toString());
    }

    @Test
    void loadListMatchesEveryFieldSetInExample() throws Exception {
        RY_PersonTB table = RY_PersonTB.createInstance();
        String name = tag();
        assertTrue(table.doSaveNew(person(name, "1990-01-01", 1), handle));
        assertTrue(table.doSaveNew(person(name, null, 1), handle));
        assertTrue(table.doSaveNew(person(name, "1990-01-01", 2), handle));
        RY_PersonIOData example = person(name, null, null);
        // Only First_Name is set in the example, and tag() makes it unique, so exactly the three
        // rows saved above match.
        assertEquals(3, table.doLoadList(example, handle).size());
        // With Gender 1 and 1990-01-01 also set, (1990, 1) is the only match. (null, 1) fails on
        // the date and (1990, 2) fails on the gender.
        TestDB.set(example, "Gender", num(1));
        TestDB.set(example, "Date_Of_Birth", date("1990-01-01"));
        List<RY_IODataObjectBase> one = table.doLoadList(example, handle);
        assertEquals(1, one.size());
        assertMatchesRow(one.get(0), row("TB_Person", id(one.get(0))));
        // An example with nothing set matches every row in the table. assertNotSame checks that
        // each row gets its own object.
        List<RY_IODataObjectBase> all = table.doLoadList(new RY_PersonIOData(), handle);
        assertEquals(TestDB.rows("select ID from TB_Person").size(), all.size());
        assertNotSame(all.get(0), all.get(1));

        RY_IODataStorage appraisals = MANAGER.getAppraisalIOUtil().getIODataStorage();
        String desc = tag();
        for (String value : new String[] {"10.25", "20.50"}) {
            RY_AppraisalIOData a = new RY_AppraisalIOData();
            a.setOtherTypeDesc(str(desc));
            a.setApprValue(dec(value));
            assertTrue(appraisals.doSaveNew(a, handle));
        }
        RY_AppraisalIOData byValue = new RY_AppraisalIOData();
        byValue.setOtherTypeDesc(str(desc));
        byValue.setApprValue(dec("20.50"));
        // Both appraisals share the description, so only the decimal value 20.50 tells them apart.
        assertEquals(1, appraisals.doLoadList(byValue, handle).size());

        // a Boolean field matches the 1 or 0 it is stored as
        RY_IODataStorage users = MANAGER.getUserIOUtil().getIODataStorage();
        String password = tag();
        RY_UserIOData certified = null;
        // After the loop, certified holds the user saved with true. Both users share one password,
        // so only the flag can separate them.
        for (boolean value : new boolean[] {false, true}) {
            R_Boolean_Value flag = new R_Boolean_Value();
            flag.setValue(value);
            certified = TestDB.with(new RY_UserIOData(), "Password", password, "Acct_Email_Certify", flag);
            assertTrue(users.doSaveNew(certified, handle));
        }
        RY_UserIOData byFlag = TestDB.with(new RY_UserIOData(), "Password", password,
                "Acct_Email_Certify", TestDB.get(certified, "Acct_Email_Certify"));
        List<RY_IODataObjectBase> found = users.doLoadList(byFlag, handle);
        assertEquals(1, found.size());
        assertEquals(id(certified), id(found.get(0)));

        // The extra Gender = 2 condition is added to the example's First_Name match, which leaves
        // only the (1990, 2) person of the three.
        DBUtilsSQLTableQueryListWithAddInfo query = new DBUtilsSQLTableQueryListWithAddInfo();
        query.setDataTable(table);
        query.setDataObj(person(name, null, null));
        DBUtilsConditionColEqualImput gender = DBUtilsConditionColEqualImput.createCondition(table.getColumnByKey("Gender"));
        gender.setValue(2);
        query.setAddConditionList(List.of(gender));
        assertTrue(query.DoQuery(DataIODBHandleUtil.getConnection(handle)));
        assertEquals(1, query.getLoadList().size());
        assertEquals(2, plain(TestDB.get((RY_IODataBase) query.getLoadList().get(0), "Gender")));
    }

    @Test
    void lockCopiesRowAndLockedLoadReadsCopy() throws Exception {
        RY_PersonTB table = RY_PersonTB.createInstance();
        RY_PersonIOData p = person(tag(), "1985-06-07", null);
        RY_PersonIOData other = person(tag(), null, null);
        assertTrue(table.doSaveNew(p, handle));
        assertTrue(table.doSaveNew(other, handle));
        DataIOHandleBase locker = new DataIOHandleBase();
        locker.setLockIOID(DataDBIOIdentity.createIOIdentify(10L));
        // Each lock sets LOCKID on the live row and copies the row into TB_Person_LK.
        assertEquals(1, table.doLock(p, locker));
        assertEquals(1, table.doLock(other, locker));
        assertEquals(10L, row("TB_Person", id(p)).get("LOCKID"));
        // released by hand, changed, then locked again under 20
        TestDB.execute("update TB_Person set LOCKID = null, Suffix = ? where ID = ?", "Sr", id(p));
        locker.setLockIOID(DataDBIOIdentity.createIOIdentify(20L));
        // The second copy sits beside the first, since the lock table's key is ID plus LOCKID.
        assertEquals(1, table.doLock(p, locker));
        assertEquals(2, TestDB.rows("select * from TB_Person_LK where ID = ?", id(p)).size());

        // Each read gives the record, the reader's lock ID, the expected LOCKID and the expected
        // Suffix. A reader with 15 gets the copy made under 10 (Suffix null), and a reader with 25
        // gets the copy made under 20 (Sr).
        Object[][] reads = {{p, 15L, 10L, null}, {p, 25L, 20L, "Sr"}, {other, 15L, 10L, null}};
        for (Object[] r : reads) {
            DataIOHandleBase reader = new DataIOHandleBase();
            reader.setLoadLock(true);
            reader.setLockIOID(DataDBIOIdentity.createIOIdentify((Long) r[1]));
            RY_PersonIOData copy = new RY_PersonIOData();
            copy.setIoID(((RY_PersonIOData) r[0]).getIoID());
            assertTrue(table.doLoad(copy, reader));
            assertEquals(((Long) r[2]).intValue(), plain(TestDB.get(copy, "LOCKID")));
            assertEquals(r[3], plain(TestDB.get(copy, "Suffix")));
            assertEquals(plain(TestDB.get((RY_PersonIOData) r[0], "First_Name")), plain(TestDB.get(copy, "First_Name")));
        }
    }
}
