/*
 * Gives the comments I/O utility its storage: each getIODataStorage call builds a new comment
 * table through that table's factory.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilComments;
import rcommon.rdata.structure.RY_IODataStorage;

import dormedor.common.RY_CommentTB;

public class DBCommentsUtil extends DataIOUtilComments{

    @Override
    public RY_IODataStorage getIODataStorage() {
        return this.getDataTable();
    }

    private RY_CommentTB getDataTable()
    {
        return RY_CommentTB.createInstance();
    }
}
