/*
 * Binds the shared SQL helper base to the company table, obtained from RY_CompanyTB.createInstance
 * on each call.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_CompanyTB;

public class DBSQLUtilCompany extends DBUtilsSQLBase {
	
	private RY_CompanyTB getCompanyTable() {
		return RY_CompanyTB.createInstance();
	}

	@Override
	protected RY_DBTableBase getTable() {
		return getCompanyTable();
	}

}
