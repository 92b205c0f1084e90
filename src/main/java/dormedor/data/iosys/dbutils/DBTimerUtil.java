/*
 * Gives the timer I/O utility its storage by building a new timer table through its factory on
 * every call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilTimer;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_TimerTB;

public class DBTimerUtil extends DataIOUtilTimer{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_TimerTB getDataTable()
    {
        return RY_TimerTB.createInstance();
    }
}
