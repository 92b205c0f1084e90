package dormedor.lookups;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.*;
import rcommon.rdata.iosystem.DataIOHandleBase;

import dormedor.RY_DBTableBase;
import dormedor.TestDB;

/** Shared helpers of the lookup tests: unique tags, field values, saving through a table. */
final class Lk {

    static String tag() {
        return Long.toString(System.nanoTime(), 36);
    }

    /** Sets key/value pairs: String, Integer, BigDecimal, Date, or another data object (its ID). */
    static <T extends RY_IODataBase> T with(T data, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            R_TypeValueBase value;
            if (v instanceof String) {
                value = TestDB.str((String) v);
            } else if (v instanceof Integer) {
                R_Int_Value r = new R_Int_Value();
                r.setValue((Integer) v);
                value = r;
            } else if (v instanceof BigDecimal) {
                R_BigDecimal_Value r = new R_BigDecimal_Value();
                r.setValue((BigDecimal) v);
                value = r;
            } else if (v instanceof Date) {
                R_Date_Value r = new R_Date_Value();
                r.setValue((Date) v);
                value = r;
            } else {
                value = ((RY_IODataBase) v).getIoID();
            }
            TestDB.set(data, (String) kv[i], value);
        }
        return data;
    }

    static <T extends RY_IODataBase> T save(RY_DBTableBase table, T data, Object... kv) {
        assertTrue(table.doSaveNew(with(data, kv), new DataIOHandleBase()));
        return data;
    }

    /** The plain value of a field: the DB ID of an identity, else the held value. */
    static Object val(RY_IODataBase data, String key) {
        return TestDB.plain(TestDB.get(data, key));
    }

    static Connection conn() throws Exception {
        return RY_SQLConnectionFactory.getFactory().getConnection();
    }
}
