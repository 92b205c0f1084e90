// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.db;

import java.sql.Connection;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;
import rcommon.rdata.iosystem.DataIOHandleBase;

/**
 * Finds the connection for a storage operation.
 */
public class DataIODBHandleUtil {

    /**
     * The handle's own connection when it carries one, else the installed factory's connection.
     * Throws when there is no connection.
     */
    public static Connection getConnection(DataIOHandleBase handle) throws Exception {
        Connection conn = null;
        if (handle instanceof DBConnectionSupport) {
            conn = ((DBConnectionSupport) handle).getConnection();
        } else {
            RY_SQLConnectionFactory factory = RY_SQLConnectionFactory.getFactory();
            if (factory != null) {
                conn = factory.getConnection();
            }
        }
        if (conn == null) {
            throw new Exception("No database connection.");
        }
        return conn;
    }
}
