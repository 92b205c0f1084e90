/*
 * Connects the bank account I/O utility to the database by returning a newly built bank account
 * table whenever storage is requested.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilBankAccout;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_BankAccountTB;

public class DBBankAccountUtil extends DataIOUtilBankAccout{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_BankAccountTB getDataTable()
    {
        return RY_BankAccountTB.createInstance();
    }
}
