/*
 * Maps a value from the rcommon data-value types onto the matching dormedor database value holder.
 * String, big decimal, date and int values each get their own holder, and an identity object
 * becomes a long holder carrying its database ID. The public dispatcher picks a converter by
 * instanceof checks in a fixed order. Each private converter creates a fresh holder and copies the
 * single value across.
 */
package dormedor.utils;

import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.iosys.db.DataDBIOIdentity;

import dormedor.data.valuetype.RY_DBValueBase;
import dormedor.data.valuetype.RY_DBValueDate;
import dormedor.data.valuetype.RY_DBValueDecimal;
import dormedor.data.valuetype.RY_DBValueInt;
import dormedor.data.valuetype.RY_DBValueLong;
import dormedor.data.valuetype.RY_DBValueString;

public class RTabelFormatConvertUtil {

	// ////////////////////////////////////////////////////////////////
	// convertRTypeToDBType
	// ////////////////////////////////////////////////////////////////
	public static RY_DBValueBase convertRTypeToDBType(R_TypeValueBase rTypeData) {
		// Null or invalid input yields null, as does any type not listed below, so callers must
		// handle a null result.
		if (rTypeData != null && rTypeData.isValueValid()) {
			if (rTypeData instanceof R_String_Value) {
				return convertRTypeToDBTypeString((R_String_Value) rTypeData);
			} else if (rTypeData instanceof R_BigDecimal_Value) {
				return convertRTypeToDBTypeDecimal((R_BigDecimal_Value) rTypeData);
			} else if (rTypeData instanceof R_Date_Value) {
				return convertRTypeToDBTypeDate((R_Date_Value) rTypeData);
			} else if (rTypeData instanceof R_Int_Value) {
				return convertRTypeToDBTypeInt((R_Int_Value) rTypeData);
			} else if (rTypeData instanceof DataDBIOIdentity) {
				return convertRTypeToDBTypeID((DataDBIOIdentity) rTypeData);
			}
		}
		return null;
	}

	private static RY_DBValueBase convertRTypeToDBTypeString(R_String_Value rTypeData) {
		RY_DBValueString dbValue = new RY_DBValueString();
		dbValue.setValue(rTypeData.getValue());
		return dbValue;
	}

	private static RY_DBValueBase convertRTypeToDBTypeDecimal(R_BigDecimal_Value rTypeData) {
		RY_DBValueDecimal dbValue = new RY_DBValueDecimal();
		dbValue.setValue(rTypeData.getValue());
		return dbValue;
	}

	private static RY_DBValueBase convertRTypeToDBTypeDate(R_Date_Value rTypeData) {
		RY_DBValueDate dbValue = new RY_DBValueDate();
		dbValue.setValue(rTypeData.getValue());
		return dbValue;
	}
	
	private static RY_DBValueBase convertRTypeToDBTypeInt(R_Int_Value rTypeData) {
		RY_DBValueInt dbValue = new RY_DBValueInt();
		dbValue.setValue(rTypeData.getValue());
		return dbValue;
	}

	/**
	 * Only the identity's database ID is carried over, and it is stored as a long value.
	 */
	private static RY_DBValueBase convertRTypeToDBTypeID(DataDBIOIdentity rTypeData) {
		RY_DBValueLong dbValue = new RY_DBValueLong();
		dbValue.setValue(rTypeData.getDBID());
		return dbValue;
	}

}
