/*
 * Pairs a table column with the value to bind for it, and hands the binding into a
 * PreparedStatement over to the column.
 */
package dormedor.data.iosys.dbutils.sqls;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import dormedor.column.RY_DBColumnBase;
import dormedor.data.valuetype.RY_DBValueBase;

public class DBUtilsColumnValuePair
{
    private RY_DBColumnBase       col=null;
    private RY_DBValueBase        value=null;

    public RY_DBColumnBase getCol()
    {
        return col;
    }

    public void setCol(RY_DBColumnBase col)
    {
        this.col = col;
    }

    public RY_DBValueBase getValue()
    {
        return value;
    }

    public void setValue(RY_DBValueBase value)
    {
        this.value = value;
    }
    
    public String getColName(){
        RY_DBColumnBase col = this.getCol();
        if( col != null ) {
            return col.getColName();
        }
        return null;
    }

    /**
     * Always the JDBC placeholder "?", so query text built from it carries a placeholder that
     * doBuildStatment later fills.
     */
    public String getQueryMarkString()
    {
        return "?";
    }
    
    /**
     * Passes the statement, the position count and the value to the column and returns its result.
     * A null statement, a null column, or an SQLException (which is logged as severe) all give -1.
     */
    public int doBuildStatment( PreparedStatement stmt, int count )
    {
        if( stmt != null ){
            RY_DBColumnBase col = this.getCol();
            if( col != null ){
                try{
                    return col.doBuildStatment(stmt, count, value);
                }
                catch( SQLException ex ){
                    Logger.getLogger(DBUtilsColumnValuePair.class.getName()).log(Level.SEVERE, null, ex);
                    return -1;
                }
            }
        }
        return -1;
    }
}
