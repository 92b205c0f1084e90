/*
 * Describes the BATCH table, which adds an integer batch type column and an integer batch status
 * column to the base backed-up table's columns, and indexes both. Instances come only from
 * createInstance, and RY_BatchDetailTB points its foreign key at this table.
 */
package dormedor.batchprocess;

import java.util.List;

import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableConstant;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBIndexKey;

public class RY_BatchTB extends RY_DBBackupedTable {

    public final static String TB_NAME = "BATCH";

    public final static String FN_BATCH_TYPE = "BATCH_TYPE";
    public final static String FN_BATCH_STATUS = "BATCH_STATUS";

    protected RY_DBColumnBase colBatchType = null;
    protected RY_DBColumnBase colBatchStatus = null;

    private RY_BatchTB() {
    }

    static public RY_BatchTB createInstance() {
        RY_BatchTB tb = new RY_BatchTB();
        if (tb != null) {
            tb.initCols();
        }
        return tb;
    }

    @Override
    protected void initCols() {

        super.initCols();

        // The type column allows two digits and the status column one; neither column gets a
        // description.
        colBatchType = createIntCol(FN_BATCH_TYPE, RY_DBTableConstant.COL_SIZE_INT_TWO_DIGIT, null);
        colBatchStatus = createIntCol(FN_BATCH_STATUS, RY_DBTableConstant.COL_SIZE_INT_ONE_DIGIT, null);
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {

        List<RY_DBIndexKey> nList = super.getIndexList();
        if (nList == null) {
            nList = createIndexList();
        }
        if (nList != null) {
            // The two indexes hold the same columns in opposite orders, so each column leads one
            // index.
            nList.add(new RY_DBIndexKey(colBatchType, colBatchStatus));
            nList.add(new RY_DBIndexKey(colBatchStatus, colBatchType));
        }

        return nList;
    }

    @Override
    protected RY_IODataBase getIOData() {
        return new RY_IODataBase();
    }

}
