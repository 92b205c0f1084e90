/*
 * Copies the comment text column of one query-result row into a comments data object, after the
 * inherited step has set identity, timer and status. The text is stored only when the loaded
 * object and the table from getTable are both of the comment types and the table reports a comment
 * column.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.rdata.common.RY_CommentsIOData;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_String_Value;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_CommentTB;

public class DBUtilSQLQueryHandlerComm extends DBUtilSQLQueryHandlerBase{

    @Override
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        super.queryProcessRowDataProcess(result, row, typeList, width, metaData);
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                if ( loadData instanceof RY_CommentsIOData == true) {
                    RY_CommentsIOData commData = (RY_CommentsIOData)loadData;
                    if ( table instanceof RY_CommentTB == true) {
                        RY_CommentTB commTable = (RY_CommentTB)table;
                        
                        RY_DBColumnBase colComm = commTable.getColCommData();
                        if ( colComm != null ) {
                            // An SQL NULL comment yields a wrapper holding null, while a failed
                            // read passes null itself to setComments.
                            R_String_Value comm = this.getQueryStringFromResult(result, colComm);
                            commData.setComments(comm);
                        }
                    }
                    
                }
            }
        }
    }

    
    @Override
    protected RY_DBTableBase getTable() {
        // Names the comment table so that the inherited step can also find its identity and backup
        // columns.
        return RY_CommentTB.createInstance();    
    }
}
