/*
 * Gives the company I/O utility its storage, returning a company table newly created by its
 * factory on each getIODataStorage call.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilCompany;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_CompanyTB;

public class DBCompanyUtil extends DataIOUtilCompany{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_CompanyTB getDataTable()
    {
        return RY_CompanyTB.createInstance();
    }
}
