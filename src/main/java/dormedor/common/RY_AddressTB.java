/*
 * Declares the Address table as a backed-up table whose rows may hang off a contact info row. The
 * factory builds and initialises an instance. The key overrides extend the parent's foreign keys
 * and indexes with Contact_ID, and the getters fetch columns by their key names.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_AddressIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

/**
 * Address table definition. An address may point to a contact info row through Contact_ID.
 */
public class RY_AddressTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Address";

    /**
     * The constructor is private, so this factory is the only way in; initCols is called on each
     * new instance before it is returned.
     */
    public static RY_AddressTB createInstance()
    {
        RY_AddressTB myTB = new RY_AddressTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_AddressTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_AddressIOData();
    }

    /**
     * Appends to whatever list the parent returns and creates an empty list only when it returns
     * null; each call builds a new ContactInfo table instance as the target.
     */
    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            foreignKeyList.add(new RY_DBForeignKey(RY_ContactInfoTB.createInstance(), this.getColContactID()));
        }
        return foreignKeyList;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        List<RY_DBIndexKey> indexList = super.getIndexList();
        // A null list from the parent is replaced by createIndexList, so the Contact_ID index can
        // still be added.
        if(indexList == null)
        {
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            // Lets the addresses of one contact be listed without a table scan.
            indexList.add(new RY_DBIndexKey(this.getColContactID()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColAddress1()
    {
        return this.getColumnByKey("Address1");
    }
    public RY_DBColumnBase getColAddress2()
    {
        return this.getColumnByKey("Address2");
    }
    public RY_DBColumnBase getColCity()
    {
        return this.getColumnByKey("City");
    }
    public RY_DBColumnBase getColState()
    {
        return this.getColumnByKey("State");
    }
    public RY_DBColumnBase getColZip()
    {
        return this.getColumnByKey("Zip");
    }
    public RY_DBColumnBase getColContactID()
    {
        return this.getColumnByKey("Contact_ID");
    }
}
