// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

/**
 * Runs a fixed SQL text (DDL or DML without parameters) through DoUpdate.
 */
public class RY_SQLUpdateString extends RY_SQLBase {

    private String updateString = null;

    public RY_SQLUpdateString() {
    }

    public void setUpdateString(String sql) {
        this.updateString = sql;
    }

    @Override
    protected String GetUpdateString() {
        return updateString;
    }
}
