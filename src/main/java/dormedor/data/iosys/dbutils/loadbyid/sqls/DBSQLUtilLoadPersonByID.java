/*
 * Binds the by-id query base to the person table, creating that table descriptor on first use and
 * reusing it afterwards.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls;

import dormedor.RY_DBTableID;
import dormedor.common.RY_PersonTB;

public class DBSQLUtilLoadPersonByID extends RTableSQLQueryByIDBase {

	private RY_PersonTB personTable = null;

	public DBSQLUtilLoadPersonByID() {
		super();
	}

	@Override
	protected RY_DBTableID getIDTable() {
		return getPersonTable();
	}

	protected RY_PersonTB getPersonTable() {
		// The first call creates the descriptor, and later calls return that same instance.
		if (this.personTable == null) {
			this.personTable = RY_PersonTB.createInstance();
		}
		return this.personTable;
	}

}
