package dormedor.column;

import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableConstant;

/**
 * ID column, an integer of COL_SIZE_TABLE_ID digits. An auto-number ID is filled by the database,
 * so it is left out of INSERT and of the SET part of UPDATE (there it is the WHERE key).
 */
public class RY_DBColumnID extends RY_DBColumnInt {

    private boolean autoNumber = false;

    public RY_DBColumnID(RY_DBTableBase table, String colName, boolean isAllowNull, boolean isAutoNumber) {
        // The size is always the table ID width. Nullability and auto-number stay per column.
        super(table, colName, RY_DBTableConstant.COL_SIZE_TABLE_ID, isAllowNull);
        this.autoNumber = isAutoNumber;
    }

    public boolean isAutoNumber() {
        return autoNumber;
    }

    @Override
    public boolean isInInsert() {
        return !autoNumber;
    }

    @Override
    public boolean isInUpdate() {
        // A non-auto ID is written in INSERT and UPDATE like any other column.
        return !autoNumber;
    }
}
