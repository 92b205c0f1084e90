package dormedor.process.operation;

import java.sql.Connection;

import rcommon.database.rsqlbase.RY_SQLOperationBase;

import dormedor.RY_TableManager;

/**
 * This operation is used to rebuild all the tables of the table manager
 * 
 *
 */
public class RY_RebuildOperation extends RY_SQLOperationBase {
	private RY_TableManager manager = null;
	
	public RY_TableManager getManager() {
		return manager;
	}
	public void setManager(RY_TableManager manager) {
		this.manager = manager;
	}

	/**
	 * Returns true whenever a manager is set, whatever rebuildTables did; returns false only
	 * without a manager.
	 */
	public boolean processOperation(Connection conn) {
		RY_TableManager man = this.getManager();
		if ( man != null ){
			man.rebuildTables(conn);
			return true;
		}//end if ( man != null )
		return false;
	}
	
	
}
