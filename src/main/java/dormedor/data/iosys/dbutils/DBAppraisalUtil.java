/*
 * Supplies the appraisal I/O utility with its storage by returning a new appraisal table from the
 * factory each time getIODataStorage is called.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilAppraisal;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_AppraisalTB;

public class DBAppraisalUtil extends DataIOUtilAppraisal{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_AppraisalTB getDataTable()
    {
        return RY_AppraisalTB.createInstance();
    }
}
