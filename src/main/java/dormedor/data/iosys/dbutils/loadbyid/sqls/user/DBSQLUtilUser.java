/*
 * Ties the generic SQL base to the user table and exposes the stored data object typed as user
 * data. getUser returns null when that object is not an RY_UserIOData.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls.user;

import rcommon.rdata.common.RY_UserIOData;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_UserTB;
import dormedor.data.iosys.dbutils.sqls.DBUtilsSQLBase;

public class DBSQLUtilUser extends DBUtilsSQLBase {

	public DBSQLUtilUser() {
		super();
	}

	public RY_UserIOData getUser() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_UserIOData) {
			return (RY_UserIOData) obj;
		}
		return null;
	}

	public void setUser(RY_UserIOData user) {
		setDataObj(user);
	}

	protected RY_UserTB getUserTable() {
		// Not cached: createInstance is called on every call, unlike the person query's lazily
		// kept field.
		return RY_UserTB.createInstance();
	}

	@Override
	protected RY_DBTableBase getTable() {
		return getUserTable();
	}

}
