/*
 * Adds the two equality conditions that look up a user row by its user ID and password. The
 * columns come from the user table and the values come from the user data, both supplied by the
 * DBSQLUtilUser parent. buildQueryConditioins is the override that plugs these conditions into the
 * parent's query building, and it succeeds only when both conditions were created.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_String_Value;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.loadbyid.sqls.user.DBSQLUtilUser;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

public class DBSQLUtilLoadUserByIDPwd extends DBSQLUtilUser
{

    
    /**
     * Returns null when the parent supplies no user table, and that null is passed on to the
     * condition factory as it is.
     */
    private RY_DBColumnBase getUserIDCol()
    {
        RY_UserTB table = getUserTable();
        if( table != null ){
            return table.getColUserID();
        }
        return null;
    }
    
    private R_String_Value getUserIDValue()
    {
        RY_UserIOData userData = this.getUser();
        if( userData != null ) {
            return userData.getUserID();
        }
        return null;
    }
    
    private RY_DBColumnBase getPasswordCol()
    {
        RY_UserTB table = getUserTable();
        if( table != null ){
            return table.getColPassowrd();
        }
        return null;
    }
    
    private R_String_Value getPasswordValue()
    {
        RY_UserIOData userData = this.getUser();
        if( userData != null ) {
            return userData.getPassword();
        }
        return null;
    }
    
    /**
     * The condition is added only when the factory returns one; false means nothing was added to
     * queryData.
     */
    private boolean buildQueryConditionUserID( DBUtilsQueryData queryData )
    {
        if( queryData != null ) {
            RY_DBColumnBase colUserID = this.getUserIDCol();
            R_String_Value userIDObj = this.getUserIDValue();
            DBUtilsConditionColEqualImput conditionID = DBUtilsConditionColEqualImput.createConditionByColandValue(colUserID, userIDObj);
            if( conditionID != null ) {
                queryData.addQueryCondition(conditionID);
                return true;
            }
        }
        return false;
    }
    
    private boolean buildQueryConditionPassword( DBUtilsQueryData queryData )
    {
        if( queryData != null ) {
            RY_DBColumnBase col = this.getPasswordCol();
            R_String_Value password = this.getPasswordValue();
            DBUtilsConditionColEqualImput conditionPassword = DBUtilsConditionColEqualImput.createConditionByColandValue(col, password);
            if( conditionPassword != null ) {
                queryData.addQueryCondition(conditionPassword);
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean buildQueryConditioins( DBUtilsQueryData queryData )
    {
        // The ID condition is built first, and because && short-circuits, the password condition
        // is skipped when it fails; an ID condition already added stays in queryData even if the
        // password one fails.
        if( this.buildQueryConditionUserID(queryData) == true &&
            this.buildQueryConditionPassword(queryData) == true ) {
            return true;
        }
        return false;
    }
}
