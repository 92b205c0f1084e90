/*
 * Binds the address I/O utility to storage: getIODataStorage returns a freshly created address
 * table, built through its factory on every call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilAddress;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_AddressTB;

public class DBAddressUtil extends DataIOUtilAddress{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_AddressTB getDataTable()
    {
        return RY_AddressTB.createInstance();
    }

}
