// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.define.RY_DataItemDefineString;

/**
 * Phone: type, number, extension and contact info reference.
 */
public class RY_PhoneIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineInteger("Phone_Type", null, true, 1),
            new RY_DataItemDefineString("Phone_Number", null, true, 10, false),
            new RY_DataItemDefineString("Phone_Ext", null, true, 10, false),
            new RY_DataItemDefineID("Contact_ID", "Reference ID of Contact Table", true, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_PhoneIOData() {
        super(DEFINES, INDEX_MAP);
    }
}
