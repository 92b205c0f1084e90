/*
 * Declares the comment table as a backed-up table mapped to RY_CommentsIOData, with one getter for
 * its comment text column.
 */
package dormedor.common;

import rcommon.rdata.common.RY_CommentsIOData;
import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.column.RY_DBColumnBase;

/**
 * Comment table definition. Each row holds one comment text.
 */
public class RY_CommentTB extends RY_DBBackupedTable{

    public static final String TB_NAME = "Comment";

    public static RY_CommentTB createInstance()
    {
        RY_CommentTB myTB = new RY_CommentTB();
        if(myTB != null)
        {
            myTB.initCols();
        }
        return myTB;
    }

    private RY_CommentTB() {
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_CommentsIOData();
    }

    /**
     * The getter name differs from its key: the column is looked up under "Comments".
     */
    public RY_DBColumnBase getColCommData()
    {
        return this.getColumnByKey("Comments");
    }
}
