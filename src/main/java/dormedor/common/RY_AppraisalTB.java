package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_AppraisalIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

/**
 * Appraisal table definition. Each row links to the appraised property, the appraising company
 * and the appraiser (a person).
 */
public class RY_AppraisalTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Appraisal";

    public static RY_AppraisalTB createInstance()
    {
        // The constructor is private, so every definition comes from here with its columns set up.
        RY_AppraisalTB myTB = new RY_AppraisalTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_AppraisalTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        // Returns a new, empty record on every call.
        return new RY_AppraisalIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        // Keeps the parent's foreign keys. A null from the parent becomes an empty list before the
        // three links are added.
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            // Each call builds new instances of the three referenced tables, one per foreign key.
            foreignKeyList.add(new RY_DBForeignKey(RY_PropertyTB.createInstance(), this.getColPropertyID()));
            foreignKeyList.add(new RY_DBForeignKey(RY_CompanyTB.createInstance(), this.getColCompanyID()));
            foreignKeyList.add(new RY_DBForeignKey(RY_PersonTB.createInstance(), this.getColAppraiserID()));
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
            // Each foreign key column gets its own index, so the appraisals of one property,
            // company or appraiser can be found without a table scan.
            indexList.add(new RY_DBIndexKey(this.getColPropertyID()));
            indexList.add(new RY_DBIndexKey(this.getColCompanyID()));
            indexList.add(new RY_DBIndexKey(this.getColAppraiserID()));
        }
        return indexList;
    }

    /**
     * Each getter finds its column by key, so the strings must match the registered keys.
     */
    public RY_DBColumnBase getColApprValue()
    {
        return this.getColumnByKey("Appr_Value");
    }
    public RY_DBColumnBase getColApprDate()
    {
        return this.getColumnByKey("Appr_Date");
    }
    public RY_DBColumnBase getColAppraiserType()
    {
        return this.getColumnByKey("Appraiser_Type");
    }
    public RY_DBColumnBase getColOtherTypeDesc()
    {
        return this.getColumnByKey("Other_Type_Desc");
    }
    public RY_DBColumnBase getColPropertyID()
    {
        return this.getColumnByKey("Property_ID");
    }
    public RY_DBColumnBase getColCompanyID()
    {
        return this.getColumnByKey("Company_ID");
    }
    /**
     * Appraiser_ID references the person table, not a separate appraiser table.
     */
    public RY_DBColumnBase getColAppraiserID()
    {
        return this.getColumnByKey("Appraiser_ID");
    }
}
