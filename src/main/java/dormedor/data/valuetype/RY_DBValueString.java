package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class is used to store a string value passed as a query statement parameter
 * 
 */
public class RY_DBValueString extends RY_DBValueBase {
	private String value = null;
	
	public RY_DBValueString() {
	}
	/**
	 * Lets a caller bind a literal in one step. A null argument later binds SQL NULL.
	 */
	public RY_DBValueString(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped; a null value is passed to setString, which binds SQL NULL.
		if ( stmt != null ){
			// The value is bound as given, with no trimming or length check against the column
			// size.
			stmt.setString(index, this.value);
		}//end if ( stmt != null )
	}
}
