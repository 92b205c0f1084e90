package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_CompanyIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;

/**
 * Company table definition. A company links to its address row through Address_ID and to a
 * contact info row through Contact_ID.
 */
public class RY_CompanyTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Company";

    public static RY_CompanyTB createInstance()
    {
        // The constructor is private, so every definition comes from here with its columns set up.
        RY_CompanyTB myTB = new RY_CompanyTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_CompanyTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_CompanyIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        // Keeps the parent's foreign keys. A null from the parent becomes an empty list before the
        // address and contact links are added.
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        // There is no getIndexList override, so Address_ID and Contact_ID get only the parent's
        // indexes.
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            // Each call builds new Address and ContactInfo definitions as the referenced tables.
            foreignKeyList.add(new RY_DBForeignKey(RY_AddressTB.createInstance(), this.getColAddressID()));
            foreignKeyList.add(new RY_DBForeignKey(RY_ContactInfoTB.createInstance(), this.getColContactInfoID()));
        }
        return foreignKeyList;
    }

    public RY_DBColumnBase getColAddressID()
    {
        return this.getColumnByKey("Address_ID");
    }
    /**
     * Named for contact info, but it reads the column registered under key Contact_ID.
     */
    public RY_DBColumnBase getColContactInfoID()
    {
        return this.getColumnByKey("Contact_ID");
    }
    public RY_DBColumnBase getColCompanyName()
    {
        return this.getColumnByKey("Company_Name");
    }
    public RY_DBColumnBase getColCompanyCode()
    {
        return this.getColumnByKey("Company_Code");
    }
}
