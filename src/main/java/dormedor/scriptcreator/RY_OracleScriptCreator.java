package dormedor.scriptcreator;

import java.util.List;

import rcommon.utils.datatype.RStringUtils;

import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.column.RY_DBColumnDecimal;
import dormedor.column.RY_DBColumnID;
import dormedor.column.RY_DBColumnInt;
import dormedor.column.RY_DBColumnString;
import dormedor.keys.RY_DBKeys;

/**
 * The script creator to generate the script to create database table for Oracle setting and environment
 * 
 */
public class RY_OracleScriptCreator extends RY_DBScriptCreatorBase {
	
	@Override
	public String getCreateTableScriptColType(RY_DBColumnBase col) {
		// Both ID and integer columns become NUMBER(size), and decimals become " NUMBER(10 , 2) ".
		// Other column types yield null.
		if ( col != null && RStringUtils.isNotBlank(col.getColName()) ){
			StringBuilder buffer = new StringBuilder();
			if ( col instanceof RY_DBColumnString ){
				RY_DBColumnString strCol = (RY_DBColumnString) col;
				if ( strCol.isFixedSize() ){
					buffer.append(" CHAR(").append(col.getSize()).append(") ");
				} else {
					
					buffer.append(" VARCHAR(").append(col.getSize()).append(") ");
				}//end if ( strCol.isFixedSize() )
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnID ){
				buffer.append(" NUMBER(").append(col.getSize()).append(") ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnDecimal ){
				buffer.append(" NUMBER(").append(col.getSize());
				buffer.append(" , ");
				buffer.append(((RY_DBColumnDecimal)col).getDecimalSize());
				buffer.append(") ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnDate ){
				buffer.append(" DATE ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnInt ){
				//TODO: need think about the Number range
				buffer.append(" NUMBER(").append(col.getSize()).append(") ");
				return buffer.toString();
			}//end if ( col instanceof RY_DBColumnString )
		}//end if ( col != null && RStringUtils.isNotBlank(col.getColName()) )
		return null;
	}//end public String getCreateTableScriptColType(RY_DBColumnBase col)

	@Override
	protected String getCreateTableScriptColModifier(RY_DBColumnBase col) {
		// Only NOT NULL is added here; ID columns get no auto-number clause.
		if ( col != null && RStringUtils.isNotBlank(col.getColName()) ){
			StringBuilder buffer = new StringBuilder();
			if ( !col.isAllowNull() ){
				buffer.append(" NOT NULL ");
			}//end if ( !col.isAllowNull() )
			return buffer.toString();
		}//end if ( col != null && RStringUtils.isNotBlank(col.getColName()) )
		return null;
	}//end protected String getCreateTableScriptColModifier(RY_DBColumnBase col)

	@Override
	protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk) {
		// Gives " PRIMARY KEY (ID,CODE ) " with null entries skipped. If every entry is null, the
		// result is null.
		if ( pk != null ){
			List<RY_DBColumnBase> pkCols = pk.getCols();
			if ( pkCols != null && !pkCols.isEmpty() ){
				boolean first = true;
				StringBuilder buffer = new StringBuilder();
				buffer.append(" PRIMARY KEY (");
				for (RY_DBColumnBase col : pkCols ){
					if ( col != null ){
						if (!first ){
							buffer.append(",");
						} else {
							first = false;
						}//end if (!first )
						buffer.append(col.getColName());
					}//end if ( col != null )
				}//end for (RY_DBColumnBase col : pkCols )
				buffer.append(" ) ");
				if (first){
					//nothing inserted
					return null;
				}//end if (first)
				return buffer.toString();
			}//end if ( pkCols != null && !pkCols.isEmpty() )
		}//end if ( pk != null )
		return null;
	}//end protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk)
	
	
}
