/*
 * Declares the email table as a backed-up table linked to a contact info row. It extends the
 * parent's foreign keys with Contact_ID and its indexes with Email and Contact_ID.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_EmailIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

/**
 * Email table definition. Each address points to a contact info row through Contact_ID.
 */
public class RY_EmailTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Email";

    /**
     * The constructor is private; initCols is called on each new instance before it is handed out.
     */
    public static RY_EmailTB createInstance()
    {
        RY_EmailTB myTB = new RY_EmailTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_EmailTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_EmailIOData();
    }

    /**
     * The parent's list is kept and extended; only a null from the parent is replaced by a new
     * empty list.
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
            // Each call creates a new ContactInfo table instance as the referenced table.
            foreignKeyList.add(new RY_DBForeignKey(RY_ContactInfoTB.createInstance(), this.getColContactID()));
        }
        return foreignKeyList;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        List<RY_DBIndexKey> indexList = super.getIndexList();
        if(indexList == null)
        {
            // Same fallback as for the foreign keys, but the replacement list comes from
            // createIndexList.
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            // Users are looked up by email address, and the join to the contact goes through
            // Contact_ID.
            indexList.add(new RY_DBIndexKey(this.getColEmail()));
            indexList.add(new RY_DBIndexKey(this.getColContactID()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColEmail()
    {
        return this.getColumnByKey("Email");
    }
    public RY_DBColumnBase getColContactID()
    {
        return this.getColumnByKey("Contact_ID");
    }
}
