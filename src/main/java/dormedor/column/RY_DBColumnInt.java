package dormedor.column;

import dormedor.RY_DBTableBase;

/**
 * Integer column; size is the number of digits.
 */
public class RY_DBColumnInt extends RY_DBColumnBase {

    public RY_DBColumnInt(RY_DBTableBase table, String colName, int size, boolean isAllowNull) {
        // Passes the size through unchanged and adds no settings of its own.
        super(table, colName, size, isAllowNull);
    }
}
