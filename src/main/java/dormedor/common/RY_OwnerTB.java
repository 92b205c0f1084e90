package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_OwnerIOData;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

/**
 * Owner table definition. A row ties a company and a user (by the user table's ID) with an owner
 * type.
 */
public class RY_OwnerTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Owner";

    public static RY_OwnerTB createInstance()
    {
        // The constructor is private, so every definition comes from here with its columns set up.
        RY_OwnerTB myTB = new RY_OwnerTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_OwnerTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_OwnerIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        // Keeps the parent's foreign keys. A null from the parent becomes an empty list before the
        // company and user links are added.
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            foreignKeyList.add(new RY_DBForeignKey(RY_CompanyTB.createInstance(), this.getColCompanyID()));
            // This foreign key ties User_ID to the user table, so the column holds that table's
            // row ID and not a login name.
            foreignKeyList.add(new RY_DBForeignKey(RY_UserTB.createInstance(), this.getColUserID()));
        }
        return foreignKeyList;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        List<RY_DBIndexKey> indexList = super.getIndexList();
        if(indexList == null)
        {
            // createIndexList supplies the list to add to when the parent returns none.
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            // Matches the load by company, user and owner type (DBSQLUtilOwnerLoadByData); with
            // Company_ID leading it also serves lookups by company alone.
            indexList.add(new RY_DBIndexKey(this.getColCompanyID(), this.getColUserID(), this.getColOwnerType()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColCompanyID()
    {
        return this.getColumnByKey("Company_ID");
    }
    public RY_DBColumnBase getColUserID()
    {
        return this.getColumnByKey("User_ID");
    }
    public RY_DBColumnBase getColOwnerType()
    {
        // Owner_Type is last in the composite index. Lookups by company, or by company and user,
        // still use the index, but lookups by User_ID alone do not.
        return this.getColumnByKey("Owner_Type");
    }
}
