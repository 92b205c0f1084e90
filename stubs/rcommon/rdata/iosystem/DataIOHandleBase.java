// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosystem;

import rcommon.rerror.RErrorManager;
import rcommon.rerror.RErrorSupportObject;

/**
 * Handle passed to the storage operations: it collects errors and carries the lock ID and the
 * flag that makes a load read the locked copy.
 */
public class DataIOHandleBase extends RErrorSupportObject {

    private DataIOIdentity lockIOID = null;
    private boolean loadLock = false;

    public DataIOHandleBase() {
    }

    // Never null: a manager is created and kept on first use.
    @Override
    public RErrorManager getErrorManager() {
        RErrorManager errMan = super.getErrorManager();
        if (errMan == null) {
            errMan = new RErrorManager();
            setErrorManager(errMan);
        }
        return errMan;
    }

    public DataIOIdentity getLockIOID() {
        return lockIOID;
    }

    public void setLockIOID(DataIOIdentity id) {
        this.lockIOID = id;
    }

    public boolean isLoadLock() {
        return loadLock;
    }

    public void setLoadLock(boolean loadLock) {
        this.loadLock = loadLock;
    }
}
