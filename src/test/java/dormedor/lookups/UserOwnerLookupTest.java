package dormedor.lookups;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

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

public class UserOwnerLookupTest {

    /** Job 9: lookups by account email, user ID and email (user, person, contact, email), and the logins. */
    @Test
    public void usersAreFoundByTheirKeys() throws Exception {
        TestDB.initDatabase();
        String t = Lk.tag();
        // A decoy person and contact shift the joined IDs away from the user's.
        RY_ContactInfoIOData decoy = Lk.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        Lk.save(RY_PersonTB.createInstance(), new RY_PersonIOData(), "Contact_ID", decoy);
        RY_ContactInfoIOData contact = Lk.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        RY_PersonIOData person = Lk.save(RY_PersonTB.createInstance(), new RY_PersonIOData(), "Contact_ID", contact);
        Lk.save(RY_EmailTB.createInstance(), new RY_EmailIOData(), "Email", t + "@mail.org", "Contact_ID", contact);
        Lk.save(RY_UserTB.createInstance(), new RY_UserIOData(), "Person_ID", person, "User_ID", "u" + t,
                "Password", "pw" + t, "Acct_Email", "a" + t + "@mail.org");
        Map<String, Object> row = TestDB.rows("select * from TB_User where User_ID = ?", "u" + t).get(0);

        DBUserUtil util = new DBUserUtil();
        RY_UserIOData byAcct = Lk.with(new RY_UserIOData(), "Acct_Email", "a" + t + "@mail.org");
        assertTrue(util.doLoadUserByAcctEmail(byAcct, new DataIOHandleBase()));
        RY_UserIOData byID = Lk.with(new RY_UserIOData(), "User_ID", "u" + t);
        assertTrue(util.doLoadUserByUserID(byID, new DataIOHandleBase()));
        for (RY_UserIOData user : List.of(byAcct, byID)) {
            for (String key : new String[] {"ID", "Person_ID", "User_ID", "Password"}) {
                assertEquals(row.get(key), Lk.val(user, key), key);
            }
        }
        RY_User byEmail = util.doLoadUserByEmail(new RY_Email(t + "@mail.org"), new DataIOHandleBase());
        assertEquals(row.get("ID"), byEmail.getUserIOID().getDBID());

        // Login: a match sets the user's ID; a wrong password gives false and the message.
        assertEquals(row.get("ID"), TestDB.id(login("u" + t, "pw" + t, true, null)));
        RErrorManager errors = new RErrorManager();
        assertNull(login("u" + t, "bad", false, errors).getIoID());
        assertEquals(List.of("User name and password does not match."), errors.getErrorMessages());

        // DBSQLUtilLoadUserByIDPwd matches on both columns.
        for (String password : new String[] {"pw" + t, "bad"}) {
            RY_UserIOData who = Lk.with(new RY_UserIOData(), "User_ID", "u" + t, "Password", password);
            DBSQLUtilLoadUserByIDPwd sql = new DBSQLUtilLoadUserByIDPwd();
            sql.setUser(who);
            assertTrue(sql.DoQuery(Lk.conn()));
            assertEquals(password.equals("bad") ? null : row.get("ID"), TestDB.id(who));
        }
    }

    private static RY_UserIOData login(String user, String password, boolean found, RErrorManager errors) throws Exception {
        RY_UserIOData who = Lk.with(new RY_UserIOData(), "User_ID", user, "Password", password);
        DBUserUtilsLoginSQL login = new DBUserUtilsLoginSQL();
        login.setErrorManager(errors);
        login.setUser(who);
        assertEquals(found, login.DoQuery(Lk.conn()));
        return who;
    }

    /** No match or a missing key: false (null for the email lookup), nothing filled. */
    @Test
    public void missesGiveFalse() throws Exception {
        TestDB.initDatabase();
        String t = Lk.tag();
        // A stored user: a lookup without its key must not fall back to listing users.
        Lk.save(RY_UserTB.createInstance(), new RY_UserIOData(), "User_ID", "m" + t, "Acct_Email", "m" + t + "@mail.org");
        DBUserUtil util = new DBUserUtil();
        RY_UserIOData unknown = Lk.with(new RY_UserIOData(), "User_ID", "n" + t);
        assertFalse(util.doLoadUserByUserID(unknown, new DataIOHandleBase()));
        assertNull(unknown.getIoID());
        assertFalse(util.doLoadUserByAcctEmail(Lk.with(new RY_UserIOData(), "Acct_Email", "n" + t), new DataIOHandleBase()));
        RY_UserIOData noKey = new RY_UserIOData();
        assertFalse(util.doLoadUserByUserID(noKey, new DataIOHandleBase()));
        assertFalse(util.doLoadUserByAcctEmail(noKey, new DataIOHandleBase()));
        assertNull(noKey.getIoID());
        assertNull(util.doLoadUserByEmail(new RY_Email("n" + t + "@mail.org"), new DataIOHandleBase()));
    }

    /** Job 10, and its branches: an unknown type loads nothing, a missing type runs no query. */
    @Test
    public void ownerIsFoundByCompanyUserAndType() throws Exception {
        TestDB.initDatabase();
        String t = Lk.tag();
        RY_CompanyIOData company = Lk.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "c" + t);
        RY_CompanyIOData other = Lk.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "d" + t);
        RY_UserIOData user = Lk.save(RY_UserTB.createInstance(), new RY_UserIOData(), "User_ID", "o" + t);
        RY_OwnerTB table = RY_OwnerTB.createInstance();
        Lk.save(table, new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 1);
        Lk.save(table, new RY_OwnerIOData(), "Company_ID", other, "User_ID", user, "Owner_Type", 2);
        Lk.save(table, new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 2);

        DBOwnerUtil util = new DBOwnerUtil();
        RY_OwnerIOData owner = Lk.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 2);
        assertTrue(util.doLoadByData(owner, new DataIOHandleBase()));
        assertEquals(TestDB.rows("select ID from TB_Owner where Company_ID = ? and User_ID = ? and Owner_Type = 2",
                TestDB.id(company), TestDB.id(user)).get(0).get("ID"), TestDB.id(owner));
        assertEquals(2, Lk.val(owner, "Owner_Type"));

        RY_OwnerIOData none = Lk.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 3);
        assertTrue(util.doLoadByData(none, new DataIOHandleBase()));
        assertNull(none.getIoID());
        RY_OwnerIOData noType = Lk.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user);
        assertFalse(util.doLoadByData(noType, new DataIOHandleBase()));
        assertNull(noType.getIoID());
    }
}
