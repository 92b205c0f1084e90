/*
 * Writes a "table1.col1 = table2.col2" condition that compares two columns directly. It has no
 * placeholders, so buildStatement binds nothing and returns the index unchanged. Both columns must
 * be set, or getConditionString returns null.
 */
package dormedor.data.iosys.dbutils.sqls.conditions;

import java.sql.PreparedStatement;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.DBUtilsConditionBase;

public class DBUtilsConditionTwoColEqual implements DBUtilsConditionBase{

	private RY_DBColumnBase col1 = null;
	private RY_DBColumnBase col2 = null;
	
	public DBUtilsConditionTwoColEqual (){
		
	}
	
	@Override
	public String getConditionString() {
		StringBuffer buff = new StringBuffer();
		if(buff != null && col1 != null && col2 != null){
			String tableName = null;
			String colName = null;
			RY_DBTableBase table1 = col1.getTable();
			// A column whose table is null adds nothing to its side, so the result can be
			// one-sided, e.g. " = T2.B".
			if(table1 != null){
				tableName = table1.getTableQueryName();
				colName = col1.getColName();
				buff.append(tableName);
				buff.append(".");
				buff.append(colName);
			}
			buff.append(" = ");
			RY_DBTableBase table2 = col2.getTable();
			if(table2 != null){
				tableName = table2.getTableQueryName();
				colName = col2.getColName();
				buff.append(tableName);
				buff.append(".");
				buff.append(colName);
			}
			// With col1 A on T1 and col2 B on T2, this returns "T1.A = T2.B".
			return buff.toString();
		}
		return null;
	}

	public RY_DBColumnBase getCol1() {
		return col1;
	}

	public void setCol1(RY_DBColumnBase col1) {
		this.col1 = col1;
	}

	public RY_DBColumnBase getCol2() {
		return col2;
	}

	public void setCol2(RY_DBColumnBase col2) {
		this.col2 = col2;
	}

	@Override
	public int buildStatement(PreparedStatement stmt, int index) throws Exception {
		return index;
	}
	
}
