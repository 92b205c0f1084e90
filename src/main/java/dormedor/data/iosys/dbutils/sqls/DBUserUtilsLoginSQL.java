/*
 * Runs a login lookup that selects the ID column of the user table where the user ID and password
 * equal those of the held user. It binds those values into a prepared statement and stores the
 * found row ID as the user's database identity. GetQueryString builds a fresh DBUtilsQueryData
 * that buildStatement and loadResult then reuse, so it must run before them; otherwise they would
 * work on a new, empty query object.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import rcommon.database.rsqlbase.RY_SQLBase;
import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosys.db.DataDBIOIdentity;

import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.valuetype.RY_DBValueString;

public class DBUserUtilsLoginSQL extends RY_SQLBase
{
    /**
     * The held user's ID and password feed the conditions, and this user receives the identity; it
     * must be set before the query is built.
     */
    private RY_UserIOData user=null;
    private RY_UserTB   userTable=null;
    private DBUtilsQueryData queryData=null;

    protected String GetQueryString()
    {
        // Dropping the cached object makes getQueryData create a new one, so conditions from an
        // earlier call do not pile up.
        this.queryData = null;
        DBUtilsQueryData queryData = this.getQueryData();
        if( queryData != null && this.buildQueryData(queryData) == true ){
            return queryData.getQueryString();
        }
        return null;
    }
    
    protected boolean buildQueryData( DBUtilsQueryData queryData )
    {
        if( queryData != null ) {
            RY_UserTB queryTable = this.getUserTable();
            queryData.addQueryTable(queryTable);
            queryData.addQueryColumn(queryTable.getColID(), null);
            DBUtilsConditionColEqualImput conditionID = DBUtilsConditionColEqualImput.createCondition(queryTable.getColUserID());
            if( conditionID != null ) {
                // The user ID is turned into a plain string through R_String_Value.getStringValue
                // and wrapped as a database string value for binding.
                RY_DBValueString stringValue = new RY_DBValueString( R_String_Value.getStringValue( user.getUserID()) );
                conditionID.setValue(stringValue);
            }
            queryData.addQueryCondition(conditionID);

            DBUtilsConditionColEqualImput conditionPwd = DBUtilsConditionColEqualImput.createCondition(queryTable.getColPassowrd());
            if( conditionPwd != null ) {
                RY_DBValueString stringValue = new RY_DBValueString( R_String_Value.getStringValue( user.getPassword()) );
                conditionPwd.setValue(stringValue);
            }
            queryData.addQueryCondition(conditionPwd);
            return true;
        }
        return false;
    }

    protected boolean buildStatement(PreparedStatement stmt) throws Exception
    {
        DBUtilsQueryData currentQueryData = this.getQueryData();
        if( currentQueryData != null ){
            return currentQueryData.buildStatement(stmt);
        }
        return false;
    }

    protected boolean loadResult(ResultSet result) throws Exception
    {
        if( result != null ){
            // Only the first row is read; any further rows are ignored.
            if( result.next() ) {
                RY_UserIOData currentUser = this.getUser();
                if( currentUser != null ){
                    DBUtilsQueryData currentQueryData = this.getQueryData();
                    if( currentQueryData != null ){
                        RY_UserTB queryTable = this.getUserTable();
                        // The ID read from the row becomes the DBID of a new DataDBIOIdentity,
                        // which replaces the user's identity.
                        Long id = currentQueryData.getResultLongValue(result, queryTable.getColID() );
                        DataDBIOIdentity ioID = new DataDBIOIdentity();
                        if( ioID != null ){
                            ioID.setDBID(id);
                        }
                        currentUser.setIoID(ioID);
                    }
                }
                return true;
            }
            else{
                // No matching row means the login fails: the error message is recorded and false
                // is returned.
                this.setErrorMessage("User name and password does not match.");
            }
        }
        return false;
    }

    protected RY_UserTB getUserTable() {
        if( userTable == null ){
            userTable = RY_UserTB.createInstance();
        }
        return userTable;
    }

    /**
     * Created lazily and given this object's error manager, so the query object shares it.
     */
    public DBUtilsQueryData getQueryData()
    {
        if( queryData == null ){
            queryData = new DBUtilsQueryData();
            if( queryData != null ){
                queryData.setErrorManager( this.getErrorManager() );
            }
        }
        return queryData;
    }

    public RY_UserIOData getUser()
    {
        return user;
    }

    public void setUser(RY_UserIOData user)
    {
        this.user = user;
    }
    
    
}
