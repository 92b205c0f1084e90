// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * Boolean field (code 6), stored as a 1-digit integer.
 */
public class RY_DataItemDefineBoolean extends RY_DataItemDefine {

    public RY_DataItemDefineBoolean(String title, String desc, boolean nullAllow) {
        super(title, desc, nullAllow);
    }

    @Override
    public int getDataType() {
        return 6;
    }
}
