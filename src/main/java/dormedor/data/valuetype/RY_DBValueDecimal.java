package dormedor.data.valuetype;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This class is used to store a decimal value passed as a query statement parameter
 * 
 */
public class RY_DBValueDecimal extends RY_DBValueBase {
	/**
	 * BigDecimal keeps the exact digits. No rounding happens here, so the column's precision
	 * applies only in the database.
	 */
	private BigDecimal value = null;
	
	public BigDecimal getValue() {
		return value;
	}
	public void setValue(BigDecimal value) {
		this.value = value;
	}
	
	@Override
	public void setQueryStatment(PreparedStatement stmt, int index) throws SQLException {
		// A null statement is skipped; a null value is passed to setBigDecimal, which binds SQL NULL.
		if ( stmt != null ){
			stmt.setBigDecimal(index, this.value);
		}//end if ( stmt != null )
	}
}
