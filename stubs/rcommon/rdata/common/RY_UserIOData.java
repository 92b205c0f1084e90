// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineBoolean;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineString;
import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * User account: person reference, login ID, password and account email.
 */
public class RY_UserIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineID("Person_ID", "Reference ID of Person table", true, false),
            new RY_DataItemDefineString("User_ID", null, true, 15, false),
            new RY_DataItemDefineString("Password", null, true, 40, false),
            new RY_DataItemDefineString("Acct_Email", null, true, 200, false),
            new RY_DataItemDefineBoolean("Acct_Email_Certify", null, true));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_UserIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public void setIOID_Person(DataIOIdentity value) {
        setValueByKey("Person_ID", value);
    }

    public void setUserID(R_String_Value value) {
        setValueByKey("User_ID", value);
    }

    public R_String_Value getUserID() {
        return getValueByKey("User_ID", R_String_Value.class);
    }

    public void setPassword(R_String_Value value) {
        setValueByKey("Password", value);
    }

    public R_String_Value getPassword() {
        return getValueByKey("Password", R_String_Value.class);
    }

    public R_String_Value getAcctEmail() {
        return getValueByKey("Acct_Email", R_String_Value.class);
    }
}
