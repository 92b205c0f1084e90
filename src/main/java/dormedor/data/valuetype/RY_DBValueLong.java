package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * This class is used to store a long value, such as a table ID, passed as a query statement parameter
 * 
 */
public class RY_DBValueLong extends RY_DBValueBase {
	/**
	 * Boxed so that null can stand for SQL NULL. Table IDs are bound through this class.
	 */
	private Long value = null;
	
	public Long getValue() {
		return value;
	}
	public void setValue(Long value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped; a null value binds SQL NULL.
		if ( stmt != null ){
			if ( this.value != null ){
				stmt.setLong(index, this.value);
			} else {
				// The BIGINT type matches setLong, so a null ID is bound with the same SQL type as
				// a present one.
				stmt.setNull(index, Types.BIGINT);
			}//end if ( this.value != null )
		}//end if ( stmt != null )
	}
}
