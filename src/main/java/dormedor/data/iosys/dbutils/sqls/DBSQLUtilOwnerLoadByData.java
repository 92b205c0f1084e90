/*
 * Builds the conditions that find an owner row matching a given owner's company, user and owner
 * type, reading the values from the held owner data and the columns from the owner table. The
 * company condition is added first, then the user one, then the type one. The && chain stops at
 * the first failure, and any conditions already added stay in queryData.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_OwnerIOData;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_OwnerTB;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

public class DBSQLUtilOwnerLoadByData extends DBSQLUtilOwner
{

    @Override
    protected boolean buildQueryConditioins(DBUtilsQueryData queryData)
    {
        if( queryData != null ) {
            RY_OwnerIOData ownerData = this.getOwnerData();
            RY_OwnerTB ownerTable = this.getOwnerTable();
            // Both the table and the owner data must exist; if the held data object is of another
            // type, getOwnerData returns null and the build fails.
            if( ownerTable != null && ownerData != null ) {
                if( buildQueryConditioinsCompany( queryData, ownerData, ownerTable) == true &&
                    buildQueryConditioinsUser( queryData, ownerData, ownerTable) == true ){
                    return buildQueryConditioinsType( queryData, ownerData, ownerTable ); 
                }
            }
        }
        return false;
    }
    
    /**
     * Fails without adding anything when the type is null or not valid, and because it runs last,
     * that failure makes the whole build return false.
     */
    protected boolean buildQueryConditioinsType( DBUtilsQueryData queryData, RY_OwnerIOData ownerData, RY_OwnerTB ownerTable )
    {
        if( queryData != null && ownerTable != null && ownerData != null ){
            RY_DBColumnBase col = ownerTable.getColOwnerType();
            R_Int_Value type = ownerData.getOwnerType();
            if( type != null && type.isValueValid() ) {
                DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
                if( condition != null ){
                    condition.setValue(type.getValue());
                }
                queryData.addQueryCondition(condition);
                return true;
            }
        }
        return false;
    }
    
    /**
     * A null user identity still succeeds, with the condition set through setValueNull. An
     * identity of any type other than DataDBIOIdentity, or a null condition, returns false and
     * adds nothing.
     */
    protected boolean buildQueryConditioinsUser( DBUtilsQueryData queryData, RY_OwnerIOData ownerData, RY_OwnerTB ownerTable )
    {
        if( queryData != null && ownerTable != null && ownerData != null ){
            RY_DBColumnBase col = ownerTable.getColUserID();
            DataIOIdentity ioID = ownerData.getUserIOID();
            DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
            if( condition != null ){
                if( ioID == null ) {
                    condition.setValueNull();
                    queryData.addQueryCondition(condition);
                    return true;
                }
                if( ioID instanceof DataDBIOIdentity ){
                    condition.setValue((DataDBIOIdentity)ioID);
                    queryData.addQueryCondition(condition);
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Follows the same rules as the user condition: for example, a null company identity adds a
     * null-valued company condition and returns true, while a non-database identity returns false.
     */
    protected boolean buildQueryConditioinsCompany( DBUtilsQueryData queryData, RY_OwnerIOData ownerData, RY_OwnerTB ownerTable )
    {
        if( queryData != null && ownerTable != null && ownerData != null ){
            RY_DBColumnBase col = ownerTable.getColCompanyID();
            DataIOIdentity ioID = ownerData.getCompanyIOID();
            DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(col);
            if( condition != null ){
                if( ioID == null ) {
                    condition.setValueNull();
                    queryData.addQueryCondition(condition);
                    return true;
                }
                if( ioID instanceof DataDBIOIdentity ){
                    condition.setValue((DataDBIOIdentity)ioID);
                    queryData.addQueryCondition(condition);
                    return true;
                }
            }
        }
        return false;
    }
}
