// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;

/**
 * Property: address reference, type, year built and areas.
 */
public class RY_PropertyIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineID("Address_ID", "Reference ID of Address Table", true, false),
            new RY_DataItemDefineInteger("Property_Type", null, true, 2),
            new RY_DataItemDefineInteger("Year_Build", null, true, 4),
            new RY_DataItemDefineInteger("SQFT", null, true, 10),
            new RY_DataItemDefineInteger("Lot_SQFT", null, true, 10));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_PropertyIOData() {
        super(DEFINES, INDEX_MAP);
    }
}
