package dormedor.scriptcreator;

import java.util.List;

import rcommon.utils.datatype.RStringUtils;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.keys.RY_DBKeys;

/**
 * This object is the utility class to help to get or create the script fr different database format data type.
 * The base class is for mainly MySQL and Oracle database. 
 * The instance in use is held as a static singleton.
 * 
 */
public class RY_DBScriptCreatorBase {
	public static final String BLANK_SCRIPT = "";
	/**
	 * Null until setInstance is called, which DBInitBase.doInit does, so getInstance returns null
	 * before that.
	 */
	private static RY_DBScriptCreatorBase scriptCreator = null;
	
	/** The static method for any, to get the singleton instance*/
	public static RY_DBScriptCreatorBase getInstance(){
		return scriptCreator;
	}//end public static RY_DBScriptCreatorBase getInstance()


	public static void setInstance(RY_DBScriptCreatorBase scriptCreatorInstance) {
		RY_DBScriptCreatorBase.scriptCreator = scriptCreatorInstance;
	}

	/**
	 * This method is to get the drop table script. 
	 * @param tb   : The table to create script, all information needed to be get from the table
	 * @return		: The drop script created.
	 */
	public String getDropTableScript(RY_DBTableBase tb) {
		// For table TB_USER this gives "DROP TABLE TB_USER; \n"; a null table or a blank name
		// gives the blank script.
		if ( tb != null && RStringUtils.isNotBlank(tb.getFullName()) ){
			StringBuilder buffer = new StringBuilder();
			buffer.append("DROP TABLE ");
			buffer.append(tb.getFullName());
			buffer.append("; \n");
			return buffer.toString();
		}//end if ( tb != null && RStringUtils.isNotBlank(tb.getFullName()) )
		return BLANK_SCRIPT;
	}//end public String getDropTableScript(RY_DBTableBase tb) 
	
	/**
	 * This method is to get the create table script by the table object: tb. All all the information 
	 * for creating the table is fetched from the table object.
	 * @param tb		: The table object to get the script
	 * @return			: The script for creating the table object.
	 */
	public String getCreateTableScript(RY_DBTableBase tb) {
		// Output has the form "CREATE TABLE TB_USER\n(\n\tID ...,\n\tNAME ...,\n\tPRIMARY KEY (ID)
		// \n);\n". Each column sits on its own tab-indented line, and lines are joined by ",\n".
		if ( tb != null && RStringUtils.isNotBlank(tb.getFullName()) ){
			List<RY_DBColumnBase> cols = tb.getTBCols();
			StringBuilder buffer = new StringBuilder();
			if (cols != null && !cols.isEmpty() ){
				buffer.append("CREATE TABLE ");
				buffer.append(tb.getFullName());
				buffer.append("\n(\n");
				boolean isfirst = true;
				for (RY_DBColumnBase col : cols){
					if (isfirst ){
						isfirst = false;
					} else {
						buffer.append(",\n");
					}//end if (isfirst )
					buffer.append("\t");
					buffer.append( getCreateTableScriptCol(col));
				}//end for (RY_DBColumnBase col : cols)
				// The key clause is added as the last entry. cols is non-empty here, so isfirst is
				// already false and the clause always follows a comma.
				String primaryString = getCreateTableScriptPrimaryKey(tb.getPrimaryKey());
				if (RStringUtils.isNotBlank(primaryString)){
					if (isfirst ){
						isfirst = false;
					} else {
						buffer.append(",\n");
					}//end if (isfirst )
					buffer.append("\t");
					buffer.append( primaryString);
				}//end if (RStringUtils.isNotBlank(primaryString))
				buffer.append(" \n");
				buffer.append(");\n");
			}//if (cols != null && !cols.isEmpty() )

			return buffer.toString();
		}//end if ( tb != null && RStringUtils.isNotBlank(tb.getFullName()) )
		
		return BLANK_SCRIPT;
	}//end  public String getCreateTableScript(RY_DBTableBase tb)

