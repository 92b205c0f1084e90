// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

public class R_String_Value extends R_TypeValueBase {

    public R_String_Value() {
    }

    public String getValue() {
        return (String) getHeldValue();
    }

    public void setValue(String value) {
        setHeldValue(value);
    }

    // Null-safe unwrap: null when the holder is null.
    public static String getStringValue(R_String_Value v) {
        return v != null ? v.getValue() : null;
    }
}
