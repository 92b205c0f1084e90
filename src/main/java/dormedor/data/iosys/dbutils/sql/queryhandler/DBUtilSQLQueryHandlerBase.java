/*
 * Supplies the shared per-row step that copies one query-result row into a single data object,
 * plus helpers that read a named column into typed value wrappers. A caller sets the target with
 * setLoadIOData, and each subclass picks its table by overriding getTable. Each row call counts
 * the row and then copies the identity column, or the backup timer and status columns, when the
 * table has them. Subclasses call this step first and then add their own columns. While getTable
 * returns null, as it does here, only the counter moves.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.database.rsqlbase.RY_SQLQueryHandler;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBBackupedTable;
import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableID;
import dormedor.column.RY_DBColumnBase;

public class DBUtilSQLQueryHandlerBase extends RY_SQLQueryHandler {

    /**
     * The single object that every row writes into. The handler does not create it, so rows add no
     * data until setLoadIOData is called.
     */
    private RY_IODataBase loadData = null;
    /**
     * Counts calls to the row step, including rows whose data were skipped. setRowCount can set it
     * back before the handler is reused.
     */
    private int rowCount = 0; 
    
    public DBUtilSQLQueryHandlerBase() {
        
    }
    
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        
        rowCount++;
        
        RY_DBTableBase table = getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                // The identity check and the backup check are separate, so a table that is of both
                // types gets all three fields filled.
                if ( table instanceof RY_DBTableID ) {
                    RY_DBTableID idTable = (RY_DBTableID)table; 
                    RY_DBColumnBase col = idTable.getColID();
                    DataIOIdentity ioID = this.getQueryIOIDFromResult(result, col);
                    loadData.setIoID(ioID);
                }

                if ( table instanceof RY_DBBackupedTable) {
                    RY_DBBackupedTable dataTable = (RY_DBBackupedTable)table;
                    RY_DBColumnBase timeCol = dataTable.getColTimerID();
                    DataIOIdentity ioID = this.getQueryIOIDFromResult(result, timeCol);
                    loadData.setIOID_Timer(ioID);

                    RY_DBColumnBase statusCol = dataTable.getColStatus();
                    R_Int_Value status = this.getQueryIntegerFromResult(result, statusCol);
                    loadData.setStatus_value(status);
                }

            }
        }
        
    }
    
    protected RY_DBTableBase getTable() {
        return null;
    }
    
    
    public RY_IODataBase getLoadIOData() {
        return loadData;
    }
    
    public void setLoadIOData(RY_IODataBase data) {
        this.loadData = data;
    }
    
    /**
     * An SQL NULL column becomes an identity built from null. A null result, a null column or any
     * exception during the read, such as an unknown column name, returns null itself.
     */
    protected DataIOIdentity   getQueryIOIDFromResult( ResultSet result, RY_DBColumnBase col)
        throws Exception {
        if ( result != null ) {
            if ( col != null ) {
                try {
                    // getObject is checked first because getLong returns 0 for SQL NULL, which
                    // could not be told apart from a real identity of 0.
                    if ( result.getObject(col.getColName()) != null ){
                        Long ioIDValue = result.getLong(col.getColName());
                        return DataDBIOIdentity.createIOIdentify(ioIDValue);
                    } else {
                        return DataDBIOIdentity.createIOIdentify(null);
                    }
                } catch ( Exception e ) {
                    return null;
                }
            }
        }
        
        return null;
    }
    
    protected R_Int_Value getQueryIntegerFromResult( ResultSet result, RY_DBColumnBase col) {
        if ( result != null ) {
            if ( col != null ) {
                try {
                    R_Int_Value value = new R_Int_Value();
                    // As with identities, this check keeps SQL NULL apart from a stored 0. For
                    // example, a NULL status yields a wrapper holding null rather than 0.
                    if ( result.getObject(col.getColName()) != null ) {
                        int intvalue = result.getInt(col.getColName());
                        
                        value.setValue(intvalue);
                    } else {
                        value.setValue(null);
                    }

                    return value;
                } catch ( Exception e ) {
                    return null;
                }
            }
        }
        
        return null;
    }

    protected R_String_Value getQueryStringFromResult( ResultSet result, RY_DBColumnBase col) {
        if (( result != null ) && ( col != null )) {
            try {
                // getString, getDate and getBigDecimal already return null for SQL NULL, so these
                // three helpers need no separate check. Any exception is swallowed and null is
                // returned.
                String str = result.getString(col.getColName());
                R_String_Value value = new R_String_Value();
                value.setValue(str);
                return value;
            } catch ( Exception e ) {
            }            
        } 
        return null;
    }
    

    protected R_Date_Value getQueryDateFromResult( ResultSet result, RY_DBColumnBase col) {
        if (( result != null ) && ( col != null )) {
            try {
                R_Date_Value value = new R_Date_Value();
                value.setValue(result.getDate(col.getColName()));
                return value;
            } catch ( Exception e ) {
            }            
        } 
        return null;
    }
    
    protected R_BigDecimal_Value getQueryBigDecimalFromResult( ResultSet result, RY_DBColumnBase col) {
        if (( result != null ) && ( col != null )) {
            try {
                R_BigDecimal_Value value = new R_BigDecimal_Value();
                value.setValue(result.getBigDecimal(col.getColName()));
                return value;
            } catch ( Exception e ) {
            }            
        } 
        return null;
    }
    
    
    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
