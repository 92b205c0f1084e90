// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineDate;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.define.RY_DataItemDefineString;

/**
 * Person: names, birth date, gender, SSN and contact info reference.
 */
public class RY_PersonIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineString("First_Name", null, true, 40, false),
            new RY_DataItemDefineString("Middle_Name", null, true, 40, false),
            new RY_DataItemDefineString("Last_Name", null, true, 40, false),
            new RY_DataItemDefineString("Suffix", null, true, 20, false),
            new RY_DataItemDefineDate("Date_Of_Birth", null, true),
            new RY_DataItemDefineInteger("Gender", "0 or null is unknow, 1 - M, 2 - F", true, 1),
            new RY_DataItemDefineString("SSN", null, true, 9, true),
            new RY_DataItemDefineID("Contact_ID", "Reference ID of Contact Table", true, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_PersonIOData() {
        super(DEFINES, INDEX_MAP);
    }
}
