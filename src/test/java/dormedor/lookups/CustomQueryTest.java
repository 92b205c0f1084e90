/*
 * Checks query building and result handling against the test database: the SQL text and bound
 * parameters of a two-table query built by an RY_SQLQueryByQueryData subclass, the fields each
 * typed query handler copies into its data object, and the rows that each compare operator and
 * null value selects. Every test first runs TestDB.initDatabase, saves its own rows marked with
 * TestDB.tag(), and restricts its queries by that tag so rows from other tests don't match. Loaded
 * values are compared with raw rows from TestDB.rows, with identities reduced to their DB IDs.
 */
package dormedor.lookups;

import static dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColCompareImput.*;
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.util.*;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import rcommon.rdata.common.*;
import rcommon.rdata.datavalue.*;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.*;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.*;
import dormedor.data.iosys.dbutils.sql.queryhandler.*;
import dormedor.data.iosys.dbutils.sqls.*;
import dormedor.data.iosys.dbutils.sqls.conditions.*;
import dormedor.utils.RTableQueryUtil;

public class CustomQueryTest {

    /** An RTableQueryUtil subclass over table; without a handler each row's ID goes to ids. */
    static RTableQueryUtil query(RY_DBTableBase table, Predicate<DBUtilsQueryData> conditions, List<Long> ids) {
        // Each override feeds one step of the query: the table, the conditions from the predicate,
        // a fresh data object per result row, and the handling of each filled row, which records
        // its DB ID; List.add returns true, so every row counts as handled.
        return new RTableQueryUtil() {
            @Override protected RY_DBTableBase getTable() { return table; }
            @Override protected boolean buildQueryConditioins(DBUtilsQueryData qd) { return conditions.test(qd); }
            @Override protected RY_IODataBase prepareResultObject(int index) { return table.createIOData(); }
            @Override protected boolean handleProcessedResultData(RY_IODataBase data, int resCount) { return ids.add(TestDB.id(data)); }
        };
    }

