// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.db;

import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * Identity of a database record: its numeric ID, or null when there is none.
 */
public class DataDBIOIdentity extends DataIOIdentity {

    public DataDBIOIdentity() {
    }

    // Always returns an identity; a null id gives an identity holding null (not valid).
    public static DataDBIOIdentity createIOIdentify(Long id) {
        DataDBIOIdentity ioID = new DataDBIOIdentity();
        ioID.setDBID(id);
        return ioID;
    }

    public Long getDBID() {
        return (Long) getHeldValue();
    }

    public void setDBID(Long id) {
        setHeldValue(id);
    }
}
