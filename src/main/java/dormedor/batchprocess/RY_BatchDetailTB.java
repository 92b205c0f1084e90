/*
 * Describes the BATCH_Status table, which holds one row per batch task. Each row has a BATCH_ID
 * linking it to a row of the BATCH table defined by RY_BatchTB, plus a reference code, a status
 * code, a message and an error code. Instances come only from createInstance, which fills the
 * column fields. The index and foreign-key lists are then built from those fields on each request,
 * adding to what the RY_DBBackupedTable base supplies.
 */
package dormedor.batchprocess;

import java.util.ArrayList;
import java.util.List;

import rcommon.rdata.common.RY_IODataBase;

import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableConstant;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;

public class RY_BatchDetailTB extends RY_DBBackupedTable {

    public final static String TB_NAME = "BATCH_Status";

    public final static String FN_BATCH_ID = "BATCH_ID";
    public final static String FN_REFERENCE_ID = "Reference_Code";
    public final static String FN_STATUS_CODE = "Status_Code";
    public final static String FN_MESSAGE = "Message";
    public final static String FN_ERROR_CODE = "Error_Code";

    public final static String FN_BATCH_ID_DES = "Related Batch Table ID";
    public final static String FN_REFERENCE_ID_DES = "Task Referenece Code";
    public final static String FN_MESSAGE_DES = "Task message";
    public final static String FN_ERROR_CODE_DES = "Error Code";

    protected RY_DBColumnBase colBatchID = null;
    protected RY_DBColumnBase colReferenceID = null;
    protected RY_DBColumnBase colStatusCode = null;
    protected RY_DBColumnBase colNote = null;
    protected RY_DBColumnBase colErrorCode = null;

    /**
     * Private so that every instance goes through createInstance and has its columns set.
     */
    private RY_BatchDetailTB() {
    }

    static public RY_BatchDetailTB createInstance() {
        RY_BatchDetailTB tb = new RY_BatchDetailTB();
        if (tb != null) {
            // The column fields stay null until this runs, so without it getIndexList and
            // getForeignKeyList would build keys from null columns.
            tb.initCols();
        }
        return tb;
    }

    @Override
    protected void initCols() {
        // Base columns are created first, then the five columns of this table.
        super.initCols();

        colBatchID = createIDCol(FN_BATCH_ID, false, FN_BATCH_ID_DES);
        colReferenceID = createStringCol(FN_REFERENCE_ID, 20, FN_REFERENCE_ID_DES);
        // The status column takes its description from BatchTaskStatusCode rather than from a
        // fixed string.
        colStatusCode = createIntCol(FN_STATUS_CODE, RY_DBTableConstant.COL_SIZE_INT_ONE_DIGIT, BatchTaskStatusCode.getDefineDesc());
        colNote = createStringCol(FN_MESSAGE, 50, FN_MESSAGE_DES);
        colErrorCode = createIntCol(FN_ERROR_CODE, 3, FN_ERROR_CODE_DES);
    }

    @Override
    protected String getTableBaseName() {
        return TB_NAME;
    }

    @Override
    public List<RY_DBIndexKey> getIndexList() {
        // Takes the base list, or a new one from createIndexList if the base has none. It then
        // appends three indexes, led by batch ID, status code and reference code in turn, on every
        // call.
        List<RY_DBIndexKey> nList = super.getIndexList();
        if (nList == null) {
            nList = createIndexList();
        }
        if (nList != null) {
            nList.add(new RY_DBIndexKey(colBatchID, colStatusCode, colReferenceID));
            nList.add(new RY_DBIndexKey(colStatusCode, colReferenceID));
            nList.add(new RY_DBIndexKey(colReferenceID));
        }
        return nList;
    }

    @Override
    public List<RY_DBForeignKey> getForeignKeyList() {
        List<RY_DBForeignKey> foreignKeyList = super.getForeignKeyList();
        if (foreignKeyList == null) {
            foreignKeyList = new ArrayList<RY_DBForeignKey>();
        }
        if (foreignKeyList != null) {
            // colBatchID references a newly created RY_BatchTB instance, one per call.
            foreignKeyList.add(new RY_DBForeignKey(RY_BatchTB.createInstance(), colBatchID));
        }
        return foreignKeyList;
    }

    public RY_DBColumnBase getColBatchID() {
        return colBatchID;
    }

    public RY_DBColumnBase getColReferenceID() {
        return colReferenceID;
    }

    public RY_DBColumnBase getColStatusCode() {
        return colStatusCode;
    }

    public RY_DBColumnBase getColNote() {
        return colNote;
    }

    public RY_DBColumnBase getColErrorCode() {
        return colErrorCode;
    }

    @Override
    protected RY_IODataBase getIOData() {
        // Returns a new RY_IODataBase on every call.
        return new RY_IODataBase();
    }

}