	/**
	 * Each column information for the create table script is provided by this method
	 * @param col   : The object to create script fragment for this column
	 * @return		: The script fragment created for the column
	 */
	protected String getCreateTableScriptCol(RY_DBColumnBase col) {
		// The name is followed directly by the type and modifier fragments, so those fragments
		// carry their own leading spaces. A blank name returns null.
		if ( col != null && RStringUtils.isNotBlank(col.getColName()) ){
			StringBuilder buffer = new StringBuilder();
			buffer.append(col.getColName());
			buffer.append(getCreateTableScriptColType(col));
			buffer.append(getCreateTableScriptColModifier(col));
			
			return buffer.toString();
		}//end if ( col != null && RStringUtils.isNotBlank(col.getColName()) )
		return null;
	}//end protected String getCreateTableScriptCol(RY_DBColumnBase col)

	/**
	 * Get the script fragment of the column type. It is specific for the database type.
	 * This method is only for built in column with type date, timestamp, string, integer and decimal
	 * This method is implemented specific to different database providers.  
	 * @param col  : The table column type to get the script.
	 * @return 		: The script fragment for the type of the column given 
	 */
	public String getCreateTableScriptColType(RY_DBColumnBase col){
		// Subclasses override this with the type text for their database.
		return BLANK_SCRIPT;
	}//end public String getCreateTableScriptColType(RY_DBColumnBase col)
	
	/**
	 * Get the script fragment of the column constraint or modifier. It is specific for the database type. Will call method {@link RY_DBColumnBase#isAllowNull()}.
	 * For database and column type, the allow not null is specific for different data type. Different Data type may have other modifier.
	 * This method is implemented specific to different database providers.  
	 * @param col  : The table column type to get the script.
	 * @return 		: The script fragment for the type of the column given 
	 */
	protected String getCreateTableScriptColModifier(RY_DBColumnBase col){
		return BLANK_SCRIPT;
	}//end protected String getCreateTableScriptColModifier(RY_DBColumnBase col)

