/*
 * Describes the Phone table in the same pattern as the other backed-up tables here: the factory
 * runs initCols, Contact_ID becomes a foreign key to the contact info table, and Phone_Number and
 * Contact_ID each get a single-column index.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PhoneIOData;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

public class RY_PhoneTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Phone";

    /**
     * This is the only way to build the table, since the constructor is private, and the columns
     * are initialised before the instance is returned.
     */
    public static RY_PhoneTB createInstance()
    {
        RY_PhoneTB myTB = new RY_PhoneTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_PhoneTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_PhoneIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        // Extends rather than replaces the superclass keys, and a null list from the superclass
        // becomes a new empty list.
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
        // The index list comes from createIndexList when the superclass supplies none, and then
        // gets two single-column indexes.
        List<RY_DBIndexKey> indexList = super.getIndexList();
        if(indexList == null)
        {
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            indexList.add(new RY_DBIndexKey(this.getColPhoneNumber()));
            indexList.add(new RY_DBIndexKey(this.getColContactID()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColPhoneType()
    {
        return this.getColumnByKey("Phone_Type");
    }
    public RY_DBColumnBase getColPhoneNumber()
    {
        return this.getColumnByKey("Phone_Number");
    }
    public RY_DBColumnBase getColPhoneExt()
    {
        return this.getColumnByKey("Phone_Ext");
    }
    public RY_DBColumnBase getColContactID()
    {
        return this.getColumnByKey("Contact_ID");
    }
}
