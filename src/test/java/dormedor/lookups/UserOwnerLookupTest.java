/*
 * Tests the successful user and owner lookups against the test database. The user test builds the
 * chain contact, person, email and user, reads the stored user row with plain SQL, and then checks
 * that the lookups by account email, by user ID and by email address, and both login queries, all
 * reach that row. The owner test saves three owner rows that each share two of the three keys and
 * checks that the lookup picks the one matching all three.
 */
package dormedor.lookups;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import rcommon.rdata.common.*;
import rcommon.rdata.iosystem.DataIOHandleBase;

import dormedor.TestDB;
import dormedor.common.*;
import dormedor.data.iosys.dbutils.DBOwnerUtil;
import dormedor.data.iosys.dbutils.DBUserUtil;
import dormedor.data.iosys.dbutils.sqls.DBSQLUtilLoadUserByIDPwd;
import dormedor.data.iosys.dbutils.sqls.DBUserUtilsLoginSQL;

public class UserOwnerLookupTest {

    /** Lookups by account email, user ID and email (user, person, contact, email), and the logins. */
    @Test
    public void usersAreFoundByTheirKeys() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        // A decoy person and contact shift the joined IDs away from the user's.
        RY_ContactInfoIOData decoy = LookupHelpers.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        LookupHelpers.save(RY_PersonTB.createInstance(), new RY_PersonIOData(), "Contact_ID", decoy);
        RY_ContactInfoIOData contact = LookupHelpers.save(RY_ContactInfoTB.createInstance(), new RY_ContactInfoIOData());
        RY_PersonIOData person = LookupHelpers.save(RY_PersonTB.createInstance(), new RY_PersonIOData(), "Contact_ID", contact);
        // The email row points at the contact, and the user points at the person on that contact,
        // so the email lookup has to go from email through contact and person to reach the user.
        LookupHelpers.save(RY_EmailTB.createInstance(), new RY_EmailIOData(), "Email", t + "@mail.org", "Contact_ID", contact);
        LookupHelpers.save(RY_UserTB.createInstance(), new RY_UserIOData(), "Person_ID", person, "User_ID", "u" + t,
                "Password", "pw" + t, "Acct_Email", "a" + t + "@mail.org");
        // This raw row is the reference that every lookup below is compared against.
        Map<String, Object> row = TestDB.rows("select * from TB_User where User_ID = ?", "u" + t).get(0);

        DBUserUtil util = new DBUserUtil();
        RY_UserIOData byAcct = TestDB.with(new RY_UserIOData(), "Acct_Email", "a" + t + "@mail.org");
        assertTrue(util.doLoadUserByAcctEmail(byAcct, new DataIOHandleBase()));
        RY_UserIOData byID = TestDB.with(new RY_UserIOData(), "User_ID", "u" + t);
        assertTrue(util.doLoadUserByUserID(byID, new DataIOHandleBase()));
        // Both load paths must fill the same four fields with the stored values; Person_ID is
        // compared as a DB ID through val.
        for (RY_UserIOData user : List.of(byAcct, byID)) {
            for (String key : new String[] {"ID", "Person_ID", "User_ID", "Password"}) {
                assertEquals(row.get(key), LookupHelpers.val(user, key), key);
            }
        }
        RY_User byEmail = util.doLoadUserByEmail(new RY_Email(t + "@mail.org"), new DataIOHandleBase());
        // The result is checked through the DB ID of its user identity, which must be the stored
        // user's ID.
        assertEquals(row.get("ID"), byEmail.getUserIOID().getDBID());

        // Login: DBUserUtilsLoginSQL and DBSQLUtilLoadUserByIDPwd set the matching user's ID.
        DBUserUtilsLoginSQL login = new DBUserUtilsLoginSQL();
        // With the correct user ID and password, the login must put the stored user's ID into who.
        RY_UserIOData who = TestDB.with(new RY_UserIOData(), "User_ID", "u" + t, "Password", "pw" + t);
        login.setUser(who);
        assertTrue(login.DoQuery(TestDB.conn()));
        assertEquals(row.get("ID"), TestDB.id(who));
        DBSQLUtilLoadUserByIDPwd sql = new DBSQLUtilLoadUserByIDPwd();
        // A fresh data object, so the ID checked next comes from this query and not from the login
        // above.
        who = TestDB.with(new RY_UserIOData(), "User_ID", "u" + t, "Password", "pw" + t);
        sql.setUser(who);
        assertTrue(sql.DoQuery(TestDB.conn()));
        assertEquals(row.get("ID"), TestDB.id(who));
    }

    /** The owner that matches company, user and type. */
    @Test
    public void ownerIsFoundByCompanyUserAndType() throws Exception {
        TestDB.initDatabase();
        String t = TestDB.tag();
        RY_CompanyIOData company = LookupHelpers.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "c" + t);
        RY_CompanyIOData other = LookupHelpers.save(RY_CompanyTB.createInstance(), new RY_CompanyIOData(), "Company_Name", "d" + t);
        RY_UserIOData user = LookupHelpers.save(RY_UserTB.createInstance(), new RY_UserIOData(), "User_ID", "o" + t);
        RY_OwnerTB table = RY_OwnerTB.createInstance();
        // Of the three owners, only the third has this company, this user and type 2 together; the
        // first differs in type and the second in company.
        LookupHelpers.save(table, new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 1);
        LookupHelpers.save(table, new RY_OwnerIOData(), "Company_ID", other, "User_ID", user, "Owner_Type", 2);
        LookupHelpers.save(table, new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 2);

        DBOwnerUtil util = new DBOwnerUtil();
        RY_OwnerIOData owner = TestDB.with(new RY_OwnerIOData(), "Company_ID", company, "User_ID", user, "Owner_Type", 2);
        assertTrue(util.doLoadByData(owner, new DataIOHandleBase()));
        // The expected ID is read with plain SQL on the same three keys.
        assertEquals(TestDB.rows("select ID from TB_Owner where Company_ID = ? and User_ID = ? and Owner_Type = 2",
                TestDB.id(company), TestDB.id(user)).get(0).get("ID"), TestDB.id(owner));
        // Owner_Type still reads as the Integer 2 after the load.
        assertEquals(2, LookupHelpers.val(owner, "Owner_Type"));
    }
}