	/**
	 * This method is to generate script of the primary key of the table
	 * @param pk	:	The entire key 
	 * @return		: The script created
	 */
	protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk) {
		//Not applied to this database provider
		return BLANK_SCRIPT;
	}//end protected String getCreateTableScriptPrimaryKey(RY_DBKeys pk)
	
	/**
	 * This method is to get the drop index / key script  
	 * @param tb		: The table to generate this script
	 * @return			: The script generated
	 */
	public String getDropIndexScript(RY_DBTableBase tb) {
		return BLANK_SCRIPT;
	}//end public String getDropIndexScript(RY_DBTableBase tb)
	
	/**
	 * This method is to get the create index / key script  
	 * @param tb		: The table to generate this script
	 * @return			: The script generated
	 */
	public String getCreateTableIndexScript(RY_DBTableBase tb) {
		// Index scripts are joined with "; \n". count advances for every entry, even when its
		// script is blank, so index numbers follow list position from 1.
		if ( tb != null ){
			StringBuilder buffer = new StringBuilder();
			List<RY_DBIndexKey> indexList = tb.getIndexList();
			if ( indexList != null && !indexList.isEmpty() ){
				int count = 1; // the count to index id
				for (RY_DBKeys index : indexList){
					String script = getCreateIndexScript(tb, index, count);
					if ( RStringUtils.isNotBlank(script)){
						buffer.append(script);
						buffer.append("; \n");
					}//end if ( RStringUtils.isNotBlank(script))
					count++;
				}//end for (RY_DBKeys index : indexList)
			}//end if ( indexList != null && !indexList.isEmpty() )
		
			return buffer.toString();
		}//end if ( tb != null )
		return BLANK_SCRIPT;
	}//end public String getCreateTableIndexScript(RY_DBTableBase tb)
	
	/**
	 * This method is to get the create index / key script . It apply for general index keys. 
	 * @param tb		: The table to generate this script
	 * @param pk		: The key object 
	 * @param count		: The index count
	 * @return			: The script generated
	 */
	public String getCreateIndexScript(RY_DBTableBase tb, RY_DBKeys pk, int count) {
		// Base version yields no script; the loop above then appends nothing for the entry.
		return null;
	}//end public String getCreateIndexScript(RY_DBTableBase tb, RY_DBKeys pk, int count)
	

	/**
	 * This method is to get the drop foreign key script  
	 * @param tb		: The table to generate this script
	 * @return			: The script generated
	 */
	public String getDropTableForeignKeyScript(RY_DBTableBase tb) {
		// count advances for every entry, as in getCreateTableForeignKeyScript, and each number is
		// passed to getDropForeignKeyScript to name the constraint.
		if ( tb != null ){
			StringBuilder buffer = new StringBuilder();
			List<RY_DBForeignKey> foreignKeys = tb.getForeignKeyList();
			if ( foreignKeys != null && !foreignKeys.isEmpty() ){
				int count = 1; // the count to foreign key id
				for (RY_DBForeignKey foreignKey : foreignKeys){
					if ( foreignKey != null ){
						String script = getDropForeignKeyScript(tb, count);
						if ( RStringUtils.isNotBlank(script)){
							buffer.append(script);
							buffer.append("; \n");
						}//end if ( RStringUtils.isNotBlank(script))
					}//end if ( foreignKey != null )
					count++;
				}//end for (RY_DBForeignKey foreignKey : foreignKeys)
			}//end if ( foreignKeys != null && !foreignKeys.isEmpty() )
		
			return buffer.toString();
		}//end if ( tb != null )
		return BLANK_SCRIPT;
	}//end public String getDropTableForeignKeyScript(RY_DBTableBase tb)
	
	
	/**
	 * This method is to get the drop foreign key script . It apply for general foreign keys. 
	 * This method is the fragment method for the {@link #getDropTableForeignKeyScript(RY_DBTableBase)}
	 * This method is implementation specific to the database provider  
	 * @param tb		: The table to generate this script
	 * @param count		: The number of foreign key
	 * @return			: The script generated
	 */
	public String getDropForeignKeyScript(RY_DBTableBase tb, int count){
		//implemented specific to the database provider
		return BLANK_SCRIPT;
	}//end public String getDropForeignKeyScript(RY_DBTableBase tb, int count)
	
	
	
	/**
	 * This method is to get the create foreign key script  
	 * @param tb		: The table to generate this script
	 * @return			: The script generated
	 */
	public String getCreateTableForeignKeyScript(RY_DBTableBase tb) {
		// count advances for every entry, so constraint numbers follow list position from 1.
		if ( tb != null ){
			StringBuilder buffer = new StringBuilder();
			List<RY_DBForeignKey> foreignKeys = tb.getForeignKeyList();
			if ( foreignKeys != null && !foreignKeys.isEmpty() ){
				int count = 1; // the count to foreign key id
				for (RY_DBForeignKey foreignKey : foreignKeys){
					String script = getCreateForeignKeyScript(tb, foreignKey, count);
					if ( RStringUtils.isNotBlank(script)){
						buffer.append(script);
						buffer.append("; \n");
					}//end if ( RStringUtils.isNotBlank(script))
					
					count++;
				}//end for (RY_DBForeignKey foreignKey : foreignKeys)
			}//end if ( foreignKeys != null && !foreignKeys.isEmpty() )
		
			return buffer.toString();
		}//end if ( tb != null )
		return BLANK_SCRIPT;
	}//end public String getCreateTableForeignKeyScript(RY_DBTableBase tb)
	
	
	/**
	 * This method is to get the foreign key script. It apply for general foreign key. It can also be orverwritten by specific database
	 * This method is the fragment method for the {@link #getCreateTableForeignKeyScript(RY_DBTableBase)}
	 * This method is implementation specific to the database provider  
	 * @param tb		: The table to generate this script
	 * @param fk		: The key object 
	 * @param count		: The foreign key index number of the table
	 * @return			: The script generated
	 */
	public String getCreateForeignKeyScript(RY_DBTableBase tb, RY_DBForeignKey fk, int count){
		return BLANK_SCRIPT;
	}//end public String getCreateForeignKeyScript(RY_DBTableBase tb, RY_DBForeignKey fk, int count)
	

	/**
	 * To check the column should be inserted to the table or not.
	 */
	protected boolean isColumnNeededInScript(RY_DBColumnBase col){
		// Base rule includes no column, so the insert script is blank unless the table has exactly
		// one column.
		return false;
	}
	
	
	/**
	 * 
	 * The method to generate the prepared statement script used when insert data to the certain Prepare statement
	 * @param tb		: The table object
	 * @return 			: The script to insert data to table tb
	 */
	public String getTableInsertScript(RY_DBTableBase tb) {
		// Only columns accepted by isColumnNeededInScript are listed, each with one "?" marker in
		// the same order. Statement parameter 1 therefore binds the first listed column.
		if ( tb != null ){
			List<RY_DBColumnBase> cols = tb.getTBCols();
			if ( cols != null && !cols.isEmpty() ){
				boolean start = true; //flag to set the start of the script building
				StringBuilder columnBuffer = new StringBuilder();
				StringBuilder columnMarkerBuffer = new StringBuilder();
				for (RY_DBColumnBase col : cols ){
					if ( col != null ){
						if ( isColumnNeededInScript(col) ){
							String colStr = col.getColName();
							if ( RStringUtils.isNotBlank(colStr) ){ 
								if ( start ){
									start = false;
								} else {
									//not first column
									columnBuffer.append(", ");
									columnMarkerBuffer.append(", ");
								}//end if ( start )
								columnBuffer.append(colStr);
								columnMarkerBuffer.append("?");
							}//end if ( RStringUtils.isNotBlank(colStr) )
						} else {
							//The only one ID column of the table, then use automatic creating manner
							if ( cols.size() == 1 ){
								return getAutoIDOnlyTableInsertScript(tb);
							}//end if ( cols.size() == 1 )
						}//end if ( isColumnNeededInScript(col) )
					}//end if ( col != null )
				}//end for (RY_DBColumnBase col : cols )

				//The statement create for the database operation
				if (   RStringUtils.isNotBlank( columnBuffer.toString() )
					&& RStringUtils.isNotBlank( columnMarkerBuffer.toString() ) ){
					StringBuilder buffer = new StringBuilder();
					buffer.append(" INSERT INTO ");
					buffer.append(tb.getFullName());
					buffer.append(" ( \n");
					buffer.append(columnBuffer);
					buffer.append(" \n ) \n");
					buffer.append(" VALUES ");
					buffer.append(" ( \n");
					buffer.append(columnMarkerBuffer);
					buffer.append(" \n ) \n");
					return buffer.toString();
					
				}//end if ( RStringUtils.isNotBlank( columnBuffer.toString() ) && ...
			}//end if ( cols != null && !cols.isEmpty() )
		}//end if ( tb != null )
	
		return BLANK_SCRIPT;
	}//end public String getTableInsertScript(RY_DBTableBase tb)
	
	/**
	 * The method to provide the insert script if it only has one ID column. The method set parameter
	 * to the insert statement only using the auto ID parameter setting manner.
	 * The method is implementation specific to the database provider
	 * @param tb	: The table to get the script.
	 * @return		: the script of the table
	 */
	protected String getAutoIDOnlyTableInsertScript(RY_DBTableBase tb){
		// Subclasses override this with their own statement for a table holding only an automatic
		// ID.
		return BLANK_SCRIPT;
	}//end protected String getAutoIDOnlyTableInsertScript(RY_DBTableBase tb)
}//end public class RY_DBScriptCreatorBase
