/*
 * Binds the shared SQL builder to the owner table and to owner data. getTable supplies the table,
 * and setIOIdentify writes an identity back onto the owner object held as the base data object.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_OwnerIOData;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_OwnerTB;

public class DBSQLUtilOwner extends DBUtilsSQLBase
{

    @Override
    protected RY_DBTableBase getTable()
    {
        return this.getOwnerTable();
    }
    
    protected RY_OwnerTB getOwnerTable()
    {
        return RY_OwnerTB.createInstance();
    }

    /**
     * Does nothing when the held data object is not an RY_OwnerIOData, since getOwnerData then
     * yields null.
     */
    @Override
    protected void setIOIdentify(DataIOIdentity ioID)
    {
        RY_OwnerIOData data = this.getOwnerData();
        if( data != null ) {
            data.setIoID(ioID);
        }
    }
    
    public RY_OwnerIOData getOwnerData()
    {
        RY_IODataObjectBase obj = this.getDataObj();
        if( obj instanceof RY_OwnerIOData ) {
            return ( RY_OwnerIOData ) obj;
        }
        return null;
    }

    public void setOwnerData( RY_OwnerIOData ownerData )
    {
        this.setDataObj(ownerData);
    }

    
    
}
