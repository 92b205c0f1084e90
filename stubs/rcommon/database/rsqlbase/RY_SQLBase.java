// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rerror.RErrorSupportObject;
import rcommon.utils.datatype.RStringUtils;

/**
 * JDBC template for one statement: subclasses supply the SQL text and bind its parameters through
 * the hooks; the Do* methods prepare, bind, run and close the statement. The connection is never
 * closed or committed here.
 */
public class RY_SQLBase extends RErrorSupportObject {

    private RY_SQLQueryHandler queryHandler = null;

    public RY_SQLBase() {
    }

    /**
     * Runs the SELECT. With a handler every row goes through its three callbacks and the result is
     * true, even for no rows; without one the result set is handed to loadResult.
     */
    public boolean DoQuery(Connection conn) throws Exception {
        // Built once, before binding: some subclasses bind from data cached while building.
        String sql = GetQueryString();
        if (RStringUtils.isBlank(sql)) {
            return false;
        }
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = prepareStatement(conn, sql);
            if (!buildStatement(stmt)) {
                return false;
            }
            rs = stmt.executeQuery();
            RY_SQLQueryHandler handler = getQueryHandler();
            if (handler == null) {
                return loadResult(rs);
            }
            ResultSetMetaData metaData = rs.getMetaData();
            int width = metaData.getColumnCount();
            int[] typeList = new int[width];
            for (int i = 0; i < width; i++) {
                typeList[i] = metaData.getColumnType(i + 1);
            }
            int row = 0;
            while (rs.next()) {
                handler.queryProcessRowDataStar(rs, row, typeList, width, metaData);
                handler.queryProcessRowDataProcess(rs, row, typeList, width, metaData);
                handler.queryProcessRowDataEnd(rs, row, typeList, width, metaData);
                row++;
            }
            return true;
        } finally {
            closeResult(rs);
            closeStatement(stmt);
        }
    }

    public boolean DoInsert(Connection conn) throws Exception {
        String sql = GetInsertString();
        if (RStringUtils.isBlank(sql)) {
            return false;
        }
        PreparedStatement stmt = null;
        try {
            stmt = prepareStatement(conn, sql);
            if (!buildInsertStatement(stmt)) {
                return false;
            }
            stmt.executeUpdate();
            return true;
        } finally {
            closeStatement(stmt);
        }
    }

    // True when the statement ran, whatever the number of rows it changed.
    public boolean DoUpdate(Connection conn) throws Exception {
        return doUpdate2(conn) >= 0;
    }

    // The number of rows changed, or -1 when there is no statement or binding failed.
    protected int doUpdate2(Connection conn) throws Exception {
        String sql = GetUpdateString();
        if (RStringUtils.isBlank(sql)) {
            return -1;
        }
        PreparedStatement stmt = null;
        try {
            stmt = prepareStatement(conn, sql);
            if (!buildUpdateStatement(stmt)) {
                return -1;
            }
            return stmt.executeUpdate();
        } finally {
            closeStatement(stmt);
        }
    }

    protected String GetQueryString() {
        return null;
    }

    // Binds the SELECT parameters; false aborts the query.
    protected boolean buildStatement(PreparedStatement stmt) throws Exception {
        return true;
    }

    // Reads the whole result set when no handler is set; the result set is before its first row.
    protected boolean loadResult(ResultSet result) throws Exception {
        return true;
    }

    protected String GetInsertString() {
        return null;
    }

    protected boolean buildInsertStatement(PreparedStatement stmt) throws Exception {
        return true;
    }

    protected String GetUpdateString() {
        return null;
    }

    protected boolean buildUpdateStatement(PreparedStatement stmt) throws Exception {
        return true;
    }

    // Object that receives row number index; for subclasses whose loadResult reads row by row.
    protected RY_IODataBase prepareResultObject(int index) {
        return null;
    }

    // Called by such a loadResult after a row was read; false stops the load.
    protected boolean handleProcessedResultData(RY_IODataBase data, int resCount) {
        return true;
    }

    protected RY_SQLQueryHandler getQueryHandler() {
        return queryHandler;
    }

    public void setQueryHandler(RY_SQLQueryHandler handler) {
        this.queryHandler = handler;
    }

    protected PreparedStatement prepareStatement(Connection conn, String sql) throws SQLException {
        return conn.prepareStatement(sql);
    }

    protected void closeResult(ResultSet res) {
        if (res != null) {
            try {
                res.close();
            } catch (SQLException e) {
                setErrorException(e);
            }
        }
    }

    protected void closeStatement(Statement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                setErrorException(e);
            }
        }
    }
}
