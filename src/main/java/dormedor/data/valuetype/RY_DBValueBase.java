package dormedor.data.valuetype;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * This base class is used as the data type of the value objects which set their value 
 * as a parameter of a prepared query statement.
 *  
 */
public abstract class RY_DBValueBase {
	/**
	 * Subclasses bind their value at the given parameter position, which for JDBC starts at 1.
	 */
	public abstract void setQueryStatment(PreparedStatement stmt, int index)  throws SQLException ;
}
