// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

public class R_Int_Value extends R_TypeValueBase {

    public R_Int_Value() {
    }

    public Integer getValue() {
        return (Integer) getHeldValue();
    }

    public void setValue(Integer value) {
        setHeldValue(value);
    }

    // Null-safe unwrap: null when the holder is null.
    public static Integer getIntegerValue(R_Int_Value v) {
        return v != null ? v.getValue() : null;
    }
}
