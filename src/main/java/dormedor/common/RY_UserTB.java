/*
 * Describes the User table. The factory runs initCols, Person_ID becomes a foreign key to the
 * person table, and User_ID and Acct_Email each get an index built with a true flag. Columns are
 * resolved through accessors keyed by fixed strings.
 */
package dormedor.common;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_UserIOData;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

public class RY_UserTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "User";

    /**
     * The constructor is private, so every instance is created here with initCols already run.
     */
    public static RY_UserTB createInstance()
    {
        RY_UserTB myTB = new RY_UserTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_UserTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_UserIOData();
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
            // Ties each user row's Person_ID to the person table, which in turn references contact
            // info through its own foreign key.
            foreignKeyList.add(new RY_DBForeignKey(RY_PersonTB.createInstance(), this.getColPersonID()));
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
            // Unlike the other tables in this set, these two indexes use the constructor that
            // takes a boolean first, passed as true.
            indexList.add(new RY_DBIndexKey(true, this.getColUserID()));
            indexList.add(new RY_DBIndexKey(true, this.getColAccountEmail()));
        }
        return indexList;
    }

    public RY_DBColumnBase getColPersonID()
    {
        return this.getColumnByKey("Person_ID");
    }
    public RY_DBColumnBase getColUserID()
    {
        return this.getColumnByKey("User_ID");
    }
    public RY_DBColumnBase getColPassowrd()
    {
        return this.getColumnByKey("Password");
    }
    public RY_DBColumnBase getColAccountEmail()
    {
        return this.getColumnByKey("Acct_Email");
    }
    public RY_DBColumnBase getColAccountEmailIDCertify()
    {
        return this.getColumnByKey("Acct_Email_Certify");
    }
}
