// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineString;

/**
 * Email address and contact info reference.
 */
public class RY_EmailIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineString("Email", null, true, 200, false),
            new RY_DataItemDefineID("Contact_ID", "Reference ID of Contact Table", true, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_EmailIOData() {
        super(DEFINES, INDEX_MAP);
    }
}
