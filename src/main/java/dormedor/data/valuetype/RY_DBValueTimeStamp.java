package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * This class is used to store a timestamp value passed as a query statement parameter
 * 
 */
public class RY_DBValueTimeStamp extends RY_DBValueBase {
	private Timestamp value = null;
	
	public Timestamp getValue() {
		return value;
	}
	public void setValue(Timestamp value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped, but a null value is still passed to setTimestamp as it
		// stands.
		if ( stmt != null ){
			stmt.setTimestamp(index, this.value);
		}//end if ( stmt != null )
	}
}
