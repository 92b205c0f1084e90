// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineDate;
import rcommon.rdata.define.RY_DataItemDefineDecimal;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.define.RY_DataItemDefineString;
import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * Appraisal: value, date, appraiser type and the property, company and appraiser references.
 */
public class RY_AppraisalIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineDecimal("Appr_Value", "Appraisal value", true, 13, 2),
            new RY_DataItemDefineDate("Appr_Date", "Appraisal Date", true),
            new RY_DataItemDefineInteger("Appraiser_Type", null, true, 2),
            new RY_DataItemDefineString("Other_Type_Desc", null, true, 80, false),
            new RY_DataItemDefineID("Property_ID", "Reference ID of Property table", true, false),
            new RY_DataItemDefineID("Company_ID", "Reference ID of Company table", true, false),
            new RY_DataItemDefineID("Appraiser_ID", "Reference ID of Person table", true, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_AppraisalIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public void setApprValue(R_BigDecimal_Value value) {
        setValueByKey("Appr_Value", value);
    }

    public void setApprDate(R_Date_Value value) {
        setValueByKey("Appr_Date", value);
    }

    public void setType(R_Int_Value value) {
        setValueByKey("Appraiser_Type", value);
    }

    public void setOtherTypeDesc(R_String_Value value) {
        setValueByKey("Other_Type_Desc", value);
    }

    public void setPropertyIOID(DataIOIdentity value) {
        setValueByKey("Property_ID", value);
    }

    public void setApprCompIOID(DataIOIdentity value) {
        setValueByKey("Company_ID", value);
    }

    public void setAppraiserIOID(DataIOIdentity value) {
        setValueByKey("Appraiser_ID", value);
    }
}
