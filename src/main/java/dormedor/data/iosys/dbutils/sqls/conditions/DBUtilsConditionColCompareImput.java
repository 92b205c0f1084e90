/*
 * Represents one "table.column op ?" condition, where compareType picks the operator and a single
 * value fills the placeholder. getConditionString writes the qualified column, the operator and
 * the placeholder. buildStatement hands the stored value to the column, which binds it at the
 * given index and returns the index it reports. The setValue overloads wrap plain Java values in
 * the matching DB value type before storing them.
 */
package dormedor.data.iosys.dbutils.sqls.conditions;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.util.Date;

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

public class DBUtilsConditionColCompareImput implements DBUtilsConditionBase{
	
	private RY_DBValueBase value = null;
	private RY_DBColumnBase col = null;
	/**
	 * The default 0, or any unknown code, falls back to "=".
	 */
	private int compareType = 0;
	
	public static final int COMPARE_TYPE_LESS = 1;
	public static final int COMPARE_TYPE_GREAT = 2;
	/**
	 * NONE_LESS means "not less", written as ">=", and NONE_GREAT means "not greater", written as
	 * "<=".
	 */
	public static final int COMPARE_TYPE_NONE_LESS = 3;
	public static final int COMPARE_TYPE_NONE_GREAT = 4;
	public static final int COMPARE_TYPE_EQUAL = 5;
	
	@Override
	public String getConditionString() {
		StringBuffer buff = new StringBuffer();
		if(buff != null && col != null){
			String tableName = null;
			String colName = null;
			RY_DBTableBase table1 = col.getTable();
			// Without a table, no column name is written, so the result is only the operator and
			// placeholder, e.g. " <  ? ".
			if(table1 != null){
				tableName = table1.getTableQueryName();
				colName = col.getColName();
				buff.append(tableName);
				buff.append(".");
				buff.append(colName);
			}
			
			// For column PRICE on a table queried as T with COMPARE_TYPE_LESS, this builds
			// "T.PRICE <  ? ".
			buff.append(getCompareTypeString(getCompareType()));
			
			buff.append(" ? ");
			return buff.toString();
		}
		return null;
	}

	public int getCompareType() {
		return compareType;
	}

	public void setCompareType(int compareType) {
		this.compareType = compareType;
	}
	
	private String getCompareTypeString(int type){
		switch(type){
		case COMPARE_TYPE_LESS:
			return " < ";
		case COMPARE_TYPE_GREAT:
			return " > ";
		case COMPARE_TYPE_NONE_LESS:
			return " >= ";
		case COMPARE_TYPE_NONE_GREAT:
			return " <= ";
		case COMPARE_TYPE_EQUAL:
			return " = ";
		default:
			return " = ";
		}
	}
	
	public RY_DBColumnBase getCol() {
		return col;
	}

	public void setCol(RY_DBColumnBase col) {
		this.col = col;
	}
	
	public static DBUtilsConditionColCompareImput createCondition(RY_DBColumnBase col){
		DBUtilsConditionColCompareImput cond = new DBUtilsConditionColCompareImput ();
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

	public void setValue(DataDBIOIdentity dbIOID) {
		RY_DBValueLong ioIDValue = new RY_DBValueLong();
		// dbIOID must not be null, because getDBID is called on it directly; the ID is stored as a
		// long value.
		ioIDValue.setValue(dbIOID.getDBID());
		setValue(ioIDValue);
	}
	
	public void setValue(int value){
		RY_DBValueInt intValue = new RY_DBValueInt();
		intValue.setValue(value);
		setValue(intValue);
	}
	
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
	 * Returns null if either argument is null or the value cannot be converted. Otherwise
	 * compareType stays 0, so the condition compares with "=" until setCompareType is called.
	 */
	public static DBUtilsConditionColCompareImput createConditionByColandValue(RY_DBColumnBase col, R_TypeValueBase value){
		if(col != null && value != null){
			DBUtilsConditionColCompareImput condition = createCondition(col);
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
