/*
 * Holds the table a query runs against, and getTable returns it unchanged; subclasses that
 * redirect getTable can still reach the original through getDataTable.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.RY_DBTableBase;

public class DBUtilsSQLTableData extends DBUtilsSQLBase{

	private RY_DBTableBase dataTable = null;
	
	@Override
	protected RY_DBTableBase getTable(){
		return getDataTable();
	}
	
	public RY_DBTableBase getDataTable() {
		return dataTable;
	}

	public void setDataTable(RY_DBTableBase dataTable) {
		this.dataTable = dataTable;
	}
	
}
