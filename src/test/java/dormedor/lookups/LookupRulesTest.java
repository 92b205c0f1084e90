/*
 * Tests the miss paths of the user and owner lookups against the test database: unknown keys, data
 * objects with no key set, a wrong password, and owner data that matches no row or lacks a field.
 * Each test first stores one matching row under a fresh tag, so a lookup that ignored its key
 * would find it. It then checks both the returned flag and that no ID was written into the data
 * object.
 */
package dormedor.lookups;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import rcommon.rdata.common.*;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rerror.RErrorManager;

import dormedor.TestDB;
import dormedor.common.*;
import dormedor.data.iosys.dbutils.DBOwnerUtil;
import dormedor.data.iosys.dbutils.DBUserUtil;
import dormedor.data.iosys.dbutils.sqls.DBSQLUtilLoadUserByIDPwd;
import dormedor.data.iosys.dbutils.sqls.DBUserUtilsLoginSQL;

/** Misses of the user and owner lookups: no match or a missing key gives false (null for the email lookup), nothing filled. */
public class LookupRulesTest {

    /**
     * Besides the false returned by the user ID and account email lookups, each miss must leave
     * getIoID() null, since a filled ID would mean a row was taken.
     */
    @Test
    public void userMissesAndWrongPassword() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        // A stored user: a lookup without its key must not fall back to listing users.
        LookupHelpers.save(RY_UserTB.createInstance(), new RY_UserIOData(), "User_ID", "m" + t, "Password", "pw" + t,
                "Acct_Email", "m" + t + "@mail.org");
        DBUserUtil util = new DBUserUtil();
        RY_UserIOData unknown = TestDB.with(new RY_UserIOData(), "User_ID", "n" + t);
        assertFalse(util.doLoadUserByUserID(unknown, new DataIOHandleBase()));
        assertNull(unknown.getIoID());
        assertFalse(util.doLoadUserByAcctEmail(TestDB.with(new RY_UserIOData(), "Acct_Email", "n" + t), new DataIOHandleBase()));
        // Neither User_ID nor Acct_Email is set, so both lookups below have no key at all.
        RY_UserIOData noKey = new RY_UserIOData();
        assertFalse(util.doLoadUserByUserID(noKey, new DataIOHandleBase()));
        assertFalse(util.doLoadUserByAcctEmail(noKey, new DataIOHandleBase()));
        assertNull(noKey.getIoID());
        // The email lookup returns a user object rather than a flag, and gives null when no email
        // row matches.
        assertNull(util.doLoadUserByEmail(new RY_Email("n" + t + "@mail.org"), new DataIOHandleBase()));

        // A wrong password: the login gives false and the message, the ID/password query finds no one.
        RY_UserIOData who = TestDB.with(new RY_UserIOData(), "User_ID", "m" + t, "Password", "bad");
        RErrorManager errors = new RErrorManager();
        DBUserUtilsLoginSQL login = new DBUserUtilsLoginSQL();
        login.setErrorManager(errors);
        login.setUser(who);
        assertFalse(login.DoQuery(TestDB.conn()));
        assertNull(who.getIoID());
        // Exactly one message is recorded, so the mismatch is reported once.
        assertEquals(List.of("User name and password does not match."), errors.getErrorMessages());
        DBSQLUtilLoadUserByIDPwd sql = new DBSQLUtilLoadUserByIDPwd();
        sql.setUser(who);
        // Unlike the login, this query returns true with no match; the miss shows only as the ID
        // left null.
        assertTrue(sql.DoQuery(TestDB.conn()));
        assertNull(who.getIoID());
    }

    /** An unknown owner type, or no company or no user, loads nothing; a missing type runs no query. */
    @Test
    public void ownerMisses() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        RY_CompanyIOData company = LookupHelpers.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "c" + t);
        RY_UserIOData user = LookupHelpers.save(RY_UserTB.createInstance(), new RY_UserIOData(), "User_ID", "o" + t);
        LookupHelpers.save(RY_OwnerTB.createInstance(), new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 2);
        DBOwnerUtil util = new DBOwnerUtil();
        RY_OwnerIOData none = TestDB.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 3);
        // The stored owner has type 2, so type 3 matches nothing: the lookup still reports true
        // but fills no ID.
        assertTrue(util.doLoadByData(none, new DataIOHandleBase()));
        assertNull(none.getIoID());
        RY_OwnerIOData noCompany = TestDB.with(new RY_OwnerIOData(), "User_ID", user, "Owner_Type", 2);
        assertTrue(util.doLoadByData(noCompany, new DataIOHandleBase()));
        assertNull(noCompany.getIoID());
        RY_OwnerIOData noUser = TestDB.with(new RY_OwnerIOData(), "Company_ID", company, "Owner_Type", 2);
        assertTrue(util.doLoadByData(noUser, new DataIOHandleBase()));
        assertNull(noUser.getIoID());
        RY_OwnerIOData noType = TestDB.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user);
        // A missing company or user still gives true, whereas a missing type alone gives false.
        assertFalse(util.doLoadByData(noType, new DataIOHandleBase()));
        assertNull(noType.getIoID());
    }
}
