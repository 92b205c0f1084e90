/*
 * Gives the property I/O utility its storage, returning a new property table from its factory on
 * each getIODataStorage call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilProperty;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_PropertyTB;

public class DBPropertyUtil extends DataIOUtilProperty{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_PropertyTB getDataTable()
    {
        return RY_PropertyTB.createInstance();
    }
}
