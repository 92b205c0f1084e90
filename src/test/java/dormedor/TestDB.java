/*
 * Supplies the tests with a DBInitBase whose database type comes from the constructor, whose
 * connection settings come from the DB_URL, DB_USER and DB_PASSWORD environment variables, and
 * whose table manager holds fifteen tables. Tests call initDatabase first, which runs doInit every
 * time but rebuilds the schema only on the first call in the JVM. After that, the static helpers
 * build typed values, fill data objects by field name, and run plain SQL through the connection of
 * RY_SQLConnectionFactory.getFactory() to check what the library wrote.
 */
package dormedor;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PersonIOData;
import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.batchprocess.RY_BatchDetailTB;
import dormedor.batchprocess.RY_BatchTB;
import dormedor.common.*;
import dormedor.ini.DBInitBase;

/**
 * The caller's part for the tests: a DBInitBase for a database type, with every table of
 * dormedor.common and dormedor.batchprocess registered, on the database of the README's setting.
 */
public class TestDB extends DBInitBase {

    /**
     * Each setting is read once, when the class loads; an unset variable falls back to the
     * default, but a variable set to an empty string is kept as it is.
     */
    public static final String URL = env("DB_URL", "jdbc:mariadb://localhost:3306/test");
    public static final String USER = env("DB_USER", "root");
    public static final String PASSWORD = env("DB_PASSWORD", "");

    /**
     * Shared by all instances and read and written only inside the synchronized initDatabase, so
     * the rebuild happens once per JVM even if several threads call it.
     */
    private static boolean rebuilt = false;
    private final int type;

    public TestDB(int type) {
        this.type = type;
    }

    private static String env(String name, String def) {
        String value = System.getenv(name);
        return value != null ? value : def;
    }

    @Override
    protected int getDataBaseType() {
        return type;
    }

    @Override
    protected RY_SQLConnectionFactory getConnectFact() {
        return RY_SQLConnectionFactory.getFactory();
    }

    /**
     * Builds a fresh factory from the three settings, whereas getConnectFact and conn() both use
     * the factory returned by RY_SQLConnectionFactory.getFactory().
     */
    @Override
    public RY_SQLConnectionFactory createSQLConnection() {
        return new RY_SQLConnectionFactory(URL, USER, PASSWORD);
    }

    @Override
    public RY_TableManager createTableManager() {
        // Fifteen tables are registered here, in this order, covering the tables of
        // dormedor.common and dormedor.batchprocess that the tests save to.
        RY_TableManager manager = new RY_TableManager();
        manager.addTable(RY_TimerTB.createInstance());
        manager.addTable(RY_ContactInfoTB.createInstance());
        manager.addTable(RY_PersonTB.createInstance());
        manager.addTable(RY_PhoneTB.createInstance());
        manager.addTable(RY_EmailTB.createInstance());
        manager.addTable(RY_UserTB.createInstance());
        manager.addTable(RY_AddressTB.createInstance());
        manager.addTable(RY_PropertyTB.createInstance());
        manager.addTable(RY_CompanyTB.createInstance());
        manager.addTable(RY_OwnerTB.createInstance());
        manager.addTable(RY_AppraisalTB.createInstance());
        manager.addTable(RY_CommentTB.createInstance());
        manager.addTable(RY_BankAccountTB.createInstance());
        manager.addTable(RY_BatchTB.createInstance());
        manager.addTable(RY_BatchDetailTB.createInstance());
        return manager;
    }

    /** doInit() for the type; returns the shared table manager. */
    public static RY_TableManager init(int type) {
        // A new TestDB is built on every call, so doInit runs again each time; only the rebuild in
        // initDatabase is limited to once.
        TestDB db = new TestDB(type);
        db.doInit();
        return db.getTableManager();
    }

    /** MySQL init and, once per run, a rebuild of the schema on the database. */
    public static synchronized RY_TableManager initDatabase() {
        // The synchronized method makes the check and the set of rebuilt one step: the first
        // caller rebuilds, and later callers get the initialized manager with rows from earlier
        // tests still in place.
        RY_TableManager manager = init(DBTYPE_MYSQL);
        if (!rebuilt) {
            manager.rebuildTables();
            rebuilt = true;
        }
        return manager;
    }

    /** Stores value in the field key of data, as a caller does. */
    public static void set(RY_IODataBase data, String key, R_TypeValueBase value) {
        // The field name is turned into its index through the data object's index map, so key must
        // be a field name of that data type, spelled as the map has it.
        data.setValueByIndex(data.getIndexMap().get(key), value);
    }

    public static R_TypeValueBase get(RY_IODataBase data, String key) {
        return data.getValueByIndex(data.getIndexMap().get(key));
    }

