// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

import java.util.Date;

public class R_Date_Value extends R_TypeValueBase {

    public R_Date_Value() {
    }

    public Date getValue() {
        return (Date) getHeldValue();
    }

    public void setValue(Date value) {
        setHeldValue(value);
    }

    // Null-safe unwrap: null when the holder is null.
    public static Date getDateValue(R_Date_Value v) {
        return v != null ? v.getValue() : null;
    }
}
