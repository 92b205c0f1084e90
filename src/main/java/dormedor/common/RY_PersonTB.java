/*
 * Describes the Person table. A private constructor forces construction through the factory, which
 * runs initCols before returning the instance. The key methods extend the superclass lists with a
 * foreign key to the contact info table and three indexes on name and SSN columns. The key methods
 * reach columns only through the accessors below, each of which looks up its column by a fixed
 * string key.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PersonIOData;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

public class RY_PersonTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Person";
    private static final String GENDER_DES = "0 or null is unknow, 1 - M, 2 - F";

    /**
     * The constructor is private, so every instance comes from here with its columns already set
     * up by initCols.
     */
    public static RY_PersonTB createInstance()
    {
        RY_PersonTB myTB = new RY_PersonTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_PersonTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_PersonIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        // Extends the superclass keys rather than replacing them, and a null list from the
        // superclass becomes a new empty list.
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            // Contact_ID refers to a contact info table instance that is created anew on each
            // call.
            foreignKeyList.add(new RY_DBForeignKey(RY_ContactInfoTB.createInstance(), this.getColContactInfoID()));
        }
        return foreignKeyList;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        List<RY_DBIndexKey> indexList = super.getIndexList();
        if(indexList == null)
        {
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            indexList.add(new RY_DBIndexKey(this.getColFirstName()));
            // Last_Name is passed first and First_Name second, which makes this an index separate
            // from the single First_Name index above.
            indexList.add(new RY_DBIndexKey(this.getColLastName(),this.getColFirstName()));
            indexList.add(new RY_DBIndexKey(this.getColSSN()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColFirstName()
    {
        return this.getColumnByKey("First_Name");
    }
    public RY_DBColumnBase getColMiddleName()
    {
        return this.getColumnByKey("Middle_Name");
    }
    public RY_DBColumnBase getColLastName()
    {
        return this.getColumnByKey("Last_Name");
    }
    public RY_DBColumnBase getColSuffix()
    {
        return this.getColumnByKey("Suffix");
    }
    public RY_DBColumnBase getColDOB()
    {
        return this.getColumnByKey("Date_Of_Birth");
    }
    public RY_DBColumnBase getColGender()
    {
        return this.getColumnByKey("Gender");
    }
    public RY_DBColumnBase getColSSN()
    {
        return this.getColumnByKey("SSN");
    }
    public RY_DBColumnBase getColContactInfoID()
    {
        return this.getColumnByKey("Contact_ID");
    }
}
