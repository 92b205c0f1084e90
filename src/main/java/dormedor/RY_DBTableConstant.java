/*
 * Shared constants for column definitions. They cover flag values for allow-null, unique and
 * auto-number, default sizes for common kinds of fields, name prefixes for tables, indexes,
 * foreign keys and sequences, the Timer_ID field name, and the invalid-ID marker.
 */
package dormedor;

public class RY_DBTableConstant {

    public final static boolean ALLOW_NULL_YES = true;
    public final static boolean ALLOW_NULL_NO = false;
    public final static boolean UNIQUE_YES = true;
    public final static boolean UNIQUE_NO = false;
    public final static boolean AUTO_NUM_YES = true;
    public final static boolean AUTO_NUM_NO = false;
    public final static int COL_SIZE_TABLE_ID = 20;
    public final static int COL_SIZE_BOOLEAN = 1;
    public final static int COL_SIZE_INT_ONE_DIGIT = 1;
    public final static int COL_SIZE_INT_TWO_DIGIT = 2;
    public final static int COL_SIZE_INT_LARGE = 10;
    public final static int COL_SIZE_STRING_SMALL = 20;
    public final static int COL_SIZE_STRING_MEDIAN = 40;
    public final static int COL_SIZE_STRING_LARGE = 80;
    public final static int COL_SIZE_USER_NAME = 15;
    public final static int COL_SIZE_SSN = 9;
    public final static int COL_SIZE_ZIP = 9;
    public final static int COL_SIZE_PHONE_NUMBER = 10;
    public final static int COL_SIZE_PHONE_EXT = 10;
    public final static int COL_SIZE_EMAIL = 200;
    public final static int COL_SIZE_BANK_ABA_NUMBER = 9;
    public final static int COL_SIZE_YEAR = 4;
    public final static String PREFIX_DEFAULT_TB = "TB_";
    public final static String PREFIX_INDEX = "IND_";
    public final static String PREFIX_FOREIGN_KEY = "FK_";
    public final static String PREFIX_SEQUENCE = "SEQ_";

    /**
     * Key used by RY_DBBackupedTable.getColTimerID to find the timer column.
     */
    public final static String FN_TIMER_ID = "Timer_ID";
    /**
     * Marks "no ID". RY_DBTableID.isValidID accepts only values greater than this, so 0 counts as
     * valid and -1 does not.
     */
    public final static long TABLE_ID_INVALID = -1;
}
