package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * This class is used to store an integer value passed as a query statement parameter
 * 
 */
public class RY_DBValueInt extends RY_DBValueBase {
	/**
	 * Boxed so that null can stand for SQL NULL, which setInt alone cannot bind.
	 */
	private Integer value = null;
	
	public Integer getValue() {
		return value;
	}
	public void setValue(Integer value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped; a null value binds SQL NULL.
		if ( stmt != null ){
			if ( this.value != null ){
				stmt.setInt(index, this.value);
			} else {
				// The INTEGER type matches the kind of value this class binds when it is present.
				stmt.setNull(index, Types.INTEGER);
			}//end if ( this.value != null )
		}//end if ( stmt != null )
	}
}
