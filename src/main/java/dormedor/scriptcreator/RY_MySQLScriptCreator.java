package dormedor.scriptcreator;

import java.util.List;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBTableBase;
import dormedor.RY_DBTableConstant;
import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.column.RY_DBColumnDecimal;
import dormedor.column.RY_DBColumnID;
import dormedor.column.RY_DBColumnInt;
import dormedor.column.RY_DBColumnString;
import dormedor.column.RY_DBColumnTimeStamp;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.keys.RY_DBKeys;

/**
 * The script creator to generate the script to create database table for MySQL setting and environment
 * 
 */
public class RY_MySQLScriptCreator extends RY_DBScriptCreatorBase {
	
	//following needed to be defined in each database provider
	protected static String getIntTypeString(int size){
		// The thresholds match the MySQL integer storage widths of 1, 2, 3, 4 and 8 bytes. A size
		// of 0 or less gives TINYINT, and any size above 8 still gives BIGINT.
		int iSize = size;
		if ( iSize <= 1 ){
			return "TINYINT"; 
		} else if ( iSize <= 2 ){
			return "SMALLINT";
		} else if ( iSize <= 3 ){
			return "MEDIUMINT";
		} else if ( iSize <= 4 ){
			return "INT";
		} else if ( iSize <= 8 ){
			return "BIGINT";
		} else {
			// use this for BigInteger
			return "BIGINT";
		}//end if ( iSize <= 1 )
	}//end protected static String getIntTypeString(int size)

	@Override
	public String getCreateTableScriptColType(RY_DBColumnBase col) {
		// Each fragment is padded with spaces so it can follow the column name directly, for
		// example " VARCHAR(50) " or " DECIMAL(10 , 2) ". Column types not listed here yield null.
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
				buffer.append(" ").append( getIntTypeString(col.getSize()) ).append(" ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnDecimal ){
				buffer.append(" DECIMAL(").append(col.getSize());
				buffer.append(" , ");
				buffer.append(((RY_DBColumnDecimal)col).getDecimalSize());
				buffer.append(") ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnDate ){
				buffer.append(" DATE ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnInt ){
				buffer.append(" ").append( getIntTypeString(col.getSize()) ).append(" ");
				return buffer.toString();
			} else if ( col instanceof RY_DBColumnTimeStamp ){
				buffer.append(" TIMESTAMP ");
				return buffer.toString();
			}//end if ( col instanceof RY_DBColumnString )
		}//end if ( col != null && RStringUtils.isNotBlank(col.getColName()) )
		return null;
	}//end public String getCreateTableScriptColType(RY_DBColumnBase col)

	@Override
	protected String getCreateTableScriptColModifier(RY_DBColumnBase col) {
		if ( col != null && RStringUtils.isNotBlank(col.getColName()) ){
			StringBuilder buffer = new StringBuilder();
			// Timestamp columns get no modifier at all, not even NOT NULL, whatever isAllowNull
			// returns.
			if ( !(col instanceof RY_DBColumnTimeStamp) ){
				if ( !col.isAllowNull() ){
					buffer.append(" NOT NULL ");
				}//end if ( !col.isAllowNull() )
				// AUTO_INCREMENT is added only for ID columns marked as auto number, and always
				// after NOT NULL.
				if ( col instanceof RY_DBColumnID ){
					RY_DBColumnID idCol = (RY_DBColumnID) col;
					if ( idCol.isAutoNumber() ){
						buffer.append(" AUTO_INCREMENT ");
					}//end if ( idCol.isAutoNumber() )
				}//if ( col instanceof RY_DBColumnID )
			}//end if ( !(col instanceof RY_DBColumnTimeStamp) )
			return buffer.toString();
		}//end if ( col != null && RStringUtils.isNotBlank(col.getColName()) )
		return null;
	}//end protected String getCreateTableScriptColModifier(RY_DBColumnBase col)
	
	@Override
	protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk) {
		// Gives "PRIMARY KEY (ID,CODE)" with null entries skipped. If every entry is null, the
		// result is null, and no key clause is added to the table script.
		if ( pk != null ){
			List<RY_DBColumnBase> pkCols = pk.getCols();
			if ( pkCols != null && !pkCols.isEmpty() ){
				boolean first = true;
				StringBuilder buffer = new StringBuilder();
				buffer.append("PRIMARY KEY (");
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
				buffer.append(")");
				if (first){
					//nothing inserted
					return null;
				}//end if (first)
				return buffer.toString();
			}//end if ( pkCols != null && !pkCols.isEmpty() )
		}//end if ( pk != null )
		return null;
	}//end protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk)
	

