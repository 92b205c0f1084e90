// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.utils.datatype;

public class RDateUtils {

    // Null for null.
    public static java.sql.Date getSQLDate(java.util.Date d) {
        if (d != null) {
            return new java.sql.Date(d.getTime());
        }
        return null;
    }
}
