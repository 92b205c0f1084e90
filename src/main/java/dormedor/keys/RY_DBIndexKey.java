package dormedor.keys;

import dormedor.column.RY_DBColumnBase;

/**
 * This is the index key object of a table, which can be set unique
 * 
 */
public class RY_DBIndexKey extends RY_DBKeys {
	/** if value is true, the index should be unique. */
	private boolean unique = false;
	
	//---------------------------------------------------------------------------------------------
	/** The class constructor. A series of column object should be passed as the parameter */
	public RY_DBIndexKey(RY_DBColumnBase ... keyCols) {
		super(keyCols);
	}

	/** Create one Key object at once
	 * @param unique : if set unique true, means the key values have to be unique
	 * @param keyCols	: The columns are passed as the parameter
	 */
	public RY_DBIndexKey(boolean unique, RY_DBColumnBase ... keyCols) {
		super(keyCols);
		// Being final, setUnique cannot be overridden, so this constructor call always runs this
		// body.
		setUnique(unique);
	}	
	
	//------------------------------------------------------------------------------------------
	public boolean isUnique() {
		return unique;
	}

	/**
	 * Only instances of this class can produce a UNIQUE index; other RY_DBKeys become plain
	 * indexes.
	 */
	public final void setUnique(boolean unique) {
		this.unique = unique;
	}
	
}