    /** The address of a named company through RY_SQLQueryByQueryData and the Address handler. */
    @Test
    public void customQueryFillsHandlerData() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        RY_AddressTB table = RY_AddressTB.createInstance();
        // The decoy has the same city but no company, so only the join keeps it out; its ID also
        // serves as the bound of the >= condition.
        RY_AddressIOData decoy = LookupHelpers.save(table, new RY_AddressIOData(), "City", t);
        RY_ContactInfoIOData contact = LookupHelpers.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        // LOCKID 5 is below the lock value 6 used in the query, so the lock subquery finds
        // max(LOCKID) = 5 for this ID and the row passes.
        RY_AddressIOData addr = LookupHelpers.save(table, new RY_AddressIOData(), "City", t, "State", "CA", "Zip", "12345", "LOCKID", 5,
                "Address1", "1 Main St", "Address2", "Suite 2", "Contact_ID", contact);
        LookupHelpers.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "c" + t, "Address_ID", addr);
        RY_AddressTB at = RY_AddressTB.createInstance();
        RY_CompanyTB ct = RY_CompanyTB.createInstance();
        var sql = new RY_SQLQueryByQueryData() {
            @Override protected boolean buildQueryTableList(DBUtilsQueryData qd) { return qd.addQueryTable(at) && qd.addQueryTable(ct); }
            @Override protected boolean buildQueryColumnList(DBUtilsQueryData qd) {
                at.getTBCols().forEach(col -> qd.addQueryColumn(col, null));
                return true;
            }
            @Override protected boolean buildQueryConditioins(DBUtilsQueryData qd) {
                // This renders as the subquery in the expected text: the row's LOCKID must equal
                // the largest LOCKID of that ID that is not above 6.
                DBUtilsConditionLockIDCompare lock = new DBUtilsConditionLockIDCompare();
                lock.setCol(at.getColLockID());
                lock.setRecID((DataDBIOIdentity) addr.getIoID());
                lock.setLockID(DataDBIOIdentity.createIOIdentify(6L));
                // The conditions are joined by &&, so the first one that returns false skips the
                // rest and fails the build; their order also sets the order of the ? parameters.
                return qd.buildConditionEqual(ct.getColAddressID(), at.getColID())
                        && qd.buildConditionEqual(ct.getColCompanyName(), TestDB.str("c" + t))
                        && qd.buildConditinCompare(at.getColID(), decoy.getIoID(), COMPARE_TYPE_NONE_LESS)
                        && qd.addQueryCondition(lock);
            }
            @Override protected boolean buildQueryOrder(DBUtilsQueryData qd) { return qd.addOrderItem(at.getColCity(), true); }
            String text() { return GetQueryString(); }
            DBUtilsQueryData data() { return getQueryData(); }
        };
        // Runs of whitespace are collapsed so the checks don't depend on line breaks or
        // indentation in the generated text.
        String text = sql.text().replaceAll("\\s+", " ");
        // Only the start of the column list is checked; the columns come from at.getTBCols() in
        // table order.
        assertTrue(text.startsWith("Select TB_Address.ID, TB_Address.Timer_ID, TB_Address.Status, TB_Address.LOCKID, "), text);
        assertTrue(text.endsWith(" From TB_Address, TB_Company Where TB_Company.Address_ID = TB_Address.ID"
                + " And TB_Company.Company_Name = ? And TB_Address.ID >= ?"
                + " And TB_Address.LOCKID = ( select max( LOCKID ) from TB_Address where ID = ? and LOCKID <= ? )"
                + " Order By TB_Address.City Desc"), text);
        List<String> bound = new ArrayList<>();
        // The proxy records each call as method name, parameter index and value, such as setLong2
        // followed by the decoy's ID; each call made on it must pass at least two arguments.
        PreparedStatement recorder = (PreparedStatement) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PreparedStatement.class}, (p, m, a) -> bound.add(m.getName() + a[0] + "=" + a[1]));
        assertTrue(sql.data().buildStatement(recorder));
        // The company name binds with setString, and the decoy ID, the record ID and the lock
        // value bind with setLong, in the order the conditions were added.
        assertEquals(List.of("setString1=c" + t, "setLong2=" + TestDB.id(decoy), "setLong3=" + TestDB.id(addr), "setLong4=6"), bound);

        DBUtilSQLQueryHandlerAddress handler = new DBUtilSQLQueryHandlerAddress();
        RY_AddressIOData got = new RY_AddressIOData();
        handler.setLoadIOData(got);
        sql.setQueryHandler(handler);
        assertTrue(sql.DoQuery(TestDB.conn()));   // asks for the SELECT text a second time
        // Only addr is joined to the company named c plus the tag, so exactly one row is expected.
        assertEquals(1, handler.getRowCount());
        Map<String, Object> row = TestDB.rows("select * from TB_Address where ID = ?", TestDB.id(addr)).get(0);
        // Contact_ID compares as a DB ID on both sides, since val reduces the loaded identity to
        // its ID.
        for (String key : new String[] {"ID", "City", "State", "Zip", "Address1", "Address2", "Contact_ID"}) {
            assertEquals(row.get(key), LookupHelpers.val(got, key), key);
        }
    }

    /** The Apprasial, Company and Comm handlers through an RTableQueryUtil subclass. */
    @Test
    public void typedHandlersFillTheirData() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        RY_AppraisalTB appr = RY_AppraisalTB.createInstance();
        RY_CompanyTB comp = RY_CompanyTB.createInstance();
        RY_CommentTB comm = RY_CommentTB.createInstance();
        RY_ContactInfoIOData contact = LookupHelpers.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        RY_AddressIOData address = LookupHelpers.save(RY_AddressTB.createInstance(), new RY_AddressIOData(), "City", t);
        RY_PropertyIOData property = LookupHelpers.save(RY_PropertyTB.createInstance(), new RY_PropertyIOData(), "Address_ID", address);
        RY_PersonIOData appraiser = LookupHelpers.save(RY_PersonTB.createInstance(), new RY_PersonIOData());
        RY_CompanyIOData company = LookupHelpers.save(comp, new RY_CompanyIOData(), "Company_Name", t, "Company_Code", "k" + t,
                "Address_ID", address, "Contact_ID", contact);
        LookupHelpers.save(appr, new RY_AppraisalIOData(), "Other_Type_Desc", t, "Appr_Value", TestDB.dec("1234.50"),
                "Appr_Date", TestDB.date("2020-02-03"), "Appraiser_Type", 4,
                "Property_ID", property, "Company_ID", company, "Appraiser_ID", appraiser);
        LookupHelpers.save(comm, new RY_CommentsIOData(), "Comments", t);
        // Each case holds the table, the text column to filter on, the handler, an empty data
        // object for it to fill, and the fields the handler must copy.
        Object[][] cases = {
            {appr, appr.getColOtherTypeDesc(), new DBUtilSQLQueryHandlerApprasial(), new RY_AppraisalIOData(),
                "Appr_Value Appr_Date Appraiser_Type Other_Type_Desc Property_ID Company_ID Appraiser_ID"},
            {comp, comp.getColCompanyName(), new DBUtilSQLQueryHandlerCompany(), new RY_CompanyIOData(),
                "Company_Name Company_Code Address_ID Contact_ID"},
            {comm, comm.getColCommData(), new DBUtilSQLQueryHandlerComm(), new RY_CommentsIOData(), "Comments"}};
        for (Object[] c : cases) {
            RY_DBTableBase table = (RY_DBTableBase) c[0];
            DBUtilSQLQueryHandlerBase handler = (DBUtilSQLQueryHandlerBase) c[2];
            RY_IODataBase data = (RY_IODataBase) c[3];
            // Each case filters on its text column being equal to the tag, which matches exactly
            // the row saved above for that table.
            RTableQueryUtil sql = query(table, qd -> qd.buildConditionEqual((RY_DBColumnBase) c[1], TestDB.str(t)), null);
            handler.setLoadIOData(data);
            sql.setQueryHandler(handler);
            assertTrue(sql.DoQuery(TestDB.conn()));
            // The ID used here is the one the handler put into data, so a handler that left the ID
            // unfilled finds no row and get(0) fails.
            Map<String, Object> row = TestDB.rows("select * from " + table.getFullName() + " where ID = ?", TestDB.id(data)).get(0);
            // ID is prepended so that every case also checks the loaded identity.
            for (String key : ("ID " + c[4]).split(" ")) {
                // Both sides go through String.valueOf, so the same value held as different Java
                // types, such as a JDBC Long and an Integer, still matches.
                assertEquals(String.valueOf(row.get(key)), String.valueOf(LookupHelpers.val(data, key)), table.getFullName() + "." + key);
            }
        }
    }

    /** Compare operators on MariaDB; a null compare or identity value binds NULL; ORDER BY text. */
    @Test
    public void compareNullAndOrder() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        RY_AddressTB tb = RY_AddressTB.createInstance();
        // Both rows share the tag city, which every case below also filters on, so only a and b
        // can match.
        Long a = TestDB.id(LookupHelpers.save(tb, new RY_AddressIOData(), "City", t, "LOCKID", 5));
        Long b = TestDB.id(LookupHelpers.save(tb, new RY_AddressIOData(), "City", t, "LOCKID", 5));
        DataIOIdentity idB = DataDBIOIdentity.createIOIdentify(b);
        List<Predicate<DBUtilsQueryData>> cases = List.of(
            q -> q.buildConditinCompare(tb.getColID(), idB, COMPARE_TYPE_LESS),
            q -> q.buildConditinCompare(tb.getColID(), idB, COMPARE_TYPE_GREAT),
            q -> q.buildConditinCompare(tb.getColID(), idB, COMPARE_TYPE_NONE_LESS),
            q -> q.buildConditinCompare(tb.getColID(), idB, COMPARE_TYPE_NONE_GREAT),
            q -> q.buildConditinCompare(tb.getColID(), idB, COMPARE_TYPE_EQUAL),
            q -> q.buildConditinCompare(tb.getColID(), idB, 0),
            q -> q.buildConditinCompare(tb.getColLockID(), (R_Int_Value) null, COMPARE_TYPE_NONE_GREAT),
            q -> q.buildConditionEqual(tb.getColID(), (DataIOIdentity) null));
        // The results show a below b: less than b gives [a], greater gives none, >= and = give
        // [b], and <= gives [b, a] because the order is by ID descending. Type 0 selects like
        // equal. A comparison with NULL selects no rows in SQL, so both null cases give empty
        // lists.
        List<?>[] expected = {List.of(a), List.of(), List.of(b), List.of(b, a), List.of(b), List.of(b), List.of(), List.of()};
        for (int i = 0; i < expected.length; i++) {
            Predicate<DBUtilsQueryData> cond = cases.get(i);
            List<Long> ids = new ArrayList<>();
            // The city condition isolates this test's rows, the case adds its compare, and the
            // order item sorts by ID descending; if any step returns false, the lambda returns
            // false and the build fails.
            assertTrue(query(tb, q -> q.buildConditionEqual(tb.getColCity(), TestDB.str(t)) && cond.test(q)
                    && q.addOrderItem(tb.getColID(), true), ids).DoQuery(TestDB.conn()));
            assertEquals(expected[i], ids, "case " + i);
        }
        // An unset value adds no equal condition.
        DBUtilsQueryData qd = new DBUtilsQueryData();
        assertFalse(qd.buildConditionEqual(tb.getColCity(), new R_String_Value()));
        // getConditionList(false) returns null, so the rejected condition left no list behind.
        assertNull(qd.getConditionList(false));

        // With no order items the order string is empty, not a bare Order By.
        assertEquals("", qd.getOrderString());
        qd.addOrderItem(tb.getColID(), true);
        qd.addOrderItem(new DBUtilsOrderItem());   // no column: skipped without a stray comma
        qd.addOrderItem(tb.getColCity(), false);
        // true gives Desc and false gives no suffix, items are joined by a bare comma, and the
        // item without a column leaves no trace.
        assertEquals(" Order By TB_Address.ID Desc,TB_Address.City", qd.getOrderString());
    }
}
