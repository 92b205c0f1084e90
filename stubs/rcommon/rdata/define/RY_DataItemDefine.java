// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * Definition of one data field: its title (the key and the column name), description, null
 * setting and, through the subclass, its data type code.
 */
public abstract class RY_DataItemDefine {

    private final String title;
    private final String desc;
    private final boolean nullAllow;

    protected RY_DataItemDefine(String title, String desc, boolean nullAllow) {
        this.title = title;
        this.desc = desc;
        this.nullAllow = nullAllow;
    }

    // Type code: 1 ID, 2 Integer, 3 Date, 4 Decimal, 5 String, 6 Boolean, 7 TimeStamp.
    public abstract int getDataType();

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isNullAllow() {
        return nullAllow;
    }
}
