// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.db;

import java.sql.Connection;

/**
 * A handle that carries its own database connection.
 */
public interface DBConnectionSupport {

    Connection getConnection();
}
