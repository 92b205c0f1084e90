/*
 * Describes the Property table. The factory runs initCols, Address_ID becomes a foreign key to a
 * new address table instance, and five single-column indexes are added to the superclass ones.
 * Each column accessor resolves its column by a fixed string key, and the key methods use only
 * these accessors.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_PropertyIOData;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

public class RY_PropertyTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Property";

    /**
     * The constructor is private, so this factory is where every instance gets its columns through
     * initCols.
     */
    public static RY_PropertyTB createInstance()
    {
        RY_PropertyTB myTB = new RY_PropertyTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_PropertyTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_PropertyIOData();
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if(foreignKeyList == null)
        {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }

        if(foreignKeyList != null)
        {
            // A new address table instance is created on every call to serve as the referenced
            // table.
            foreignKeyList.add(new RY_DBForeignKey(RY_AddressTB.createInstance(), this.getColAddressID()));
        }
        return foreignKeyList;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        // Starts from the superclass indexes or, when there are none, from createIndexList.
        List<RY_DBIndexKey> indexList = super.getIndexList();
        if(indexList == null)
        {
            indexList = this.createIndexList();
        }

        if(indexList != null)
        {
            // Each of the five columns gets its own single-column index rather than one shared
            // index.
            indexList.add(new RY_DBIndexKey(this.getColAddressID()));
            indexList.add(new RY_DBIndexKey(this.getColPropertyType()));
            indexList.add(new RY_DBIndexKey(this.getColYearBuild()));
            indexList.add(new RY_DBIndexKey(this.getColSQFT()));
            indexList.add(new RY_DBIndexKey(this.getColLotSQFT()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColAddressID()
    {
        return this.getColumnByKey("Address_ID");
    }
    public RY_DBColumnBase getColPropertyType()
    {
        return this.getColumnByKey("Property_Type");
    }
    public RY_DBColumnBase getColYearBuild()
    {
        return this.getColumnByKey("Year_Build");
    }
    public RY_DBColumnBase getColSQFT()
    {
        return this.getColumnByKey("SQFT");
    }
    public RY_DBColumnBase getColLotSQFT()
    {
        return this.getColumnByKey("Lot_SQFT");
    }
}
