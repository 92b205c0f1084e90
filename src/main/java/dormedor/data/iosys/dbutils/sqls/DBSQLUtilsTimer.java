/*
 * Points the shared SQL builder at the timer table, asking RY_TimerTB.createInstance for it on
 * each getTable call.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_TimerTB;

public class DBSQLUtilsTimer extends DBUtilsSQLBase
{

    @Override
    protected RY_DBTableBase getTable()
    {
        return this.getTimerTable();
    }
    
    private RY_TimerTB getTimerTable()
    {
        return RY_TimerTB.createInstance();
    }
}
