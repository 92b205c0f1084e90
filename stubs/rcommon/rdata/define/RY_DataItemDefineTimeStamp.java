// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * TimeStamp field (code 7). Its column has no null setting, so it reports null allowed.
 */
public class RY_DataItemDefineTimeStamp extends RY_DataItemDefine {

    public RY_DataItemDefineTimeStamp(String title, String desc) {
        super(title, desc, true);
    }

    @Override
    public int getDataType() {
        return 7;
    }
}
