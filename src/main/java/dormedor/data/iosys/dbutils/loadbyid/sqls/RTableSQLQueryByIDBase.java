/*
 * Adapts the query-by-id utility so that a subclass only has to name its id table. Both the table
 * and its id column come from getIDTable, the id to match is the stored identity, and the object
 * to fill is whatever was passed to setData. The identity and the data object stay null until
 * their setters are called.
 */
package dormedor.data.iosys.dbutils.loadbyid.sqls;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableID;
import dormedor.column.RY_DBColumnBase;
import dormedor.utils.RTableQueryByIDUtil;

public abstract class RTableSQLQueryByIDBase extends RTableQueryByIDUtil {

	private DataIOIdentity tablIOID = null;
	private RY_IODataBase data = null;

	@Override
	protected RY_DBColumnBase getIDCol() {
		RY_DBTableID idTable = getIDTable();
		if (idTable != null) {
			return idTable.getColID();
		}
		// Without an id table there is no id column, so null goes back to the superclass.
		return null;
	}

	@Override
	protected RY_IODataBase prepareResultObject(int resCount) {
		// resCount is ignored. The result is always the preset data object, or null if setData was
		// never called.
		return this.data;
	}

	@Override
	protected RY_DBTableBase getTable() {
		return getIDTable();
	}

	protected abstract RY_DBTableID getIDTable();

	@Override
	protected DataIOIdentity getID() {
		return getTablIOID();
	}

	public RTableSQLQueryByIDBase() {
		super();
	}

	public DataIOIdentity getTablIOID() {
		return tablIOID;
	}

	public void setTablIOID(DataIOIdentity tablIOID) {
		this.tablIOID = tablIOID;
	}

	public RY_IODataBase getData() {
		return data;
	}

	public void setData(RY_IODataBase data) {
		this.data = data;
	}

}