	@Override
	public String getCreateIndexScript(RY_DBTableBase tb, RY_DBKeys index, int count) {
		if ( index != null && tb != null ){
			List<RY_DBColumnBase> indexCols = index.getCols();
			if ( indexCols != null && !indexCols.isEmpty() ){
				boolean first = true;
				StringBuilder buffer = new StringBuilder();
				buffer.append("CREATE ");
				// Unique indexes give "CREATE  UNIQUE  INDEX IND_<short name>_<count> ON TB_USER
				// (ID,CODE )". The name therefore depends on the index's position in the table's
				// list.
				if ( index instanceof RY_DBIndexKey ){
					RY_DBIndexKey RDIndex  = (RY_DBIndexKey) index;
					if ( RDIndex.isUnique() ){
						buffer.append(" UNIQUE ");
					}//end if ( RDIndex.isUnique() )
				}//end if ( index instanceof RY_DBIndexKey )
				buffer.append(" INDEX ");
				buffer.append(RY_DBTableConstant.PREFIX_INDEX).append(tb.getShortName());
				buffer.append("_").append(count);
				buffer.append(" ON ").append(tb.getFullName());
				buffer.append(" (");
				for (RY_DBColumnBase col : indexCols ){
					if ( col != null ){
						if (!first ){
							buffer.append(",");
						} else {
							first = false;
						}//end if (!first )
						buffer.append(col.getColName());
					}//end if ( col != null )
				}//end for (RY_DBColumnBase col : indexCols )
				buffer.append(" )");
				
				if (first){
					//nothing inserted
					return null;
				}//end if (first)
				return buffer.toString();
			}//end if ( indexCols != null && !indexCols.isEmpty() )
		}//end if ( index != null && tb != null )
		return null;
	}//end public String getCreateIndexScript(RY_DBTableBase tb, RY_DBKeys index, int count)
	
	
	@Override
	public String getDropForeignKeyScript(RY_DBTableBase tb, int count){
		// The constraint name FK_<short name>_<count> must match the one built in
		// getCreateForeignKeyScript, or the drop targets another constraint. tb is used without a
		// null check.
		StringBuilder buffer = new StringBuilder();
		buffer.append(" ALTER TABLE \n");
		buffer.append(tb.getFullName());
		buffer.append(" DROP FOREIGN KEY ");
		buffer.append(RY_DBTableConstant.PREFIX_FOREIGN_KEY).append(tb.getShortName()).append("_").append(count);
		
		return buffer.toString();
	}//end public String getDropForeignKeyScript(RY_DBTableBase tb, int count)
	
	@Override
	public String getCreateForeignKeyScript(RY_DBTableBase tb, RY_DBForeignKey fk, int count) {
		// The referenced columns are the referenced table's primary key columns in key order. The
		// result is blank when there are no key columns, no referenced table, or no referenced
		// primary key.
		if (fk != null && tb != null ){
			List<RY_DBColumnBase> fkCols = fk.getCols();
			RY_DBTableBase refTable = fk.getReferenceTable();
			if ( fkCols != null && !fkCols.isEmpty() && refTable != null && refTable.getPrimaryKey() != null ){

				RY_DBKeys refPk =  refTable.getPrimaryKey();				
				List<RY_DBColumnBase> refPkCols = refPk.getCols();
				if ( refPkCols != null && !refPkCols.isEmpty() ){

					boolean beforeFirstForeignKey = true;
					StringBuilder buffer = new StringBuilder();
					buffer.append(" ALTER TABLE \n");
					buffer.append(tb.getFullName());
					buffer.append(" ADD CONSTRAINT ");
					// Same naming as the drop script, for example FK_USER_1 for the first foreign
					// key.
					buffer.append(RY_DBTableConstant.PREFIX_FOREIGN_KEY).append(tb.getShortName()).append("_").append(count);
					buffer.append(" FOREIGN KEY ");
					buffer.append(" (");
					for (RY_DBColumnBase col : fkCols ){
						if ( col != null ){
							if (!beforeFirstForeignKey ){
								buffer.append(",");
							} else {
								beforeFirstForeignKey = false;
							}//end if (!beforeFirstForeignKey )
							buffer.append(col.getColName());
						}//end if ( col != null )
					}//end for (RY_DBColumnBase col : fkCols )
					buffer.append(") ");

					buffer.append(" REFERENCES ");
					buffer.append( refTable.getFullName() );
					buffer.append(" (");
					
					boolean beforeFirstRefCol = true;
					for (RY_DBColumnBase col : refPkCols ){
						if ( col != null ){
							if (!beforeFirstRefCol ){
								buffer.append(",");
							} else {
								beforeFirstRefCol = false;
							}//end if (!beforeFirstRefCol )
							buffer.append(col.getColName());
						}//end if ( col != null )
					}//end for (RY_DBColumnBase col : refPkCols )
					buffer.append(") ");

					return buffer.toString();
				}//end if ( refPkCols != null && !refPkCols.isEmpty() )
			}//end if ( fkCols != null && !fkCols.isEmpty() && refTable != null && ...)
		}//end if (fk != null && tb != null)
		return BLANK_SCRIPT;
	}//end public String getCreateForeignKeyScript(RY_DBTableBase tb, RY_DBForeignKey fk, int count)

	
}
