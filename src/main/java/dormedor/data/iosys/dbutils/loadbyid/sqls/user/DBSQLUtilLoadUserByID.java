/*
 * Narrows the user query to the row whose user-id column equals the user id held by the user data
 * object set on the query. The equality condition comes from DBUtilsConditionColEqualImput. When
 * that factory returns null, nothing is added and buildQueryConditioins reports false.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls.user;

import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_String_Value;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.sqls.DBUtilsQueryData;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

public class DBSQLUtilLoadUserByID extends DBSQLUtilUser {

	public DBSQLUtilLoadUserByID() {
		super();
	}

	private RY_DBColumnBase getUserIDCol() {
		RY_UserTB table = getUserTable();
		if (table != null) {
			return table.getColUserID();
		}
		return null;
	}

	private R_String_Value getUserIDValue() {
		RY_UserIOData userData = getUser();
		if (userData != null) {
			return userData.getUserID();
		}
		return null;
	}

	private boolean buildQueryConditionUserID(DBUtilsQueryData queryData) {
		if (queryData != null) {
			RY_DBColumnBase colUserID = getUserIDCol();
			R_String_Value userIDObj = getUserIDValue();
			// The column or the value may be null when the table or the user is missing. Only a
			// null result from the factory counts as failure.
			DBUtilsConditionColEqualImput conditionID = DBUtilsConditionColEqualImput
					.createConditionByColandValue( colUserID,   userIDObj);
			if (conditionID != null) {
				queryData.addQueryCondition(conditionID);
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData) {
		// The user-id condition is the only one, so its success alone decides the return value.
		if (buildQueryConditionUserID(queryData)) {
			return true;
		}
		return false;
	}

}
