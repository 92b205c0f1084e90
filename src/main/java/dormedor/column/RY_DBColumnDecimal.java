package dormedor.column;

import dormedor.RY_DBTableBase;

/**
 * Decimal column; size is the total number of digits, decimal size the digits after the point.
 */
public class RY_DBColumnDecimal extends RY_DBColumnBase {

    private int decimalSize = 0;

    public RY_DBColumnDecimal(RY_DBTableBase table, String colName, int size, int sizeDecimal, boolean isAllowNull) {
        super(table, colName, size, isAllowNull);
        // For example, size 10 with decimal size 2 holds values up to 99999999.99.
        this.decimalSize = sizeDecimal;
    }

    public int getDecimalSize() {
        return decimalSize;
    }
}
