// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * Owner: company and user references and owner type.
 */
public class RY_OwnerIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineID("Company_ID", "Reference ID of Company Table", true, false),
            new RY_DataItemDefineID("User_ID", null, true, false),
            new RY_DataItemDefineInteger("Owner_Type", null, true, 2));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_OwnerIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public DataIOIdentity getCompanyIOID() {
        return getValueByKey("Company_ID", DataIOIdentity.class);
    }

    public DataIOIdentity getUserIOID() {
        return getValueByKey("User_ID", DataIOIdentity.class);
    }

    public R_Int_Value getOwnerType() {
        return getValueByKey("Owner_Type", R_Int_Value.class);
    }
}
