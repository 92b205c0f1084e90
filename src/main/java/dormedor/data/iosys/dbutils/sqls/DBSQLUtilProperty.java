/*
 * Points the shared SQL builder at the property table and gives typed access to the held data
 * object as property data.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_PropertyIOData;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_PropertyTB;

public class DBSQLUtilProperty extends DBUtilsSQLBase
{

    /**
     * Returns null when the held data object is missing or is of another type.
     */
    public RY_PropertyIOData getProperty()
    {
        RY_IODataObjectBase obj = this.getDataObj();
        if( obj instanceof RY_PropertyIOData ) {
            return ( RY_PropertyIOData ) obj;
        }
        return null;
    }

    public void setProperty(RY_PropertyIOData property)
    {
        this.setDataObj(property);
    }
    

    @Override
    protected RY_DBTableBase getTable()
    {
        return this.getPropertyTable();
    }
    
    private RY_PropertyTB getPropertyTable()
    {
        return RY_PropertyTB.createInstance();
    }
}
