// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.structure;

import rcommon.rdata.iosystem.DataIOIdentity;

/**
 * Data that refers to a timer record.
 */
public interface RY_IODataObjectTimer {

    void setIOID_Timer(DataIOIdentity timerID);
}
