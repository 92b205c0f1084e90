/*
 * Binds the shared SQL helper base to the address table, obtained from RY_AddressTB.createInstance
 * on each call.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_AddressTB;

public class DBSQLUtilAddress extends DBUtilsSQLBase {

	@Override
	protected RY_DBTableBase getTable() {
		return getAddressTable();
	}
	
	private RY_AddressTB getAddressTable() {
		return RY_AddressTB.createInstance();
	}

}
