// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.HashMap;

import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineString;

/**
 * Comment text.
 */
public class RY_CommentsIOData extends RY_IODataBase {

    private static final ArrayList<RY_DataItemDefine> DEFINES = withBaseDefines(
            new RY_DataItemDefineString("Comments", null, true, 80, false));
    private static final HashMap<String, Integer> INDEX_MAP = indexMapOf(DEFINES);

    public RY_CommentsIOData() {
        super(DEFINES, INDEX_MAP);
    }

    public void setComments(R_String_Value value) {
        setValueByKey("Comments", value);
    }
}
