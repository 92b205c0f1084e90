package dormedor.common;

import rcommon.rdata.common.RY_ContactInfoIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;

/**
 * Contact info table definition. It holds only the base columns; person, phone, address,
 * company and email rows point to it through their Contact_ID.
 */
public class RY_ContactInfoTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "ContactInfo";

    public static RY_ContactInfoTB createInstance()
    {
        // The constructor is private, so every definition comes from here with its columns set up.
        RY_ContactInfoTB myTB = new RY_ContactInfoTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_ContactInfoTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        // Returns a new, empty record on every call.
        return new RY_ContactInfoIOData();
    }
}
