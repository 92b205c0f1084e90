/*
 * Sets up a MySQL-type database through the DBInitBase hooks for database type, connection factory
 * and table manager; main then calls doInit and rebuilds the registered tables. It saves two
 * persons through the person storage and reloads one into a fresh record by copying its identity.
 * It updates that record twice and counts that person's TB_Person_BK rows with plain JDBC. Last,
 * it saves a user for the first person and finds it again by account email.
 */
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.GregorianCalendar;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PersonIOData;
import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.iosys.baseutils.DataIOUtilUser;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.RY_TableManager;
import dormedor.batchprocess.RY_BatchDetailTB;
import dormedor.batchprocess.RY_BatchTB;
import dormedor.common.*;
import dormedor.data.iosys.dbutils.DataIODBUtilManager;
import dormedor.ini.DBInitBase;

/**
 * The caller's part: a MySQL DBInitBase on the README's database setting, the tables registered,
 * the schema rebuilt, then a few records saved, loaded, updated and looked up.
 */
public class Example extends DBInitBase {

    /**
     * Falls back to def only when the variable is not set at all.
     */
    static String env(String name, String def) {
        String value = System.getenv(name);
        return value != null ? value : def;
    }

    @Override
    protected int getDataBaseType() {
        return DBTYPE_MYSQL;
    }

    @Override
    protected RY_SQLConnectionFactory getConnectFact() {
        return RY_SQLConnectionFactory.getFactory();
    }

    @Override
    public RY_SQLConnectionFactory createSQLConnection() {
        // DB_URL, DB_USER and DB_PASSWORD override each setting; without them a local test
        // database URL and the root user are used.
        return new RY_SQLConnectionFactory(env("DB_URL", "jdbc:mariadb://localhost:3306/test"),
                env("DB_USER", "root"), env("DB_PASSWORD", ""));
    }

    @Override
    public RY_TableManager createTableManager() {
        // Each table whose foreign keys are shown is registered after the tables it points to:
        // Timer comes first, ContactInfo before Email and Address, and Address before Company.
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

    static void set(RY_IODataBase data, String key, R_TypeValueBase value) {
        // Writes go by key name: the key is turned into an index through the record's own index
        // map.
        data.setValueByIndex(data.getIndexMap().get(key), value);
    }

    static R_String_Value text(String s) {
        R_String_Value value = new R_String_Value();
        value.setValue(s);
        return value;
    }

    /**
     * Works only for records whose identity is a DataDBIOIdentity; any other identity type throws
     * ClassCastException.
     */
    static Long id(RY_IODataBase data) {
        return ((DataDBIOIdentity) data.getIoID()).getDBID();
    }

    static Object field(RY_IODataBase data, String key) {
        R_TypeValueBase value = data.getValueByIndex(data.getIndexMap().get(key));
        // Strings and dates are unwrapped; any other value type fails the date cast, so only
        // string and date keys are read here.
        return value instanceof R_String_Value ? ((R_String_Value) value).getValue() : ((R_Date_Value) value).getValue();
    }

    static RY_PersonIOData person(String first, String last, int year) {
        RY_PersonIOData person = new RY_PersonIOData();
        set(person, "First_Name", text(first));
        set(person, "Last_Name", text(last));
        R_Date_Value dob = new R_Date_Value();
        // Calendar months count from zero, so 4 is May: person("Ada", "Lovelace", 1815) is born 17
        // May 1815.
        dob.setValue(new GregorianCalendar(year, 4, 17).getTime());
        set(person, "Date_Of_Birth", dob);
        return person;
    }

    public static void main(String[] args) throws Exception {
        Example init = new Example();
        init.doInit();
        // Rebuilds the schema from the tables in createTableManager before any record is saved.
        init.getTableManager().rebuildTables();
        DataIOHandleBase handle = new DataIOHandleBase();

        RY_IODataStorage persons = new DataIODBUtilManager().getPersonIOUtil().getIODataStorage();
        RY_PersonIOData ada = person("Ada", "Lovelace", 1815);
        RY_PersonIOData alan = person("Alan", "Turing", 1912);
        // The ID is read from the record's identity after the save call.
        System.out.println("saved: " + persons.doSaveNew(ada, handle) + ", ID " + id(ada));
        System.out.println("saved: " + persons.doSaveNew(alan, handle) + ", ID " + id(alan));

        RY_PersonIOData loaded = new RY_PersonIOData();
        // Only the identity is copied from alan; every other field of loaded starts empty before
        // doLoad.
        loaded.setIoID(alan.getIoID());
        persons.doLoad(loaded, handle);
        System.out.println("loaded ID " + id(loaded) + ": "
                + field(loaded, "First_Name") + " "
                + field(loaded, "Last_Name") + ", born "
                + field(loaded, "Date_Of_Birth"));

        set(loaded, "Middle_Name", text("Mathison"));
        persons.doUpdate(loaded, handle);
        set(loaded, "Suffix", text("OBE"));
        persons.doUpdate(loaded, handle);
        Connection conn = RY_SQLConnectionFactory.getFactory().getConnection();
        // COUNT(*) always yields exactly one row, so the single rs.next() below lands on it
        // without a check.
        try (PreparedStatement stmt = conn.prepareStatement("SELECT COUNT(*) FROM TB_Person_BK WHERE ID = ?")) {
            stmt.setObject(1, id(loaded));
            try (ResultSet rs = stmt.executeQuery()) {
                rs.next();
                System.out.println("updated twice, history rows in TB_Person_BK: " + rs.getInt(1));
            }
        }

        DataIOUtilUser users = new DataIODBUtilManager().getUserIOUtil();
        RY_UserIOData user = new RY_UserIOData();
        set(user, "Person_ID", ada.getIoID());
        set(user, "User_ID", text("ada"));
        set(user, "Password", text("analytical"));
        set(user, "Acct_Email", text("ada@example.org"));
        users.getIODataStorage().doSaveNew(user, handle);

        RY_UserIOData found = new RY_UserIOData();
        set(found, "Acct_Email", text("ada@example.org"));
        // Only Acct_Email is set on found before the lookup; hit reports whether a user matched,
        // and the ID and user ID are then read from found.
        boolean hit = users.doLoadUserByAcctEmail(found, handle);
        System.out.println("user by account email: " + hit + ", ID " + id(found)
                + ", user ID " + found.getUserID().getValue());
    }
}
