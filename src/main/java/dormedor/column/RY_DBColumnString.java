package dormedor.column;

import dormedor.RY_DBTableBase;

/**
 * String column of the given size; fixed size makes it CHAR, else VARCHAR.
 */
public class RY_DBColumnString extends RY_DBColumnBase {

    /**
     * False by default, so the column is VARCHAR unless setFixedSize(true) is called.
     */
    private boolean fixedSize = false;

    public RY_DBColumnString(RY_DBTableBase table, String colName, int size, boolean isAllowNull) {
        super(table, colName, size, isAllowNull);
    }

    public boolean isFixedSize() {
        return fixedSize;
    }

    public void setFixedSize(boolean fixedSize) {
        this.fixedSize = fixedSize;
    }
}
