// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * Decimal field (code 4) with its total digits and decimal digits.
 */
public class RY_DataItemDefineDecimal extends RY_DataItemDefine {

    private final int sizeTotal;
    private final int sizeDecimal;

    public RY_DataItemDefineDecimal(String title, String desc, boolean nullAllow, int sizeTotal, int sizeDecimal) {
        super(title, desc, nullAllow);
        this.sizeTotal = sizeTotal;
        this.sizeDecimal = sizeDecimal;
    }

    @Override
    public int getDataType() {
        return 4;
    }

    public int getSizeTotal() {
        return sizeTotal;
    }

    public int getSizeDecimal() {
        return sizeDecimal;
    }
}
