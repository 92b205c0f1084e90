// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * Integer field (code 2) with its size in digits.
 */
public class RY_DataItemDefineInteger extends RY_DataItemDefine {

    private final int size;

    public RY_DataItemDefineInteger(String title, String desc, boolean nullAllow, int size) {
        super(title, desc, nullAllow);
        this.size = size;
    }

    @Override
    public int getDataType() {
        return 2;
    }

    public int getSize() {
        return size;
    }
}
