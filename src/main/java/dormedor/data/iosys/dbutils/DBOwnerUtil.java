/*
 * Connects the owner I/O utility to the owner table and adds a lookup that loads an owner from
 * given data. That lookup runs a dedicated query on the handle's connection and returns the
 * query's own result. Any exception becomes false, and the exception is recorded on the handle
 * when there is one.
 */
package dormedor.data.iosys.dbutils;

import java.sql.Connection;

import rcommon.rdata.common.RY_OwnerIOData;
import rcommon.rdata.iosys.baseutils.DataIOUtilOwner;
import rcommon.rdata.iosys.db.DataIODBHandleUtil;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.structure.RY_IODataStorage;
import rcommon.rerror.RErrorManager;

import dormedor.common.RY_OwnerTB;
import dormedor.data.iosys.dbutils.sqls.DBSQLUtilOwnerLoadByData;

public class DBOwnerUtil extends DataIOUtilOwner{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_OwnerTB getDataTable()
    {
        return RY_OwnerTB.createInstance();
    }

    public boolean doLoadByData(RY_OwnerIOData data, DataIOHandleBase loadHandle)
    {
        RErrorManager errManager = DataIOHandleBase.getErrorManager(loadHandle);
        DBSQLUtilOwnerLoadByData ownerDBUtil = new DBSQLUtilOwnerLoadByData();
        if(ownerDBUtil != null)
        {
            try {
                // The connection is taken inside the try, so a failure to obtain it is caught and
                // reported the same way as a query failure.
                Connection conn = DataIODBHandleUtil.getConnection(loadHandle);
                ownerDBUtil.setOwnerData(data);
                ownerDBUtil.setErrorManager(errManager);
                return ownerDBUtil.DoQuery(conn);
            } catch (Exception ex) {
                if(loadHandle != null)
                {
                    loadHandle.setErrorException(ex);
                }
                return false;
            }
        }
        return false;
    }
}
