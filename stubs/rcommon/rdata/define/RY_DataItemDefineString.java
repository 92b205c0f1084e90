// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * String field (code 5) with its size; fixed means CHAR rather than VARCHAR.
 */
public class RY_DataItemDefineString extends RY_DataItemDefine {

    private final int size;
    private final boolean fixed;

    public RY_DataItemDefineString(String title, String desc, boolean nullAllow, int size, boolean fixed) {
        super(title, desc, nullAllow);
        this.size = size;
        this.fixed = fixed;
    }

    @Override
    public int getDataType() {
        return 5;
    }

    public int getSize() {
        return size;
    }

    public boolean isFixed() {
        return fixed;
    }
}
