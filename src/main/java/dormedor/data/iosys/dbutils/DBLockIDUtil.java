/*
 * Subclasses the base data I/O utility directly and overrides only getIODataStorage, which throws
 * UnsupportedOperationException on every call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosystem.DataIOUtilsBase;
import rcommon.rdata.structure.RY_IODataStorage;

public class DBLockIDUtil extends DataIOUtilsBase{

    @Override
    public RY_IODataStorage getIODataStorage() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
