/*
 * Sets up the database layer for a subclass that supplies the database type and the factories.
 * doInit installs a script creator picked by getDataBaseType as the shared instance and sets the
 * table-name prefix. It then initialises the lazily created table manager. Only after that does it
 * register the connection factory from createSQLConnection, so table initialisation runs before
 * that factory is set.
 */
package dormedor.ini;

import rcommon.database.rsqlbase.RY_SQLConnectionFactory;

import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableConstant;
import dormedor.RY_TableManager;
import dormedor.scriptcreator.RY_DBScriptCreatorBase;
import dormedor.scriptcreator.RY_MySQLScriptCreator;
import dormedor.scriptcreator.RY_OracleScriptCreator;

public abstract class DBInitBase {
	public final static int DBTYPE_MYSQL = 1;
	public final static int DBTYPE_ORACLE = 2;
	
	/**
	 * Static, so one manager is shared by every subclass instance; once it is set, no later
	 * createTableManager override is consulted.
	 */
	public static RY_TableManager tableManager = null;
	
	public RY_TableManager getTableManager() {
		if ( tableManager == null ){
			tableManager = createTableManager();
		}//end if ( tableManager == null )
		return tableManager;
	}

	protected abstract int getDataBaseType();
	protected abstract RY_SQLConnectionFactory getConnectFact();


	public void doInit(){
		RY_DBScriptCreatorBase scriptCreator = createScriptCreator();
		RY_DBScriptCreatorBase.setInstance(scriptCreator);
		RY_DBTableBase.setTBNamePrefix( getTBNamePrefix() );
		
		RY_TableManager dbManager = getTableManager();
		
		if ( dbManager != null ){
			dbManager.initDataBase();
		}//end if ( dbManager != null )

		RY_SQLConnectionFactory connFact = createSQLConnection();
		RY_SQLConnectionFactory.setFactory(connFact);
		
	}//end public void doInit()
	
	public abstract RY_TableManager createTableManager();
	public abstract RY_SQLConnectionFactory createSQLConnection();
	
	protected String getTBNamePrefix(){
		return RY_DBTableConstant.PREFIX_DEFAULT_TB;
	}
	
	protected RY_DBScriptCreatorBase createScriptCreator() {
		RY_DBScriptCreatorBase retCreator = null;
		int type = getDataBaseType();
		// A type other than DBTYPE_MYSQL or DBTYPE_ORACLE matches no case, so null is returned and
		// then installed as the shared creator.
		switch( type ){
			case DBTYPE_MYSQL:
				retCreator = new RY_MySQLScriptCreator();
				break;
			case DBTYPE_ORACLE:
				retCreator = new RY_OracleScriptCreator();
				break;
				
		}//end switch( type )
		return retCreator;
	}

}
