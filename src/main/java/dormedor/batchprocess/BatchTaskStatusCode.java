/*
 * Defines the three batch task status codes (pending, success and failed) and registers each one
 * with its description in the base enum type when an instance is built.
 */
package dormedor.batchprocess;

import rcommon.rdata.datatypes.enumtype.RDataEnumType;

public class BatchTaskStatusCode extends RDataEnumType {

    public final static int TASK_STATUS_PENDING = 1;
    public final static int TASK_STATUS_SUCCESS = 2;
    public final static int TASK_STATUS_FAILED = 3;

    public final static String DEC_TASK_STATUS_PENDING = "Task is pending for process";
    public final static String DEC_TASK_STATUS_SUCCESS = "Task processed and successed";
    public final static String DEC_TASK_STATUS_FAILED = "Task processed and failed";

    public BatchTaskStatusCode() {
        init();
    }

    private void init() {
        addItem(TASK_STATUS_PENDING, DEC_TASK_STATUS_PENDING);
        addItem(TASK_STATUS_SUCCESS, DEC_TASK_STATUS_SUCCESS);
        addItem(TASK_STATUS_FAILED, DEC_TASK_STATUS_FAILED);
    }

    /**
     * Builds a fresh instance on each call and returns its type description, which
     * RY_BatchDetailTB uses as the status column's description.
     */
    public static String getDefineDesc() {
        BatchTaskStatusCode nData = new BatchTaskStatusCode();
        if (nData != null) {
            return nData.getTypeDescription();
        }
        return null;
    }

}
