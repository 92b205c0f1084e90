package dormedor.column;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBSequence;
import dormedor.RY_DBTableBase;
import dormedor.data.valuetype.RY_DBValueBase;

/**
 * Base of every column definition: the owning table, the SQL column name, size, null flag and
 * comment. Subclasses only add what their column kind needs.
 */
public abstract class RY_DBColumnBase {

    private RY_DBTableBase table = null;
    private String colName = null;
    /**
     * Stays 0 for the column kinds that have no size, such as date and timestamp.
     */
    private int size = 0;
    private boolean allowNull = true;
    private String comments = null;
    // Alias used in a select list; null means the plain column name.
    private String queryAliasName = null;

    /**
     * Subclasses pass 0 as size when their kind has no length.
     */
    protected RY_DBColumnBase(RY_DBTableBase table, String colName, int size, boolean isAllowNull) {
        this.table = table;
        this.colName = colName;
        this.size = size;
        this.allowNull = isAllowNull;
    }

    /**
     * The table instance given to the constructor. Callers group columns by this identity.
     */
    public RY_DBTableBase getTable() {
        return table;
    }

    public String getColName() {
        return colName;
    }

    public int getSize() {
        return size;
    }

    public boolean isAllowNull() {
        return allowNull;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getQueryAliasName() {
        return queryAliasName;
    }

    public void setQueryAliasName(String queryAliasName) {
        this.queryAliasName = queryAliasName;
    }

    // Whether the column is written by an INSERT statement.
    public boolean isInInsert() {
        // RY_DBColumnID overrides this and returns false for auto-number IDs.
        return true;
    }

    // Whether the column is written in the SET part of an UPDATE statement.
    public boolean isInUpdate() {
        // RY_DBColumnID overrides this too, so an auto-number ID is never in the SET list.
        return true;
    }

    // No column takes its value from a sequence.
    public boolean isAutoID() {
        return false;
    }

    public RY_DBSequence getAutoSequence() {
        // Paired with isAutoID and stays null while that returns false.
        return null;
    }

    /**
     * Binds one parameter at index and returns the index of the next parameter.
     */
    public int doBuildStatment(PreparedStatement stmt, int index, RY_DBValueBase value) throws SQLException {
        // The value object binds itself, so the SQL type comes from its class.
        if (value != null) {
            value.setQueryStatment(stmt, index);
        } else if (stmt != null) {
            // The marker is in the statement either way, so a missing value binds SQL NULL.
            stmt.setNull(index, Types.NULL);
        }
        // Always advances by one, even with a null stmt. For example, index 3 returns 4.
        return index + 1;
    }

    /**
     * ORDER BY text of a column: its alias when set, else "tableQueryName.colName". A null column
     * gives a blank text.
     */
    public static String getQueryOrderColumnString(RY_DBColumnBase col) {
        if (col == null) {
            return "";
        }
        String alias = col.getQueryAliasName();
        // An alias that is empty or only spaces counts as unset.
        if (RStringUtils.isNotBlank(alias)) {
            return alias;
        }
        RY_DBTableBase tb = col.getTable();
        if (tb != null) {
            // For example, query name P and column Last_Name give "P.Last_Name".
            return tb.getTableQueryName() + "." + col.getColName();
        }
        // With no owning table, the bare column name is used.
        return col.getColName();
    }
}
