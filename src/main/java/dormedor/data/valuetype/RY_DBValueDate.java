package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;

/**
 * This class is used to store a date value passed as a query statement parameter
 * 
 */
public class RY_DBValueDate extends RY_DBValueBase {
	private Date value = null;
	
	public Date getValue() {
		return value;
	}
	public void setValue(Date value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped. The value is bound as a java.sql.Date; null binds SQL NULL.
		if ( stmt != null ){
			if ( this.value != null ){
				stmt.setDate(index, new java.sql.Date(this.value.getTime()));
			} else {
				stmt.setNull(index, Types.DATE);
			}//end if ( this.value != null )
		}//end if ( stmt != null )
	}
}
