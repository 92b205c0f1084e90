/*
 * Narrows the user query to the row whose account-email column equals the email held by the user
 * data object set on the query. The equality condition comes from DBUtilsConditionColEqualImput.
 * When that factory returns null, nothing is added to the query data and buildQueryConditioins
 * reports false.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls.user;

import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.datavalue.R_String_Value;

import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.sqls.DBUtilsQueryData;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;

public class DBSQLLoadUserByAcctEmail extends DBSQLUtilUser {

	public DBSQLLoadUserByAcctEmail() {
		super();
	}

	private RY_DBColumnBase getAcctEmailCol() {
		RY_UserTB table = getUserTable();
		if (table != null) {
			return table.getColAccountEmail();
		}
		return null;
	}

	private R_String_Value getAcctEmailValue() {
		RY_UserIOData userData = getUser();
		if (userData != null) {
			return userData.getAcctEmail();
		}
		return null;
	}

	private boolean buildQueryConditionAcctEmail(DBUtilsQueryData queryData) {
		if (queryData != null) {
			RY_DBColumnBase colAcctEmail = getAcctEmailCol();
			R_String_Value acctEmailObj = getAcctEmailValue();
			// The column or the value may be null here, since both getters return null when the
			// table or the user is missing. Only a null result from the factory is treated as
			// failure.
			DBUtilsConditionColEqualImput conditionAcctEmail = DBUtilsConditionColEqualImput
					.createConditionByColandValue( colAcctEmail,   acctEmailObj);
			if (conditionAcctEmail != null) {
				queryData.addQueryCondition(conditionAcctEmail);
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData) {
		// The email condition is the only one, so its success decides the whole result.
		if (buildQueryConditionAcctEmail(queryData)) {
			return true;
		}
		return false;
	}

}
