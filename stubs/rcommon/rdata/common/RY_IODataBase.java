// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;
import rcommon.rdata.structure.RY_IODataObjectStatus;
import rcommon.rdata.structure.RY_IODataObjectTimer;

/**
 * Data object with one value slot per field define, in define order. The defines are the four
 * base fields (ID, Timer_ID, Status, LOCKID) followed by the subclass's own; a field's key is its
 * define title, which is also its column name.
 * <p>
 * A subclass keeps its define list and index map in static fields and passes them to the
 * protected constructor:
 * <pre>
 * private static final ArrayList&lt;RY_DataItemDefine&gt; DEFINES = withBaseDefines(own defines...);
 * private static final HashMap&lt;String, Integer&gt; INDEX_MAP = indexMapOf(DEFINES);
 * public RY_XxxIOData() { super(DEFINES, INDEX_MAP); }
 * </pre>
 */
public class RY_IODataBase extends RY_IODataObjectBase implements RY_IODataObjectTimer, RY_IODataObjectStatus {

    private static final String KEY_ID = "ID";
    private static final String KEY_TIMER_ID = "Timer_ID";
    private static final String KEY_STATUS = "Status";
    private static final String KEY_LOCKID = "LOCKID";

    private static final ArrayList<RY_DataItemDefine> BASE_DEFINES = withBaseDefines();
    private static final HashMap<String, Integer> BASE_INDEX_MAP = indexMapOf(BASE_DEFINES);

    // Shared per class; never changed after construction.
    private final ArrayList<RY_DataItemDefine> defines;
    private final HashMap<String, Integer> indexMap;
    private final R_TypeValueBase[] values;

    public RY_IODataBase() {
        this(BASE_DEFINES, BASE_INDEX_MAP);
    }

    protected RY_IODataBase(ArrayList<RY_DataItemDefine> defines, HashMap<String, Integer> indexMap) {
        this.defines = defines;
        this.indexMap = indexMap;
        this.values = new R_TypeValueBase[defines.size()];
    }

    // The base defines followed by the given ones.
    protected static ArrayList<RY_DataItemDefine> withBaseDefines(RY_DataItemDefine... own) {
        ArrayList<RY_DataItemDefine> list = new ArrayList<RY_DataItemDefine>();
        list.add(new RY_DataItemDefineID(KEY_ID, "Table ID Column for Primary Key", false, true));
        list.add(new RY_DataItemDefineID(KEY_TIMER_ID, "Reference ID of timer table", true, false));
        list.add(new RY_DataItemDefineInteger(KEY_STATUS, "Record Status Column", true, 1));
        list.add(new RY_DataItemDefineInteger(KEY_LOCKID, null, true, 10));
        list.addAll(Arrays.asList(own));
        return list;
    }

    // Key (define title) to position.
    protected static HashMap<String, Integer> indexMapOf(List<RY_DataItemDefine> defines) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < defines.size(); i++) {
            map.put(defines.get(i).getTitle(), i);
        }
        return map;
    }

    public ArrayList<RY_DataItemDefine> getDefinedList() {
        return defines;
    }

    public HashMap<String, Integer> getIndexMap() {
        return indexMap;
    }

    // Null for an unset slot and for an index outside the slots.
    public R_TypeValueBase getValueByIndex(int index) {
        if (index >= 0 && index < values.length) {
            return values[index];
        }
        return null;
    }

    // An index outside the slots is ignored.
    @Override
    public void setValueByIndex(int index, R_TypeValueBase value) {
        if (index >= 0 && index < values.length) {
            values[index] = value;
        }
    }

    @Override
    public ArrayList<R_TypeValueBase> getDataList() {
        return new ArrayList<R_TypeValueBase>(Arrays.asList(values));
    }

    // The slot of key, or null when it is unset or not of the given type.
    protected <T extends R_TypeValueBase> T getValueByKey(String key, Class<T> type) {
        Integer index = indexMap.get(key);
        if (index != null) {
            R_TypeValueBase value = values[index];
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        return null;
    }

    protected void setValueByKey(String key, R_TypeValueBase value) {
        Integer index = indexMap.get(key);
        if (index != null) {
            values[index] = value;
        }
    }

    @Override
    public DataIOIdentity getIoID() {
        return getValueByKey(KEY_ID, DataIOIdentity.class);
    }

    @Override
    public void setIoID(DataIOIdentity id) {
        setValueByKey(KEY_ID, id);
    }

    @Override
    public void setIOID_Timer(DataIOIdentity timerID) {
        setValueByKey(KEY_TIMER_ID, timerID);
    }

    @Override
    public void setStatus_value(R_Int_Value status) {
        setValueByKey(KEY_STATUS, status);
    }

    public R_Int_Value getLockID() {
        return getValueByKey(KEY_LOCKID, R_Int_Value.class);
    }
}
