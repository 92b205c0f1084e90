/*
 * Gives the person I/O utility its storage, returning a new person table from its factory on each
 * getIODataStorage call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilPerson;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_PersonTB;

public class DBPersonUtil extends DataIOUtilPerson{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_PersonTB getDataTable()
    {
        return RY_PersonTB.createInstance();
    }
}
