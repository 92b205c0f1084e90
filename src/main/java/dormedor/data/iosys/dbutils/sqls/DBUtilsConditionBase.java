/*
 * Contract for a query condition: its SQL text and the binding of its values.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.sql.PreparedStatement;

public interface DBUtilsConditionBase
{
    public String getConditionString();
    public int buildStatement( PreparedStatement stmt, int count ) throws Exception;
}
