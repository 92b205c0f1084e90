/*
 * Declares the bank account table as a backed-up table mapped to RY_BankAccountIOData, with no
 * column getters or key overrides of its own.
 */
package dormedor.common;

import rcommon.rdata.common.RY_BankAccountIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;

/**
 * Bank account table definition. It holds only the base columns.
 */
public class RY_BankAccountTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "BankAccount";

    /**
     * The only way to build the table; initCols runs before the instance is returned.
     */
    public static RY_BankAccountTB createInstance()
    {
        RY_BankAccountTB myTB = new RY_BankAccountTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_BankAccountTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_BankAccountIOData();
    }
}
