/*
 * Date column that passes size 0 to the base, since dates carry no size.
 */
package dormedor.column;

import dormedor.RY_DBTableBase;

/**
 * Date column (no size).
 */
public class RY_DBColumnDate extends RY_DBColumnBase {

    public RY_DBColumnDate(RY_DBTableBase table, String colName, boolean isAllowNull) {
        super(table, colName, 0, isAllowNull);
    }
}