    /** A tag that keeps this test's rows apart; 9 characters, as SSN takes. */
    public static String tag() {
        // The modulo keeps at most eight digits, so with the leading R the tag is at most nine
        // characters; a nanoTime ending in 56789012 gives R56789012. Tests put it in names and
        // cities and filter on it, since rows are not cleared between tests.
        return "R" + System.nanoTime() % 100000000L;
    }

    public static R_String_Value str(String v) {
        R_String_Value value = new R_String_Value();
        value.setValue(v);
        return value;
    }

    public static R_Date_Value date(String v) {
        R_Date_Value value = new R_Date_Value();
        // java.sql.Date.valueOf takes text such as 2020-02-03 and throws IllegalArgumentException
        // for any other format.
        value.setValue(java.sql.Date.valueOf(v));
        return value;
    }

    public static R_Int_Value num(Integer v) {
        R_Int_Value value = new R_Int_Value();
        value.setValue(v);
        return value;
    }

    public static R_BigDecimal_Value dec(String v) {
        R_BigDecimal_Value value = new R_BigDecimal_Value();
        // The decimal is built from text, so its scale stays as written: "1234.50" keeps two
        // places.
        value.setValue(new BigDecimal(v));
        return value;
    }

    /** Sets key/value pairs: a typed value, a String, an Integer, or another data object (its ID). */
    public static <T extends RY_IODataBase> T with(T data, Object... kv) {
        // kv alternates key and value, so its length must be even; an odd length makes kv[i + 1]
        // throw ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            // Values are matched in this order: a String becomes R_String_Value, an Integer
            // becomes R_Int_Value, a typed value is stored as is, and anything else is cast to a
            // data object whose identity is stored, so "Contact_ID", contact stores the contact's
            // ID. Other types such as Long fail that cast, and a null value fails on getIoID().
            Object v = kv[i + 1];
            set(data, (String) kv[i], v instanceof String ? str((String) v)
                    : v instanceof Integer ? num((Integer) v)
                    : v instanceof R_TypeValueBase ? (R_TypeValueBase) v : ((RY_IODataBase) v).getIoID());
        }
        return data;
    }

    public static RY_PersonIOData person(String first, String birth, Integer gender) {
        RY_PersonIOData p = with(new RY_PersonIOData(), "First_Name", first);
        // Date of birth and gender are set only when given, so null leaves those fields unset.
        if (birth != null) set(p, "Date_Of_Birth", date(birth));
        if (gender != null) set(p, "Gender", num(gender));
        return p;
    }

    /** The DB ID of a data object, or null when it has none. */
    public static Long id(RY_IODataObjectBase data) {
        // The identity is cast to DataDBIOIdentity, so this works only for data objects that carry
        // a database identity.
        return data.getIoID() == null ? null : ((DataDBIOIdentity) data.getIoID()).getDBID();
    }

    /** The plain value held: the DB ID of an identity, else the typed value. */
    public static Object plain(R_TypeValueBase v) {
        // Identities are checked first and come back as their DB ID; a value of any other type, or
        // null, is returned unchanged.
        if (v instanceof DataDBIOIdentity) return ((DataDBIOIdentity) v).getDBID();
        if (v instanceof R_String_Value) return ((R_String_Value) v).getValue();
        if (v instanceof R_Int_Value) return ((R_Int_Value) v).getValue();
        if (v instanceof R_Date_Value) return ((R_Date_Value) v).getValue();
        if (v instanceof R_BigDecimal_Value) return ((R_BigDecimal_Value) v).getValue();
        return v;
    }

    public static Connection conn() throws Exception {
        return RY_SQLConnectionFactory.getFactory().getConnection();
    }

    private static PreparedStatement prepare(String sql, Object... params) throws Exception {
        // Parameters are bound with setObject at 1-based positions in the order given, so
        // params[0] fills the first ?.
        PreparedStatement stmt = conn().prepareStatement(sql);
        for (int i = 0; i < params.length; i++) {
            stmt.setObject(i + 1, params[i]);
        }
        return stmt;
    }

    public static void execute(String sql, Object... params) throws Exception {
        try (PreparedStatement stmt = prepare(sql, params)) {
            stmt.executeUpdate();
        }
    }

    /** Rows of a plain query on the installed connection, column label to value. */
    public static List<Map<String, Object>> rows(String sql, Object... params) throws Exception {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        // An empty result gives an empty list, so a caller's get(0) throws
        // IndexOutOfBoundsException when no row matched.
        try (PreparedStatement stmt = prepare(sql, params)) {
            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    // A LinkedHashMap keeps the columns in select order, and the keys are column
                    // labels, so an alias in the SQL becomes the key.
                    Map<String, Object> row = new LinkedHashMap<String, Object>();
                    for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                        row.put(rs.getMetaData().getColumnLabel(c), rs.getObject(c));
                    }
                    list.add(row);
                }
            }
        }
        return list;
    }
}
