// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.utils.datatype;

public class RStringUtils {

    // True for null, empty or whitespace-only text.
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }
}
