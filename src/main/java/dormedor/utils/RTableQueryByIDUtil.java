/*
 * Narrows a table query to a single ID. Subclasses name the ID column and supply the identity, and
 * the inherited query build calls the condition step here to add a column-equals-value condition.
 * The identity must be a DataDBIOIdentity; its database ID is wrapped in a long value and bound to
 * the condition.
 */
package dormedor.utils;

import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.DBUtilsQueryData;
import dormedor.data.iosys.dbutils.sqls.conditions.DBUtilsConditionColEqualImput;
import dormedor.data.valuetype.RY_DBValueLong;

public abstract class RTableQueryByIDUtil extends RTableQueryUtil {

	// /////////////////////////////////////////////////
	// query properties
	// /////////////////////////////////////////////////
	protected abstract RY_DBColumnBase getIDCol();

	protected abstract DataIOIdentity getID();

	// /////////////////////////////////////////////////
	// query condition
	// /////////////////////////////////////////////////
	@Override
	protected boolean buildQueryConditioins(DBUtilsQueryData queryData) {
		if (queryData != null) {
			RY_DBColumnBase idCol = getIDCol();
			DBUtilsConditionColEqualImput condition = DBUtilsConditionColEqualImput.createCondition(idCol);
			if (condition != null) {
				DataIOIdentity ioID = getID();
				DataDBIOIdentity dbIOID = null;
				// Any other identity type, or null, adds no condition and returns false, which
				// makes the inherited buildQueryData fail and getQueryData return null.
				if (ioID instanceof DataDBIOIdentity) {
					dbIOID = (DataDBIOIdentity) ioID;

					RY_DBValueLong ioIDValue = new RY_DBValueLong();
					ioIDValue.setValue(dbIOID.getDBID());

					condition.setValue(ioIDValue);

					return queryData.addQueryCondition(condition);
				}
			}
		}
		return false;
	}
}
