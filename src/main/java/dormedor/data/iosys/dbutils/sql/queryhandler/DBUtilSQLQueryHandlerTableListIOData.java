/*
 * Builds a list with one new data object per row of a query result. A table chosen by the caller
 * both creates each object and fills it from the row's columns. The work is done in
 * queryProcessRowDataEnd, and the start and process hooks do nothing. setTable must be called
 * before the query. getDataList returns the collected objects in the order the rows were handled.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;

import rcommon.database.rsqlbase.RY_SQLQueryHandler;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;

public class DBUtilSQLQueryHandlerTableListIOData extends RY_SQLQueryHandler {

    private List<RY_IODataObjectBase> dataList = null;
    private RY_DBTableBase table = null;
    
    public DBUtilSQLQueryHandlerTableListIOData() {
        
    }

    public RY_DBTableBase getTable() {
        return table;
    }

    public void setTable(RY_DBTableBase table) {
        this.table = table;
    }

    public void queryProcessRowDataStar(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
    }
    
    public void queryProcessRowDataEnd(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        
        // The new object is added to the list before it is filled. If filling throws, a partly
        // filled object stays in the list.
        RY_IODataObjectBase data = this.prepareNewData();
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            table.fillQueryDataByCols(result, data, null);
        }
    }
    
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        
    }
    
    
    /**
     * With no table set, this returns null and adds nothing, so queryProcessRowDataEnd then skips
     * the fill as well.
     */
    protected RY_IODataObjectBase   prepareNewData() {
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataObjectBase data = table.createIOData();
            this.addDataToList(data);
            return data;
        }
        return null;
    }

    protected boolean   addDataToList(RY_IODataObjectBase data) {
        List<RY_IODataObjectBase> dataList = this.getDataList();
        if ( dataList != null ) {
            return dataList.add(data);
        }
        
        return false;
    }
    
    
    public List<RY_IODataObjectBase> getDataList() {
        // Created on first use so it is never null, which means addDataToList always reaches the
        // add.
        if (  dataList == null ) {
            dataList = new ArrayList<RY_IODataObjectBase>();
        }
        return dataList;
    }

    
}
