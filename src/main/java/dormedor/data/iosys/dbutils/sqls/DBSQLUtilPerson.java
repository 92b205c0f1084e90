/*
 * Points the shared SQL builder at the person table, asking RY_PersonTB.createInstance for it on
 * each getTable call.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_PersonTB;

public class DBSQLUtilPerson extends DBUtilsSQLBase
{

    @Override
    protected RY_DBTableBase getTable()
    {
        return this.getPersonTable();
    }
    
    private RY_PersonTB getPersonTable()
    {
        return RY_PersonTB.createInstance();
    }
}
