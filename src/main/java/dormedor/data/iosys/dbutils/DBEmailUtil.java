/*
 * Gives the email I/O utility its storage by building a new email table through its factory on
 * every call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilEmail;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_EmailTB;

public class DBEmailUtil extends DataIOUtilEmail{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_EmailTB getDataTable()
    {
        return RY_EmailTB.createInstance();
    }
}
