package dormedor.keys;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;

/**
 * The key class for the foreign key used in the data definition language layer
 * 
 */
public class RY_DBForeignKey extends RY_DBKeys {
	protected RY_DBTableBase referenceTable = null;
	
	/**
	 * The referenced table's primary key supplies the referenced columns when the constraint
	 * script is built.
	 */
	public RY_DBForeignKey(RY_DBTableBase refTB, RY_DBColumnBase ... colList ) {
		super(colList);
		referenceTable = refTB;
	}
	
	public RY_DBTableBase getReferenceTable() {
		return referenceTable;
	}
}
