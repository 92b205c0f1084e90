/*
 * Base for tables whose single-column primary key is the column looked up under "ID", with a check
 * that treats null or any value ≤ -1 as invalid.
 */
package dormedor;

import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBKeys;

public abstract class RY_DBTableID extends RY_DBTableBase {

    public final static long TABLE_ID_INVALID = RY_DBTableConstant.TABLE_ID_INVALID;

    @Override
    public RY_DBKeys getPrimaryKey() {
        return new RY_DBKeys(getColID());
    }

    public static boolean isValidID(Long id) {
        if (id != null && id > TABLE_ID_INVALID) {
            return true;
        } else {
            return false;
        }
    }

    public RY_DBColumnBase getColID() {
        return getColumnByKey("ID");
    }
}
