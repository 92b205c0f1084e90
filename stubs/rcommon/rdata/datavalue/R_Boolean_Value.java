// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

public class R_Boolean_Value extends R_TypeValueBase {

    public R_Boolean_Value() {
    }

    public Boolean getValue() {
        return (Boolean) getHeldValue();
    }

    public void setValue(Boolean value) {
        setHeldValue(value);
    }
}
