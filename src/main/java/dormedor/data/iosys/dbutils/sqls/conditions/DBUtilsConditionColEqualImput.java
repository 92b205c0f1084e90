/*
 * Represents one "table.column = ?" condition with a single bound value, as used by the list and
 * lock queries. Values go in through setValue overloads, each of which wraps the Java value in a
 * DB value type. The R_TypeValueBase overload picks among the others by runtime type.
 * buildStatement passes the stored value to the column, which binds it at the given index.
 */
package dormedor.data.iosys.dbutils.sqls.conditions;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.Date;

import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Boolean_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.datavalue.R_TimeStamp_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.iosys.db.DataDBIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.data.iosys.dbutils.sqls.DBUtilsConditionBase;
import dormedor.data.valuetype.RY_DBValueBase;
import dormedor.data.valuetype.RY_DBValueDate;
import dormedor.data.valuetype.RY_DBValueDecimal;
import dormedor.data.valuetype.RY_DBValueInt;
import dormedor.data.valuetype.RY_DBValueLong;
import dormedor.data.valuetype.RY_DBValueString;
import dormedor.utils.RTabelFormatConvertUtil;

public class DBUtilsConditionColEqualImput implements DBUtilsConditionBase{

	private RY_DBValueBase value = null;
	private RY_DBColumnBase col = null;
	
	public DBUtilsConditionColEqualImput (){
		
	}
	
	@Override
	public String getConditionString() {
		StringBuffer buff = new StringBuffer();
		if(buff != null && col != null){
			String tableName = null;
			String colName = null;
			RY_DBTableBase table1 = col.getTable();
			// Without a table, no column name is written and the string is only " =  ? ".
			if(table1 != null){
				tableName = table1.getTableQueryName();
				colName = col.getColName();
				buff.append(tableName);
				buff.append(".");
				buff.append(colName);
			}
			// For column NAME on a table queried as T, this builds "T.NAME =  ? ".
			buff.append(" = ");
			buff.append(" ? ");
			return buff.toString();
		}
		return null;
	}

	public RY_DBColumnBase getCol() {
		return col;
	}

	public void setCol(RY_DBColumnBase col) {
		this.col = col;
	}
	
	public static DBUtilsConditionColEqualImput createCondition(RY_DBColumnBase col){
		DBUtilsConditionColEqualImput cond = new DBUtilsConditionColEqualImput ();
		if(cond != null){
			cond.setCol(col);
			return cond;
		}
		return null;
	}
	
	@Override
	public int buildStatement(PreparedStatement stmt, int index) throws Exception {
		if(stmt != null){
			RY_DBColumnBase	colL = getCol();
			if(colL != null){
				return colL.doBuildStatment(stmt, index, value);
			}
		}
		// When nothing is bound, the index is returned unchanged, so the caller's next placeholder
		// takes this slot.
		return index;
	}
	
	public RY_DBValueBase getValue() {
		return value;
	}

	public void setValue(RY_DBValueBase value) {
		this.value = value;
	}
	
	/**
	 * Dispatches on the runtime type. A Boolean becomes 1 or 0, as it is stored. Types not listed
	 * here leave the previous value in place.
	 */
	public void setValue(R_TypeValueBase value){
		// A null argument is ignored as well, keeping whatever value was set before.
		if(value != null){
			if(value instanceof R_BigDecimal_Value){
				setValue(R_BigDecimal_Value.getBigDecimalValue((R_BigDecimal_Value)value));
			}else if(value instanceof R_Boolean_Value){
				// stored as 1 or 0, as RY_DBTableBase.AddColValuePair writes it
				setValue(((R_Boolean_Value)value).getValue() ? 1 : 0);
			}else if(value instanceof R_Date_Value){
				setValue(R_Date_Value.getDateValue((R_Date_Value)value));
			}else if(value instanceof R_Int_Value){
				setValue(R_Int_Value.getIntegerValue((R_Int_Value)value));
			}else if(value instanceof R_String_Value){
				setValue(R_String_Value.getStringValue((R_String_Value)value));
			}else if(value instanceof R_TimeStamp_Value){
				setValue(R_TimeStamp_Value.getTimeValue((R_TimeStamp_Value)value));
			}else if(value instanceof DataDBIOIdentity){
				// A DataDBIOIdentity is stored as its database ID in a long value.
				setValue((DataDBIOIdentity)value);
			}
		}
	}

	/**
	 * dbIOID must not be null, because getDBID is called on it directly.
	 */
	public void setValue(DataDBIOIdentity dbIOID) {
		RY_DBValueLong ioIDValue = new RY_DBValueLong();
		ioIDValue.setValue(dbIOID.getDBID());
		setValue(ioIDValue);
	}
	
	/**
	 * The Boolean branch's int 1 or 0 reaches this overload by boxing, since there is no int
	 * overload.
	 */
	public void setValue(Integer value){
		RY_DBValueInt intValue = new RY_DBValueInt();
		intValue.setValue(value);
		setValue(intValue);
	}
	
	/**
	 * Stores a string value holding null, while the SQL text stays "= ?".
	 */
	public void setValueNull(){
		RY_DBValueString stringValue = new RY_DBValueString();
		stringValue.setValue(null);
		setValue(stringValue);
	}
	
	public void setValue(String value){
		RY_DBValueString stringValue = new RY_DBValueString();
		stringValue.setValue(value);
		setValue(stringValue);
	}
	
	public void setValue(Date date){
		RY_DBValueDate dateValue = new RY_DBValueDate();
		dateValue.setValue(date);
		setValue(dateValue);
	}
	
	public void setValue(BigDecimal value){
		RY_DBValueDecimal decimalValue = new RY_DBValueDecimal();
		decimalValue.setValue(value);
		setValue(decimalValue);
	}
	
	/**
	 * Converts the value with RTabelFormatConvertUtil rather than the instanceof dispatch in
	 * setValue(R_TypeValueBase). Returns null if either argument is null or the conversion yields
	 * null.
	 */
	public static DBUtilsConditionColEqualImput createConditionByColandValue(RY_DBColumnBase col, R_TypeValueBase value){
		if(col != null && value != null){
			DBUtilsConditionColEqualImput condition = createCondition(col);
			if(condition != null){
				RY_DBValueBase dbValue = RTabelFormatConvertUtil.convertRTypeToDBType(value);
				if(dbValue != null){
					condition.setValue(dbValue);
					return condition;
				}
			}
		}
		return null;
	}

}
