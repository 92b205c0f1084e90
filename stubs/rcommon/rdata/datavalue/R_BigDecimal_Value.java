// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

import java.math.BigDecimal;

public class R_BigDecimal_Value extends R_TypeValueBase {

    public R_BigDecimal_Value() {
    }

    public BigDecimal getValue() {
        return (BigDecimal) getHeldValue();
    }

    public void setValue(BigDecimal value) {
        setHeldValue(value);
    }

    // Null-safe unwrap: null when the holder is null.
    public static BigDecimal getBigDecimalValue(R_BigDecimal_Value v) {
        return v != null ? v.getValue() : null;
    }
}
