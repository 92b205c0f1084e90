/*
 * Describes one ORDER BY entry: a column and a descending flag.
 */
package dormedor.data.iosys.dbutils.sqls;

import dormedor.column.RY_DBColumnBase;

public class DBUtilsOrderItem
{
    public RY_DBColumnBase col=null;
    public boolean desc=false;
    
    /**
     * Yields the column's order text with " Desc" appended when desc is set, or an empty string
     * when no column is set.
     */
    public String getQueryString(){
        if( col != null ){
            String colName = RY_DBColumnBase.getQueryOrderColumnString(col);
            if( this.isDesc() ){
                return colName + " Desc";
            }
            else{
                return colName;
            }
        }
        return "";
    }

    public RY_DBColumnBase getCol()
    {
        return col;
    }

    public void setCol(RY_DBColumnBase col)
    {
        this.col = col;
    }

    public boolean isDesc()
    {
        return desc;
    }

    public void setDesc(boolean desc)
    {
        this.desc = desc;
    }
    
}
