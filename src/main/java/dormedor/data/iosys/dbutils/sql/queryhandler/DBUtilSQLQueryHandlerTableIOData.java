/*
 * Hands each query-result row to a table chosen by the caller, which copies the columns into one
 * caller-supplied data object through fillQueryDataByCols. Both setTable and setLoadData must be
 * called before the query runs. While either is null, rows are skipped, and with several rows each
 * one refills the same object.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.database.rsqlbase.RY_SQLQueryHandler;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;

public class DBUtilSQLQueryHandlerTableIOData extends RY_SQLQueryHandler {

    private RY_IODataObjectBase loadData = null;
    private RY_DBTableBase table = null;
    
    public DBUtilSQLQueryHandlerTableIOData() {
        
    }

    public RY_IODataObjectBase getLoadData() {
        return loadData;
    }

    public void setLoadData(RY_IODataObjectBase loadData) {
        this.loadData = loadData;
    }

    public RY_DBTableBase getTable() {
        return table;
    }

    public void setTable(RY_DBTableBase table) {
        this.table = table;
    }
    
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {

        RY_DBTableBase table = this.getTable();
        RY_IODataObjectBase data = this.getLoadData();
        if (( data != null ) && ( table != null )) {
            // Unlike the per-table handlers, this handler keeps no row counter and sets no
            // identity itself; all column handling is left to the table.
            table.fillQueryDataByCols(result, data, null);
        }
    }

    
}
