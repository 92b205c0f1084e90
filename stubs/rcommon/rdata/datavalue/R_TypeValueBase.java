// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.datavalue;

/**
 * Base of the typed value holders. A holder is valid when it holds a non-null value.
 */
public abstract class R_TypeValueBase {

    // The held value; each subclass reads and writes it with its own type.
    private Object value = null;

    public boolean isValueValid() {
        return value != null;
    }

    protected Object getHeldValue() {
        return value;
    }

    protected void setHeldValue(Object value) {
        this.value = value;
    }
}
