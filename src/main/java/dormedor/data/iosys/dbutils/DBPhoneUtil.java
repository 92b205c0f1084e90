/*
 * Gives the phone I/O utility its storage by building a new phone table through its factory on
 * every call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilPhone;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_PhoneTB;

public class DBPhoneUtil extends DataIOUtilPhone{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_PhoneTB getDataTable()
    {
        return RY_PhoneTB.createInstance();
    }
}
