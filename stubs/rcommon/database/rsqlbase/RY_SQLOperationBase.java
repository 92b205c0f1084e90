// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

import java.sql.Connection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs processOperation on the connection of the installed connection factory.
 */
public abstract class RY_SQLOperationBase {

    public RY_SQLOperationBase() {
    }

    // Errors are logged, not thrown. The connection stays open for later users.
    public void DoOperation() {
        try {
            Connection conn = null;
            RY_SQLConnectionFactory factory = RY_SQLConnectionFactory.getFactory();
            if (factory != null) {
                conn = factory.getConnection();
            }
            processOperation(conn);
        } catch (Exception e) {
            Logger.getLogger(RY_SQLOperationBase.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    public abstract boolean processOperation(Connection conn);
}
