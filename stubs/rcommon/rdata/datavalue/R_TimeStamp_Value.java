// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

import java.sql.Timestamp;

public class R_TimeStamp_Value extends R_TypeValueBase {

    public R_TimeStamp_Value() {
    }

    public Timestamp getValue() {
        return (Timestamp) getHeldValue();
    }

    public void setValue(Timestamp value) {
        setHeldValue(value);
    }

    // Null-safe unwrap: null when the holder is null.
    public static Timestamp getTimeValue(R_TimeStamp_Value v) {
        return v != null ? v.getValue() : null;
    }
}
