package dormedor.lookups;

import static org.junit.jupiter.api.Assertions.assertTrue;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.iosystem.DataIOHandleBase;

import dormedor.RY_DBTableBase;
import dormedor.TestDB;

/** Shared helpers of the lookup tests: saving through a table, reading a field. */
final class LookupHelpers {

    static <T extends RY_IODataBase> T save(RY_DBTableBase table, T data, Object... kv) {
        // Sets the kv pairs, then saves data as a new row. The test fails at once if
        // doLoadByData's save returns false.
        assertTrue(table.doSaveNew(TestDB.with(data, kv), new DataIOHandleBase()));
        return data;
    }

    /** The plain value of a field: the DB ID of an identity, else the held value. */
    static Object val(RY_IODataBase data, String key) {
        return TestDB.plain(TestDB.get(data, key));
    }
}
