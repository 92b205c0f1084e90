// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * Receives the rows of a query: RY_SQLBase.DoQuery calls Star, Process and End for every row.
 */
public abstract class RY_SQLQueryHandler {

    public RY_SQLQueryHandler() {
    }

    public void queryProcessRowDataStar(ResultSet result, int row, int[] typeList, int width,
            ResultSetMetaData metaData) throws Exception {
    }

    public abstract void queryProcessRowDataProcess(ResultSet result, int row, int[] typeList,
            int width, ResultSetMetaData metaData) throws Exception;

    public void queryProcessRowDataEnd(ResultSet result, int row, int[] typeList, int width,
            ResultSetMetaData metaData) throws Exception {
    }
}
