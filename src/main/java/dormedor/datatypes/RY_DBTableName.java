package dormedor.datatypes;

/**
 * The object to store the SQL Table Name with table name prefix
 * 
 */
public class RY_DBTableName {
	protected String baseName = null;
	protected String prefixName = null;
	
	public RY_DBTableName(String prefixName, String baseName){
		this.prefixName = prefixName;
		this.baseName = baseName;
	}//end public RY_DBTableName

	public String getBaseName() {
		return baseName;
	}
	
	public String getPrefixName() {
		return prefixName;
	}
	
	/**
	 * Plain concatenation, for example "TB_" + "USER" gives "TB_USER"; a null part becomes the
	 * text "null".
	 */
	public String getFullName(){
		return prefixName + baseName;
	}
}
