package dormedor;

import static dormedor.RecordTest.*;
import static dormedor.TestDB.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PersonIOData;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_PersonTB;

/** Rules and error paths of save, load, update, list and lock: null IDs and values, unknown IDs, updates without or with a refused backup, a second lock. */
class RecordRulesTest {

    /**
     * JUnit makes a new test instance for each test method by default, so each test gets its own
     * handle and table object.
     */
    final DataIOHandleBase handle = new DataIOHandleBase();
    final RY_PersonTB table = RY_PersonTB.createInstance();

    @BeforeAll
    static void init() {
        TestDB.initDatabase();
    }

    @Test
    void nullIDsAndValues() throws Exception {
        // null-valued reference and string are stored as NULL
        RY_PersonIOData p = person(tag(), null, null);
        // An identity made from null counts as a value that is null, not a missing field, so the
        // column is written as NULL.
        TestDB.set(p, "Contact_ID", DataDBIOIdentity.createIOIdentify(null));
        TestDB.set(p, "Last_Name", str(null));
        assertTrue(table.doSaveNew(p, handle));
        Map<String, Object> r = row("TB_Person", id(p));
        assertNull(r.get("Contact_ID"));
        assertNull(r.get("Last_Name"));

        // no ID: the load fails; an unknown one loads nothing; both leave the data as it was
        RY_PersonIOData noID = person("Kept", null, null);
        // Without an ID the load returns false, but an unknown ID returns true. In both cases no
        // field is touched, which the loop below checks.
        assertFalse(table.doLoad(noID, handle));
        RY_PersonIOData unknown = person("Kept", null, null);
        unknown.setIoID(DataDBIOIdentity.createIOIdentify(-7L));
        assertTrue(table.doLoad(unknown, handle));
        for (RY_PersonIOData kept : new RY_PersonIOData[] {noID, unknown}) {
            assertEquals("Kept", plain(TestDB.get(kept, "First_Name")));
            assertNull(TestDB.get(kept, "Last_Name"));
        }

        // no ID to update, no example to list
        assertFalse(table.doUpdate(person(tag(), null, null), handle));
        assertNull(table.doLoadList(null, handle));
    }

    @Test
    void updateOfTableWithoutBackup() throws Exception {
        RY_IODataStorage timers = MANAGER.getTimerIOUtil().getIODataStorage();
        RY_IODataBase timer = TestDB.with(new RY_IODataBase(), "Status", 1);
        assertTrue(timers.doSaveNew(timer, handle));
        TestDB.set(timer, "Status", num(2));
        assertTrue(timers.doUpdate(timer, handle));
        assertEquals(2, row("TB_Timer", id(timer)).get("Status"));
    }

    @Test
    void updateRefusedWhenBackupCannotBeWritten() throws Exception {
        RY_PersonIOData unknown = person(tag(), null, null);
        unknown.setIoID(DataDBIOIdentity.createIOIdentify(-11L));
        // An update of an ID with no row returns false and writes nothing to the backup table.
        assertFalse(table.doUpdate(unknown, handle));
        assertTrue(TestDB.rows("select * from TB_Person_BK where ID = -11").isEmpty());

        // no next history number fits: the backup insert fails and the row keeps its values
        String name = tag();
        RY_PersonIOData p = person(name, "1999-09-09", null);
        assertTrue(table.doSaveNew(p, handle));
        // This hand-made backup row already uses Long.MAX_VALUE for this ID. The backup is written
        // before the row changes, so its failure keeps TB_Person as it was and leaves only this
        // one backup row.
        TestDB.execute("insert into TB_Person_BK (ID, History) values (?, ?)", id(p), Long.MAX_VALUE);
        TestDB.set(p, "First_Name", str("Changed"));
        assertFalse(table.doUpdate(p, handle));
        assertEquals(name, row("TB_Person", id(p)).get("First_Name"));
        assertEquals(1, TestDB.rows("select * from TB_Person_BK where ID = ?", id(p)).size());
    }

    @Test
    void secondLockAndLockWithoutIDs() throws Exception {
        RY_PersonIOData p = person(tag(), null, null);
        assertTrue(table.doSaveNew(p, handle));
        DataIOHandleBase first = new DataIOHandleBase();
        first.setLockIOID(DataDBIOIdentity.createIOIdentify(30L));
        assertEquals(1, table.doLock(p, first));

        // the row is locked: another lock changes nothing and copies nothing
        DataIOHandleBase second = new DataIOHandleBase();
        second.setLockIOID(DataDBIOIdentity.createIOIdentify(40L));
        RY_PersonIOData again = new RY_PersonIOData();
        again.setIoID(p.getIoID());
        // A lock on a row that already has a LOCKID returns 0. The row keeps 30 and no second lock
        // copy is made.
        assertEquals(0, table.doLock(again, second));
        assertEquals(30L, row("TB_Person", id(p)).get("LOCKID"));
        assertEquals(1, TestDB.rows("select * from TB_Person_LK where ID = ?", id(p)).size());

        // the data already holds a lock ID
        TestDB.set(again, "LOCKID", num(30));
        // Data that already carries a LOCKID is refused even though the handle has its own lock
        // ID.
        assertEquals(0, table.doLock(again, second));

        // a null-valued record ID, no lock ID on the handle, no handle
        RY_PersonIOData nullID = new RY_PersonIOData();
        nullID.setIoID(DataDBIOIdentity.createIOIdentify(null));
        // Each of these returns -1, and the row's LOCKID stays NULL.
        assertEquals(-1, table.doLock(nullID, second));
        RY_PersonIOData other = person(tag(), null, null);
        assertTrue(table.doSaveNew(other, handle));
        assertEquals(-1, table.doLock(other, new DataIOHandleBase()));
        assertEquals(-1, table.doLock(other, null));
        assertNull(row("TB_Person", id(other)).get("LOCKID"));

        // a locked load without a lock ID fails
        DataIOHandleBase reader = new DataIOHandleBase();
        reader.setLoadLock(true);
        // Asking for a locked load without a lock ID on the handle makes the load fail.
        assertFalse(table.doLoad(again, reader));
    }
}
