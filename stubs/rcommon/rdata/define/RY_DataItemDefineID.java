// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.define;

/**
 * ID field (code 1). A table ID is the table's own auto-number key; any other ID refers to
 * another table.
 */
public class RY_DataItemDefineID extends RY_DataItemDefine {

    private final boolean tableID;

    public RY_DataItemDefineID(String title, String desc, boolean nullAllow, boolean tableID) {
        super(title, desc, nullAllow);
        this.tableID = tableID;
    }

    @Override
    public int getDataType() {
        return 1;
    }

    public boolean isTableID() {
        return tableID;
    }
}
