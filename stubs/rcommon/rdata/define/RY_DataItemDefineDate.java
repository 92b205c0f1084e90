// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * Date field (code 3).
 */
public class RY_DataItemDefineDate extends RY_DataItemDefine {

    public RY_DataItemDefineDate(String title, String desc, boolean nullAllow) {
        super(title, desc, nullAllow);
    }

    @Override
    public int getDataType() {
        return 3;
    }
}
