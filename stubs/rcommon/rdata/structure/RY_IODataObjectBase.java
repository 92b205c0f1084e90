// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.structure;

import java.util.ArrayList;

import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * A data object made of value slots, indexed like its table's columns.
 */
public abstract class RY_IODataObjectBase {

    // The record's identity; null when not saved or loaded.
    public abstract DataIOIdentity getIoID();

    public abstract void setIoID(DataIOIdentity id);

    // The slot values in index order (null for an unset slot).
    public abstract ArrayList<R_TypeValueBase> getDataList();

    public abstract void setValueByIndex(int index, R_TypeValueBase value);
}
