// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineString;
import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * Address lines, city, state, zip and contact info reference.
 */
public class RY_AddressIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineString("Address1", null, true, 80, false),
            new RY_DataItemDefineString("Address2", null, true, 80, false),
            new RY_DataItemDefineString("City", null, true, 40, false),
            new RY_DataItemDefineString("State", null, true, 20, false),
            new RY_DataItemDefineString("Zip", null, true, 9, false),
            new RY_DataItemDefineID("Contact_ID", "Reference ID of Contact Table", true, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_AddressIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public void setAddress1(R_String_Value value) {
        setValueByKey("Address1", value);
    }

    public void setAddress2(R_String_Value value) {
        setValueByKey("Address2", value);
    }

    public void setCity(R_String_Value value) {
        setValueByKey("City", value);
    }

    public void setState(R_String_Value value) {
        setValueByKey("State", value);
    }

    public void setZip(R_String_Value value) {
        setValueByKey("Zip", value);
    }

    public void setContactIOID(DataIOIdentity value) {
        setValueByKey("Contact_ID", value);
    }
}
