package dormedor.keys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dormedor.column.RY_DBColumnBase;

/**
 * Base class of all keys
 * 
 */
public class RY_DBKeys {
	protected List<RY_DBColumnBase> cols = null;

	/** Create Key object at once*/
	public RY_DBKeys(RY_DBColumnBase ... keyCols) {
		super();
		// With no columns given, cols stays null, not empty, so callers must check for null.
		if ( keyCols != null && keyCols.length > 0 ){
			cols = new ArrayList<RY_DBColumnBase>();
			cols.addAll( Arrays.asList(keyCols) );
		}//end if ( keyCols != null && keyCols.length > 0 )
	}

	/**
	 * Returns the internal list itself, so changes made by a caller change this key.
	 */
	public List<RY_DBColumnBase> getCols() {
		return cols;
	}
}
