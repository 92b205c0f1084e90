package dormedor.column;

import dormedor.RY_DBTableBase;

/**
 * Timestamp column. It has no size and no null flag of its own; it reports null as allowed, like
 * the other create*Col defaults.
 */
public class RY_DBColumnTimeStamp extends RY_DBColumnBase {

    public RY_DBColumnTimeStamp(RY_DBTableBase table, String colName) {
        // Always size 0 and nullable. A caller cannot make this column NOT NULL.
        super(table, colName, 0, true);
    }
}
