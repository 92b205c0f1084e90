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
 * Company: address and contact info references, name and code.
 */
public class RY_CompanyIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineID("Address_ID", "Reference ID of Address Table", true, false),
            new RY_DataItemDefineID("Contact_ID", "Reference ID of Contact Table", true, false),
            new RY_DataItemDefineString("Company_Name", null, true, 80, false),
            new RY_DataItemDefineString("Company_Code", null, true, 20, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_CompanyIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public void setCompanyAddressIOID(DataIOIdentity value) {
        setValueByKey("Address_ID", value);
    }

    public void setContactInfoIOID(DataIOIdentity value) {
        setValueByKey("Contact_ID", value);
    }

    public void setCompanyName(R_String_Value value) {
        setValueByKey("Company_Name", value);
    }

    public void setCompanyCode(R_String_Value value) {
        setValueByKey("Company_Code", value);
    }
}
