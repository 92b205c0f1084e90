// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

import rcommon.rdata.iosys.db.DataDBIOIdentity;

/**
 * A user found by a lookup, known by its record ID.
 */
public class RY_User {

    private DataDBIOIdentity userIOID = null;

    public RY_User() {
    }

    public DataDBIOIdentity getUserIOID() {
        return userIOID;
    }

    public void setUserIOID(DataDBIOIdentity userIOID) {
        this.userIOID = userIOID;
    }
}
