/*
 * Binds a record to its table definition. Subclasses must load over a JDBC connection with an
 * error manager, and saving returns false unless overridden.
 */
package dormedor;

import java.sql.Connection;

import rcommon.rerror.RErrorManager;

public abstract class RY_DBTableRecordBase {

    private RY_DBTableBase table = null;

    public RY_DBTableRecordBase(RY_DBTableBase table) {
        this.table = table;
    }

    public boolean doSave(Connection conn, RErrorManager errMan) {
        return false;
    }

    public abstract boolean doLoad(Connection conn, RErrorManager errMan);

    /**
     * @return the table
     */
    public RY_DBTableBase getTable() {
        return table;
    }
}
