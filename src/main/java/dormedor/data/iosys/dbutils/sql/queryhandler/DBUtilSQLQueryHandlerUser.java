/*
 * Fills a user data object from one query-result row. After the inherited step sets identity,
 * timer and status, it reads the person identity, the user ID text and the password text. These
 * reads happen only when the loaded object and the table from getTable are both of the user types.
 * A column getter that returns null leaves that field untouched.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_UserTB;

public class DBUtilSQLQueryHandlerUser extends DBUtilSQLQueryHandlerBase{

    @Override
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        super.queryProcessRowDataProcess(result, row, typeList, width, metaData);
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                if ( loadData instanceof RY_UserIOData == true) {
                    RY_UserIOData userData = (RY_UserIOData)loadData;
                    if ( table instanceof RY_UserTB == true) {
                        RY_UserTB userTable = (RY_UserTB)table;
                        
                        RY_DBColumnBase colPersonID = userTable.getColPersonID();
                        if ( colPersonID != null ) {
                            DataIOIdentity personID = this.getQueryIOIDFromResult(result, colPersonID);
                            // The person link is stored as an identity, separate from the row's
                            // own identity set by the inherited step.
                            userData.setIOID_Person(personID);
                        }

                        RY_DBColumnBase colUserIOID = userTable.getColUserID();
                        if ( colUserIOID != null ) {
                            // The user ID is read as text rather than as a numeric identity.
                            R_String_Value userID = this.getQueryStringFromResult(result, colUserIOID);
                            userData.setUserID(userID);
                        }

                        RY_DBColumnBase colPwd = userTable.getColPassowrd();
                        if ( colPwd != null ) {
                            R_String_Value pwd = this.getQueryStringFromResult(result, colPwd);
                            userData.setPassword(pwd);
                        }
                    }
                    
                }
            }
        }
    }

    
    @Override
    protected RY_DBTableBase getTable() {
        // Returns the user table whose column names are used by both this override and the
        // inherited step.
        return RY_UserTB.createInstance();    
    }
}
