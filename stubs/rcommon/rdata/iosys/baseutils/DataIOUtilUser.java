// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.baseutils;

import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.iosystem.DataIOUtilsBase;

/**
 * IO helper for user data, with the user lookups.
 */
public abstract class DataIOUtilUser extends DataIOUtilsBase {

    // Fills user from the row whose account email matches user's; true when found.
    public abstract boolean doLoadUserByAcctEmail(RY_UserIOData user, DataIOHandleBase ioHandle);

    // Fills user from the row whose user ID matches user's; true when found.
    public abstract boolean doLoadUserByUserID(RY_UserIOData user, DataIOHandleBase ioHandle);
}
