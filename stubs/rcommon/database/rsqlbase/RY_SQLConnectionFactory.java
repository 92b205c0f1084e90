// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Opens one JDBC connection on first use and hands out that same connection. One factory is
 * installed for the whole process.
 */
public class RY_SQLConnectionFactory {

    private static RY_SQLConnectionFactory factory = null;

    private final String url;
    private final String user;
    private final String password;
    private Connection connection = null;

    public RY_SQLConnectionFactory(String url, String user, String password) {
        this.url = url;
        this.user = user;
        this.password = password;
    }

    public static void setFactory(RY_SQLConnectionFactory factory) {
        RY_SQLConnectionFactory.factory = factory;
    }

    // The installed factory, or null.
    public static RY_SQLConnectionFactory getFactory() {
        return factory;
    }

    public Connection getConnection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(url, user, password);
        }
        return connection;
    }
}
