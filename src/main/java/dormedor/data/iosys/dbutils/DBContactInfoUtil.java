/*
 * Gives the contact I/O utility its storage, returning a new contact info table from its factory
 * on each getIODataStorage call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilContact;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_ContactInfoTB;

public class DBContactInfoUtil extends DataIOUtilContact{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_ContactInfoTB getDataTable()
    {
        return RY_ContactInfoTB.createInstance();
    }
}
