/*
 * Holds fixed English description texts for table columns as public static string constants, with
 * no behaviour. They cover the primary ID, timer, status and reference-ID columns and the
 * appraisal amount and date columns.
 */
package dormedor.resource;

/**
 * The class containing the descriptions of the table columns
 * 
 */
public class TableColumnResource {
	public static final String DES_COL_ID = "Table ID Column for Primary Key";

	public static final String DES_TIMER_ID = "Reference ID of timer table";
	
	public static final String DES_STATUS_ID = "Record Status Column";

	public static final String DES_COMPANY_ID = "Reference ID of Company Table";
	public static final String DES_BANK_ID = "Reference ID of Bank Table";
	public static final String DES_ADDRESS_ID = "Reference ID of Address Table";
	public static final String DES_CONTACT_ID = "Reference ID of Contact Table";

	public static final String DES_APPR_AMOUNT  = "Appraisal value";
	public static final String DES_APPR_DATE = "Appraisal Date";
	
	/**
	 * These constants use the DEC_ prefix rather than DES_, and DEC_COMPANY_TABLE_ID differs from
	 * DES_COMPANY_ID only in letter case.
	 */
	public static final String DEC_PROPERTY_TABLE_ID = "Reference ID of Property table";
	public static final String DEC_COMPANY_TABLE_ID = "Reference ID of Company table";
	public static final String DEC_PERSON_TABLE_ID = "Reference ID of Person table";
	public static final String DEC_APPRAISAL_TABLE_ID = "Reference ID of Appraisal table";
	
}//end public class TableColumnResource
