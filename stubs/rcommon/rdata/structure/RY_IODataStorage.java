// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.structure;

import java.util.List;

import rcommon.rdata.iosystem.DataIOHandleBase;

/**
 * Storage of one kind of data: creates blank data and saves, updates, loads, locks and lists it.
 */
public interface RY_IODataStorage {

    RY_IODataObjectBase createIOData();

    RY_IODataObjectBase createDataObject();

    boolean doSaveNew(RY_IODataObjectBase data, DataIOHandleBase saveHandle);

    boolean doUpdate(RY_IODataObjectBase data, DataIOHandleBase saveHandle);

    boolean doLoad(RY_IODataObjectBase data, DataIOHandleBase saveHandle);

    // Rows changed by the lock: 0 when already locked, -1 when it cannot lock.
    int doLock(RY_IODataObjectBase data, DataIOHandleBase saveHandle);

    List<RY_IODataObjectBase> doLoadList(RY_IODataObjectBase data, DataIOHandleBase saveHandle);
}
