package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Date;

import rcommon.utils.datatype.RDateUtils;

/**
 * This class is used to store a date value passed as a query statement parameter
 * 
 */
public class RY_DBValueDate extends RY_DBValueBase {
	/**
	 * Bound through setDate, so the parameter is an SQL DATE and not a timestamp.
	 */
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
			stmt.setDate(index, RDateUtils.getSQLDate(this.value));
		}//end if ( stmt != null )
	}
}
