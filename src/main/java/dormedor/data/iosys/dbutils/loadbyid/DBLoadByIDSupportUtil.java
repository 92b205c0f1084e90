/*
 * Marks a helper that can hand out the by-id SQL query object it uses.
 */
package dormedor.data.iosys.dbutils.loadbyid;

import dormedor.data.iosys.dbutils.loadbyid.sqls.RTableSQLQueryByIDBase;

public interface DBLoadByIDSupportUtil {

	RTableSQLQueryByIDBase getSQLQuery();
}
