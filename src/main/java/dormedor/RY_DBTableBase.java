/*
 * Maps a table's data-item definitions onto database columns and moves record values between those
 * columns and SQL statements or query results. The column list is built lazily on the first
 * getTBCols call, from the definitions of the IO data object returned by getIOData. Columns are
 * matched to definitions and to record value slots purely by index. buildColValuePairList walks
 * the columns to turn record values into column/value pairs for writing, and fillQueryDataByCols
 * walks the definitions to read a ResultSet row back into a record by column name. The doSaveNew,
 * doUpdate, doLoad and doLoadList methods give this table, the record, a connection and an error
 * manager to SQL helper objects that run the statements.
 */
package dormedor;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Boolean_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.datavalue.R_TimeStamp_Value;
import rcommon.rdata.datavalue.R_TypeValueBase;
import rcommon.rdata.define.RY_DataItemDefine;
import rcommon.rdata.define.RY_DataItemDefineBoolean;
import rcommon.rdata.define.RY_DataItemDefineDate;
import rcommon.rdata.define.RY_DataItemDefineDecimal;
import rcommon.rdata.define.RY_DataItemDefineID;
import rcommon.rdata.define.RY_DataItemDefineInteger;
import rcommon.rdata.define.RY_DataItemDefineString;
import rcommon.rdata.define.RY_DataItemDefineTimeStamp;
import rcommon.rdata.iosys.db.DataDBIOIdentity;
import rcommon.rdata.iosys.db.DataIODBHandleUtil;
import rcommon.rdata.iosystem.DataIOHandleBase;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;
import rcommon.rdata.structure.RY_IODataStorage;
import rcommon.rerror.RErrorManager;
import rcommon.rerror.RErrorSupportObject;
import rcommon.utils.datatype.RStringUtils;

import dormedor.column.RY_DBColumnBase;
import dormedor.column.RY_DBColumnDate;
import dormedor.column.RY_DBColumnDecimal;
import dormedor.column.RY_DBColumnID;
import dormedor.column.RY_DBColumnInt;
import dormedor.column.RY_DBColumnString;
import dormedor.column.RY_DBColumnTimeStamp;
import dormedor.data.iosys.dbutils.sqls.DBUtilsColumnValuePair;
import dormedor.data.iosys.dbutils.sqls.DBUtilsQueryData;
import dormedor.data.iosys.dbutils.sqls.DBUtilsSQLTableData;
import dormedor.data.iosys.dbutils.sqls.DBUtilsSQLTableQueryList;
import dormedor.data.valuetype.RY_DBValueBase;
import dormedor.data.valuetype.RY_DBValueDate;
import dormedor.data.valuetype.RY_DBValueDecimal;
import dormedor.data.valuetype.RY_DBValueInt;
import dormedor.data.valuetype.RY_DBValueLong;
import dormedor.data.valuetype.RY_DBValueString;
import dormedor.data.valuetype.RY_DBValueTimeStamp;
import dormedor.datatypes.RY_DBTableName;
import dormedor.keys.RY_DBForeignKey;
import dormedor.keys.RY_DBIndexKey;
import dormedor.keys.RY_DBKeys;

/**
 * 数据库表定义基类实现.<br>
 * 一般需要重载的函数有：
 * <ul>
 * <li><code>getTableBaseName()</code>表名称</li>
 * <li><code>initCols()</code>表字段</li>
 * <li><code>initTB()</code>表功能性特殊实现初始化，例如：自定义主键，索引或外键等</li>
 * <li><code>getPrimaryKey()</code>默认主键 </li>
 * </ul>
 */
public abstract class RY_DBTableBase implements RY_IODataStorage {

    // 表名称 
    protected RY_DBTableName TBName = null;
    // 表的字段描述成员定义
    protected List<RY_DBColumnBase> TBCols = null;
    
    // 作为查询表时的别名.
    protected String queryAliasName = null;
    // 默认表名前缀.
    protected static String prefixTBName = RY_DBTableConstant.PREFIX_DEFAULT_TB;
    
    // 根据数据结构返回属性表.
    public ArrayList<RY_DataItemDefine> getDefinedList(){
        // Every definition lookup calls getIOData again, so the definitions and the index map
        // follow whatever object the subclass returns at that moment. A null object makes this
        // method, and the lookups built on it, return null.
        RY_IODataBase ioData = getIOData();
        if(ioData != null)
            return ioData.getDefinedList();
        else
            return null;
    }
    // 直接返回属性索引表.
    public HashMap<String, Integer> getIndexMap(){
        RY_IODataBase ioData = getIOData();
        if(ioData != null)
            return ioData.getIndexMap();
        else
            return null;
    }
    /**
     * Returns null when there is no index map or the key is absent. The index found is a position
     * in the definition list, and getColumnByIndex reuses it as a position in the column list.
     */
    public Integer getIndexByKey(String key){
        HashMap<String, Integer> map = getIndexMap();
        if(map != null)
            return map.get(key);
        else
            return null;
    }
    // 根据index获取对应的缺省Column定义. 
    public RY_DBColumnBase getColumnByIndex(Integer index){
        // A null index yields null, but a non-null index goes straight to List.get, so a value
        // outside 0..size-1 raises IndexOutOfBoundsException instead of returning null.
        if(index != null){
            List<RY_DBColumnBase> cols = getTBCols();
            if(cols != null)
                return cols.get(index);
        }
        return null;
    }
    // 根据key获取对应的缺省Column定义. 
    public RY_DBColumnBase getColumnByKey(String key){
        // Resolves the key through the IO data index map and then takes the column at that
        // position. For example, a key mapped to index 2 returns the third column built, which is
        // the right one only while columns and definitions stay aligned.
        Integer index = getIndexByKey(key);
        return getColumnByIndex(index);
    }

    //--------------------------------------------------------------------------
    // 字段定义 
    //--------------------------------------------------------------------------
    @Override
    public RY_IODataBase createIOData(){
        // Returns the same object that supplies the definitions, so callers of the storage
        // interface get whatever getIOData returns, including null.
        return getIOData();
    }
    // 表对应的数据结构对象，派生类实现.
    protected abstract RY_IODataBase getIOData();

    /**
     * 表功能性特殊实现初始化.<br>
     * 派生类请重载实现.
     */
    protected void initTB(){
    }
    //--------------------------------------------------------------------------
    // ID类型
    protected RY_DBColumnBase createIDColByDefine(RY_DataItemDefine define){
        // A define flagged as the table ID becomes an auto-numbering, non-nullable column, and the
        // define's own null flag is ignored. Any other ID define becomes a plain ID column whose
        // nullability follows the define.
        if(define instanceof RY_DataItemDefineID){
            RY_DataItemDefineID sDefine = (RY_DataItemDefineID)define;
            if(sDefine.isTableID())
                return createAutoIDCol(sDefine.getTitle(), sDefine.getDesc());
            else
                return createIDCol(sDefine.getTitle(), sDefine.isNullAllow(), false, sDefine.getDesc());
        }else
            return null;
    }
    // TimeStamp类型
    protected RY_DBColumnBase createTimeStampColByDefine(RY_DataItemDefine define){
        // TimeStamp columns take only title and description from the define, whereas date columns
        // below also take its null flag.
        if(define instanceof RY_DataItemDefineTimeStamp)
            return createTimeStampCol(define.getTitle(), define.getDesc());
        else
            return null;
    }
    // 日期类型
    protected RY_DBColumnBase createDateColByDefine(RY_DataItemDefine define){
        if(define instanceof RY_DataItemDefineDate)
            return createDateCol(define.getTitle(), define.isNullAllow(), define.getDesc());
        else
            return null;
    }
    // Boolean类型(保存为1位整数)
    protected RY_DBColumnBase createBooleanColByDefine(RY_DataItemDefine define){
        // Booleans have no column type of their own. They are stored in an integer column of size
        // COL_SIZE_BOOLEAN, which matches the 1/0 values written by the boolean AddColValuePair
        // overloads and the integer read in fillQueryDataByCols.
        if(define instanceof RY_DataItemDefineBoolean){
            RY_DataItemDefineBoolean sDefine = (RY_DataItemDefineBoolean)define;
            return createIntCol(sDefine.getTitle(), RY_DBTableConstant.COL_SIZE_BOOLEAN, sDefine.isNullAllow(), sDefine.getDesc());
        }else
            return null;
    }
    // 整数类型
    protected RY_DBColumnBase createIntegerColByDefine(RY_DataItemDefine define){
        if(define instanceof RY_DataItemDefineInteger){
            RY_DataItemDefineInteger sDefine = (RY_DataItemDefineInteger)define;
            return createIntCol(sDefine.getTitle(), sDefine.getSize(), sDefine.isNullAllow(), sDefine.getDesc());
        }else
            return null;
    }
    // 小数类型
    protected RY_DBColumnBase createDecimalColByDefine(RY_DataItemDefine define){
        // Total and decimal sizes are copied from the define as they are, while currency columns
        // use the fixed sizes in createCurrencyCol instead.
        if(define instanceof RY_DataItemDefineDecimal){
            RY_DataItemDefineDecimal sDefine = (RY_DataItemDefineDecimal)define;
            return createDecimalCol(sDefine.getTitle(), sDefine.getSizeTotal(), sDefine.getSizeDecimal(), 
                sDefine.isNullAllow(), sDefine.getDesc());
        }else
            return null;
    }
    // 字符串类型
    protected RY_DBColumnBase createStringColByDefine(RY_DataItemDefine define){
        // Passes the define's fixed flag through, so one creator serves both fixed and
        // variable-size string columns.
        if(define instanceof RY_DataItemDefineString){
            RY_DataItemDefineString sDefine = (RY_DataItemDefineString)define;
            return createStringCol(sDefine.getTitle(), sDefine.getSize(), sDefine.isNullAllow(), sDefine.getDesc(), sDefine.isFixed());
        }else
            return null;
    }
    //--------------------------------------------------------------------------
    //传入<code>RY_DataItemDefine</code>的定义，创建一个对应的数据库列对象.<br>
    protected RY_DBColumnBase createColByDefine(RY_DataItemDefine define){
        // Each case delegates to a creator that checks the define's class again. A type code that
        // disagrees with the object's actual class therefore returns null and creates no column,
        // and so do an unknown code and a null define.
        if(define != null){
            switch(define.getDataType()){
                case 1:     // ID
                    return createIDColByDefine(define);
                case 2:     // 整数
                    return createIntegerColByDefine(define);
                case 3:     // 日期
                    return createDateColByDefine(define);
                case 4:     // 小数
                    return createDecimalColByDefine(define);
                case 5:     // 字符串
                    return createStringColByDefine(define);
                case 6:     // Boolean
                    return createBooleanColByDefine(define);
                case 7:     // TimeStamp
                    return createTimeStampColByDefine(define);
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    /**
     * 定义数据<code>RY_DataItemDefine</code>生成数据库表字段的循环实现.<br>
     *
     * @param defines       定义列表
     */
    private void buildColsByItemDefine(ArrayList<RY_DataItemDefine> defines){
        if(defines != null){
            for(RY_DataItemDefine rec : defines){
                // Each create*Col call already appends its column to TBCols through addTBColumn,
                // so the return value is not needed here. Columns end up in the same order as the
                // define list, and the index-based loops in buildColValuePairList and
                // fillQueryDataByCols depend on that order.
                // A null entry, or a data type with no matching creator, adds no column. Every
                // column after it then sits one index lower than its define entry.
                if(rec != null)
                    createColByDefine(rec);
            }
        }
    }
    // 根据定义列表创建表字段.
    protected void initCols(){
        // This is the default column source. An override that builds columns by hand must still
        // create them in definition order, because reading and writing values match columns by
        // index.
        buildColsByItemDefine(getDefinedList());
    }
    // 初始化表的字段列表.
    protected void initColList(){
        // TBCols is assigned before initCols runs. addTBColumn then appends to this same list, and
        // any getTBCols call made during initCols sees a non-null list and does not start the
        // build a second time.
        if(TBCols == null){
            TBCols = new ArrayList();
            if(TBCols != null)
                initCols();
        }
    }
    //--------------------------------------------------------------------------
    // 表名称
    //--------------------------------------------------------------------------
    // 表名称 基础名
    protected abstract String getTableBaseName();
    //--------------------------------------------------------------------------
    // 创建表字段实现 
    //--------------------------------------------------------------------------
    private void addTBColumn( RY_DBColumnBase col){
        // A null column is ignored. Otherwise the column is appended, so the order of create*Col
        // calls fixes each column's index.
        List<RY_DBColumnBase> tbCols = getColListObj();
        if(tbCols != null && col != null)
            tbCols.add(col);
    }
    // 表的字段描述成员定义.
    private List<RY_DBColumnBase> getColListObj(){
        // Creates the list on demand without running initCols. If any create*Col method runs
        // before the first getTBCols, the list already exists by then, and getTBCols will not add
        // the definition-based columns.
        if(TBCols == null)
            TBCols = createColListObj();
        return TBCols;
    }
    // 创建表的字段描述成员.
    private List<RY_DBColumnBase> createColListObj(){
        return new ArrayList<RY_DBColumnBase>();
    }
    // 表的字段描述成员.
    public List<RY_DBColumnBase> getTBCols(){
        // The first call triggers initColList and the definition-driven build. Later calls return
        // the cached list, so definitions changed afterwards are not picked up.
        if(TBCols == null)
            initColList();
        return TBCols;
    }

    //--------------------------------------------------------------------------
    // 主键定义.
    //--------------------------------------------------------------------------
    // 主键定义. 请在子类中重载实现
    public RY_DBKeys getPrimaryKey(){
        // The default table has no primary key. Subclasses return their key definition here.
        return null;
    }
    //--------------------------------------------------------------------------
    // 索引定义.
    //--------------------------------------------------------------------------
    // 索引定义(标准定义).
    public List<RY_DBIndexKey> getIndexList(){
        return null;
    }
    public List<RY_DBIndexKey> createIndexList(){
        // Returns an empty mutable list for subclasses to fill when they override getIndexList.
        // Unlike the default getIndexList, it does not return null.
        return new ArrayList();
    }
    //--------------------------------------------------------------------------
    // 外键定义(暂时默认不支持该功能).
    //--------------------------------------------------------------------------
    // 获取外键描述(基础数据表的时候请重载实现).
    public List<RY_DBForeignKey> getForeignKeyList(){
        return null;
    }

   //---------------------------------------------------------------
    // 在一部分数据库对象中需要经过一次初始化才会显示出对应Key的数据. 另外，对于初期对表
    // 的设计，也需要有自动生成初期值的要求(比如自动生成顺序ID).
    // 比如对于用户User，在初期会固定存储预设定的几个账户，而这些账户则需要手动插入到数据库表中.
    // 对于这类特殊数据，请在重载的fillTableValue中处理.
    //--------------------------------------------------------------------------
    // 创建关联数据库表初期数据(表中有实际的数据需要定义，比如用户表中设定的几个初期账户).
    //--------------------------------------------------------------------------
    // 装填表时表需要的初期数据(设计时指定).
    public boolean fillTableValue(RY_IODataBase obj){
        // This default hook reports success without touching obj, so tables with no preset rows
        // need not override it.
        return true;
    }
    //--------------------------------------------------------------------------
    // 如果表需要关联一个初期数据(模拟数据库表)，需要重载对应的方法，填装相应的属性数据.
    //--------------------------------------------------------------------------
    // 装填表时表需要的初期数据(模拟的一条记录对应对象).
    public boolean fillObjectValue(RY_IODataBase obj){
        // Likewise reports success without filling any attribute of obj.
        return true;
    }
    // For RY_IODataStorage
    @Override
    public RY_IODataBase createDataObject(){
        // Returns null, so this base class supplies no data object through the storage interface.
        return null;
    }
    
    //--------------------------------------------------------------------------
    // 表名称
    //--------------------------------------------------------------------------
    public static String getTBNamePrefix(){
        // The prefix is static and shared by every table class. It is read only when a table's
        // name is first built in getTBName.
        return prefixTBName;
    }
    public static void setTBNamePrefix(String prefix){
        // Changing the prefix affects only tables whose name has not been built yet. Names already
        // cached in TBName keep the old prefix.
        prefixTBName = prefix;
    }
    // 表名称 由前缀与getTableBaseName()生成，派生类可重载.
    protected RY_DBTableName initName(){
        // Combines the current static prefix with the subclass base name. Override this to give a
        // table a different naming scheme.
        return new RY_DBTableName(getTBNamePrefix(), getTableBaseName());
    }
    // 表名称
    public RY_DBTableName getTBName(){
        // The name is built once and cached. setTBName replaces it, and after setTBName(null) the
        // next call rebuilds it from the current prefix.
        if(TBName == null)
            TBName = initName();
        return TBName;
    }
    public void setTBName(RY_DBTableName TBName){
        this.TBName = TBName;
    }
    // 带前缀的完整表名称
    public String getFullName(){
        // Because getTBName rebuilds a missing name, this returns null only if an overridden
        // initName returns null.
        RY_DBTableName name = getTBName();
        if(name != null)
            return name.getFullName();
        else
            return null;
    }
    // 不带前缀的短名称.
    public String getShortName(){
        RY_DBTableName name = getTBName();
        if(name != null)
            return name.getBaseName();
        else
            return null;
    }
    
    //--------------------------------------------------------------------------
    // 创建各类型字段
    //--------------------------------------------------------------------------
    // 整数字段。默认可为Null 
    protected RY_DBColumnBase createIntCol(String colName, int size, String comment){
        // The short forms default nullability to true and delegate. Every column creation ends in
        // one of the full creators, which append to the column list.
        return createIntCol(colName, size, true, comment);
    }
    // 整数字段。
    protected RY_DBColumnBase createIntCol(String colName, int size, boolean isAllowNull, String comment){
        RY_DBColumnInt col =  new RY_DBColumnInt(this, colName, size, isAllowNull);
        if(col != null){
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    // ID字段(数字类型)。默认可为Null
    protected RY_DBColumnBase createIDCol(String colName, String comment){
        return createIDCol(colName, true, comment);
    }
    // 创建表中的自增长字段.
    protected RY_DBColumnBase createAutoIDCol(String colName, String comment){
        // Auto-number ID columns are always created non-nullable, whatever the caller wants.
        return createIDCol(colName, false, true, comment);
    }
    // ID字段(数字类型)。
    protected RY_DBColumnBase createIDCol(String colName, boolean isAllowNull, String comment){
        return createIDCol(colName, isAllowNull, false, comment);
    }
    // ID字段(数字类型)。
    protected RY_DBColumnBase createIDCol(String colName, boolean isAllowNull, boolean isAutoNumber, String comment){
        // Every ID column, auto-numbered or not, is built here, and the new column takes the next
        // index in the column list.
        RY_DBColumnID col =  new RY_DBColumnID(this, colName, isAllowNull, isAutoNumber);
        if(col != null){
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    // 数据日期字段。默认可为Null
    public RY_DBColumnBase createDateCol(String colName, String comment){
        return createDateCol(colName, true, comment);
    }
    // 数据日期字段。
    protected RY_DBColumnBase createDateCol(String colName, boolean isAllowNull, String comment){
        RY_DBColumnDate col =  new RY_DBColumnDate(this, colName, isAllowNull);
        if(col != null){
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    // 日期保存字段。
    public RY_DBColumnBase createTimeStampCol(String colName, String comment){
        // TimeStamp columns take no nullability or size argument, so those are left to the column
        // class.
        RY_DBColumnTimeStamp col =  new RY_DBColumnTimeStamp(this, colName);
        if(col != null){
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    // 固定大小字符串字段。默认可为Null 
    protected RY_DBColumnBase createFixSizeStringCol(String colName, int size, String comment){
        return createFixSizeStringCol(colName, size, true, comment);
    }
    // 可变大小字符串字段。默认可为Null 
    protected RY_DBColumnBase createStringCol(String colName, int size, String comment){
        return createStringCol(colName, size, true, comment);
    }
    // 固定大小字符串字段。
    protected RY_DBColumnBase createFixSizeStringCol(String colName, int size, boolean isAllowNull, String comment){
        // The fixed and variable string creators differ only in the fixedSize flag they pass to
        // the five-argument form.
        return createStringCol(colName, size, isAllowNull, comment, true);
    }    
    // 可变大小字符串字段。
    protected RY_DBColumnBase createStringCol(String colName, int size, boolean isAllowNull, String comment){
        return createStringCol(colName, size, isAllowNull, comment, false);
    }
    // 字符串字段。
    protected RY_DBColumnBase createStringCol(String colName, int size, boolean isAllowNull, String comment, boolean fixedSize){
        // The fixed-size flag and the comment are set on the column before it is appended.
        RY_DBColumnString col = new RY_DBColumnString(this, colName, size, isAllowNull);
        if(col != null){
            col.setFixedSize(fixedSize);
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    //--------------------------------------------------------------------------
    // 货币字段。默认可为Null 
    public RY_DBColumnBase createCurrencyCol(String colName, String comment){
        return createCurrencyCol(colName, true, comment);
    }
    // 货币字段。
    public RY_DBColumnBase createCurrencyCol(String colName, boolean isAllowNull, String comment){
        // Every currency column gets the same fixed pair: 13 as size and 2 as sizeDecimal.
        return createDecimalCol(colName, 13, 2, isAllowNull, comment);
    }
    // 小数字段。
    protected RY_DBColumnBase createDecimalCol(String colName, int size, int sizeDecimal, boolean isAllowNull, String comment){
        RY_DBColumnDecimal col =  new RY_DBColumnDecimal(this, colName, size, sizeDecimal, isAllowNull);
        if(col != null){
            col.setComments(comment);
            addTBColumn(col);
        }
        return col;
    }
    //--------------------------------------------------------------------------

    // 创建对应dbData中指定的字段数据值对队列.
    public boolean buildColValuePairList(List<DBUtilsColumnValuePair> list, RY_IODataBase dbData, RErrorManager errMag, boolean buildDefault){
        // Pairs are appended in column order, and the value for column i is taken from record slot
        // i, so the record must follow the same definition order as the columns. The method always
        // returns true, and a null list or dbData simply adds nothing.
        if(list != null && dbData != null){
            List<RY_DBColumnBase> colList = getTBCols();
            if(colList != null){
                int size = colList.size();
                for(int i = 0; i < size; i++){
                    RY_DBColumnBase col = colList.get(i);
                    // The instanceof chain picks the matching AddColValuePair overload, and a
                    // value of any other class adds no pair. The wrapped-value overloads drop
                    // invalid values and their false result is ignored. For columns id, name and
                    // age holding a valid identity, null and an invalid int with buildDefault set,
                    // the list gets id and a NULL name, and nothing for age.
                    R_TypeValueBase value = dbData.getValueByIndex(i);
                    // A null value is skipped unless buildDefault is set. In that case it is added
                    // as a SQL NULL.
                    if(value == null){
                        // The cast to String picks one overload for the null literal, which would
                        // otherwise be ambiguous among the reference-typed overloads. It yields an
                        // RY_DBValueString holding null, whatever the column's type.
                        if(buildDefault)
                            AddColValuePair(list, col, (String)null);
                    }else if(value instanceof R_BigDecimal_Value)
                        AddColValuePair(list, col, (R_BigDecimal_Value)value);
                    else if(value instanceof DataIOIdentity)
                        AddColValuePair(list, col, (DataIOIdentity)value);
                    else if(value instanceof R_Date_Value)
                        AddColValuePair(list, col, (R_Date_Value)value);
                    else if(value instanceof R_TimeStamp_Value)
                        AddColValuePair(list, col, (R_TimeStamp_Value)value);
                    else if(value instanceof R_Int_Value)
                        AddColValuePair(list, col, (R_Int_Value)value);
                    else if(value instanceof R_Boolean_Value)
                        AddColValuePair(list, col, (R_Boolean_Value)value);
                    else if(value instanceof R_String_Value)
                        AddColValuePair(list, col, (R_String_Value)value);
                }
            }
        }
        return true;
    }
    // 在一条保存数据中根据IO类型与ResultSet返回的数据填装到一个保存数据<code>RY_IODataObjectBase</code>.
    public boolean fillQueryDataByCols(ResultSet result, RY_IODataObjectBase dbData, DBUtilsQueryData queryData){
        // Reads the current ResultSet row by column name and stores each value in dbData at the
        // same index. Returns false if result or dbData is null, if the definitions or columns are
        // missing, or on the first exception; values stored before a failure stay in dbData.
        if(result != null && dbData != null){
            ArrayList<RY_DataItemDefine> defineList = getDefinedList();
            List<RY_DBColumnBase> colList = getTBCols();
            if(defineList != null && colList != null){
                // The loop runs over the definitions, not the columns. A column list shorter than
                // the definition list therefore ends in IndexOutOfBoundsException from
                // colList.get, which the catch turns into false.
                for(int i = 0; i < defineList.size(); i++){
                    try{
                        RY_DataItemDefine define = defineList.get(i);
                        RY_DBColumnBase col = colList.get(i);
                        // An unknown type code leaves slot i untouched. A null define at position
                        // i throws NullPointerException here, which also ends the fill with false.
                        switch(define.getDataType()){
                            case 1:{    // ID
                                DataIOIdentity ioID = getQueryIOIDFromResult(result, col);
                                dbData.setValueByIndex(i, ioID);
                            }   break;
                            case 2:{    // 整数
                                R_Int_Value intValue = getQueryIntegerFromResult(result, col);
                                dbData.setValueByIndex(i, intValue);
                            }   break;
                            case 3:{    // 日期
                                R_Date_Value dateValue = getQueryDateFromResult(result, col);
                                dbData.setValueByIndex(i, dateValue);
                            }   break;
                            case 4:{    // 小数
                                R_BigDecimal_Value decValue = getQueryBigDecimalFromResult(result, col);
                                dbData.setValueByIndex(i, decValue);
                            }   break;
                            case 5:{    // 字符串
                                R_String_Value strValue = getQueryStringFromResult(result, col);
                                dbData.setValueByIndex(i, strValue);
                            }   break;
                            case 6:{    // Boolean
                                // Boolean columns are read back as integers, so the slot receives
                                // an R_Int_Value holding the stored number, 1 or 0 when written by
                                // this class, rather than a boolean value.
                                R_Int_Value boolValue = getQueryIntegerFromResult(result, col);
                                dbData.setValueByIndex(i, boolValue);
                            }   break;
                            case 7:{    // TimeStamp
                                R_TimeStamp_Value timeValue = getQueryTimeFromResult(result, col);
                                dbData.setValueByIndex(i, timeValue);
                            }   break;
                        }

                    }catch(Exception e){
                        // Stops at the first failing column, and later slots keep whatever they
                        // held before.
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }
    // 数据库字段数据局定对列表操作 
    //--------------------------------------------------------------------------
    // 添加一个小数字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_BigDecimal_Value value){
        // A null or invalid value produces no pair and returns false. The plain BigDecimal
        // overload below differs: it always adds a pair, even for null.
        if(value != null && value.isValueValid()){
            RY_DBValueDecimal decimal = new RY_DBValueDecimal();
            decimal.setValue( value.getValue());
            return AddColValuePair(pairList, col, decimal);
        }
        return false;
    }
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, BigDecimal value){
        RY_DBValueDecimal decimal = new RY_DBValueDecimal();
        decimal.setValue(value);
        return AddColValuePair(pairList, col, decimal);
    }
    //--------------------------------------------------------------------------
    // 添加一个ID字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, DataIOIdentity ioID){
        Long id = null;
        // An identity that is null, invalid or not a database identity still produces a pair,
        // holding a null Long. ID columns are therefore never left out of the pair list.
        if(ioID != null && ioID.isValueValid() && (ioID instanceof DataDBIOIdentity)){
            DataDBIOIdentity dbioID = (DataDBIOIdentity)ioID;
            id = dbioID.getDBID();
        }
        // The boxed Long selects the Long overload, which wraps it in RY_DBValueLong.
        return AddColValuePair(pairList, col, id);
    }
    // 添加一个ID字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, Long num){
        RY_DBValueLong value = new RY_DBValueLong();
        value.setValue(num);
        return AddColValuePair(pairList, col, value);
    }
    //--------------------------------------------------------------------------
    // 添加一个整数字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, Integer num){
        // This overload is also reached from the boolean overload, whose int argument is boxed to
        // Integer.
        RY_DBValueInt value = new RY_DBValueInt();
        value.setValue(num);
        return AddColValuePair(pairList, col, value);
    }
    //--------------------------------------------------------------------------
    // 添加一个日期字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_Date_Value date){
        // Unlike the raw Date overload, a null or invalid wrapped date adds nothing and returns
        // false.
        if(date != null && date.isValueValid()){
            RY_DBValueDate value = new RY_DBValueDate();
            value.setValue( date.getValue());
            return AddColValuePair(pairList, col, value);
        }
        return false;
    }
    // 添加一个TimeStamp字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_TimeStamp_Value date){
        // A null or invalid timestamp adds nothing and returns false.
        if(date != null && date.isValueValid()){
            RY_DBValueTimeStamp value = new RY_DBValueTimeStamp();
            value.setValue( date.getValue());
            return AddColValuePair(pairList, col, value);
        }
        return false;
    }
    //--------------------------------------------------------------------------
    // 添加一个整数字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_Int_Value intV){
        // A null or invalid wrapped integer adds nothing and returns false.
        if(intV != null && intV.isValueValid()){
            RY_DBValueInt value = new RY_DBValueInt();
            value.setValue( intV.getValue());
            return AddColValuePair(pairList, col, value);
        }
        return false;
    }
    //--------------------------------------------------------------------------
    // 添加一个Boolean字段(保存为整数)到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_Boolean_Value bValue){
        if(bValue != null && bValue.isValueValid()){
            RY_DBValueInt value = new RY_DBValueInt();
            // true maps to 1 and false to 0, matching the integer column built by
            // createBooleanColByDefine. For example, a valid false value yields a pair holding
            // integer 0.
            if(bValue.getValue())
                value.setValue(1);
            else
                value.setValue(0);
            return AddColValuePair(pairList, col, value);
        }
        return false;
    }
    //--------------------------------------------------------------------------
    // 添加一个日期字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, Date date){
        // Adds a pair even when date is null.
        RY_DBValueDate value = new RY_DBValueDate();
        value.setValue(date);
        return AddColValuePair(pairList, col, value);
    }
    //--------------------------------------------------------------------------
    // 添加一个字符串字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, String str){
        // Adds a pair even for a null string. buildColValuePairList relies on this to write SQL
        // NULL when buildDefault is set.
        RY_DBValueString value = new RY_DBValueString();
        value.setValue(str);
        return AddColValuePair(pairList, col, value);
    }
    // 添加一个字符串字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, R_String_Value str){
        // A null or invalid wrapped string adds nothing and returns false.
        if(str != null && str.isValueValid()){
            RY_DBValueString value = new RY_DBValueString();
            value.setValue(str.getValue());
            return AddColValuePair(pairList, col, value);
        }
        return false;
    }
    //--------------------------------------------------------------------------
    // 添加一个整数即Boolean字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, boolean value){
        // Mirrors the R_Boolean_Value overload: true becomes 1 and false becomes 0.
        int valueInt = 0;
        if(value) 
            valueInt = 1;
        // No overload takes a primitive int, so the argument is boxed to Integer and the Integer
        // overload is chosen.
        return AddColValuePair(pairList, col, valueInt);
    }
    //--------------------------------------------------------------------------
    // 添加一个值字段到数据库设定值对队列.
    protected boolean AddColValuePair(List<DBUtilsColumnValuePair> pairList, RY_DBColumnBase col, RY_DBValueBase value){
        // All typed overloads end here. A null pairList returns false; otherwise the result is
        // that of List.add, which for the ArrayList from CreateColValuePairList is true. The
        // column is not checked, so a null column still yields a pair.
        if(pairList != null){
            DBUtilsColumnValuePair pair = new DBUtilsColumnValuePair();
            if(pair != null){
                pair.setCol(col);
                pair.setValue(value);
                return pairList.add(pair);
            }
        }
        return false;
    }
    //--------------------------------------------------------------------------
    protected List<DBUtilsColumnValuePair> CreateColValuePairList(){
        // Returns a fresh, empty pair list that callers can pass to buildColValuePairList or the
        // AddColValuePair overloads.
        return new ArrayList<DBUtilsColumnValuePair>();
    }
    // 数据库字段数据局定对列表操作 
    //--------------------------------------------------------------------------
    // 数据库查询使用的属性.<br>
    // 使用alias
    //--------------------------------------------------------------------------
    // 带别名的查询名称，比如联合表查询.
    public String getQueryAliasName() {
        return queryAliasName;
    }
    public void setQueryAliasName(String queryAliasName) {
        this.queryAliasName = queryAliasName;
    }
    // 带别名与不带别名的名称获取. 
    public String getTableQueryName(){
        // A blank alias, as judged by RStringUtils.isBlank, falls back to the full prefixed name.
        // A table queried on its own is therefore named by its real name, and an aliased one by
        // its alias.
        String name = getQueryAliasName();
        if(RStringUtils.isBlank(name))
            return getFullName();
        else
            return name;
    }
    
    //--------------------------------------------------------------------------
    // 数据库查询使用的属性定义.
    //--------------------------------------------------------------------------
    // 从ResultSet中按字段名读取ID数据.
    protected DataIOIdentity getQueryIOIDFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                // getObject is checked first because JDBC getLong returns 0 for SQL NULL. This way
                // a NULL id becomes an identity created from null, not from 0.
                if(result.getObject(col.getColName()) != null){
                    Long ioIDValue = result.getLong(col.getColName());
                    return DataDBIOIdentity.createIOIdentify(ioIDValue);
                }else
                    return DataDBIOIdentity.createIOIdentify(null);
            }catch(Exception e){
                // A read error goes to the caller, which stops the fill.
                throw e;
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    // 从ResultSet中按字段名读取整数数据.
    protected R_Int_Value getQueryIntegerFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                R_Int_Value value = new R_Int_Value();
                // This is the same NULL check as for IDs: getInt returns 0 for SQL NULL, so
                // without it a NULL column would read back as the number 0.
                if(result.getObject(col.getColName()) != null){
                    int intvalue = result.getInt(col.getColName());
                    value.setValue(intvalue);
                }else
                    value.setValue(null);
                return  value;
            }catch(Exception e){
                throw e;
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    // 从ResultSet中按字段名读取字符串数据.
    protected R_String_Value getQueryStringFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                // getString returns null for SQL NULL, so the value is wrapped as it is, without a
                // separate check.
                String str = result.getString(col.getColName());
                R_String_Value value = new R_String_Value();
                value.setValue(str);
                    
                return value;
            }catch(Exception e){
                throw e;
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    // 从ResultSet中按字段名读取TimeStamp数据.
    protected R_TimeStamp_Value getQueryTimeFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                R_TimeStamp_Value value = new R_TimeStamp_Value();
                // getTimestamp returns null for SQL NULL, and that null is stored in the value
                // unchanged.
                value.setValue(result.getTimestamp(col.getColName()));
                return value;
            }catch(Exception e){
                throw e;
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    // 从ResultSet中按字段名读取日期数据.
    protected R_Date_Value getQueryDateFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                R_Date_Value value = new R_Date_Value();
                // getDate returns a java.sql.Date, a subclass of java.util.Date, or null for SQL
                // NULL.
                value.setValue(result.getDate(col.getColName()));
                return value;
            }catch(Exception e){
                throw e;
            }
        }
        return null;
    }
    // 从ResultSet中按字段名读取小数数据.
    //--------------------------------------------------------------------------
    protected R_BigDecimal_Value getQueryBigDecimalFromResult(ResultSet result, RY_DBColumnBase col) throws Exception{
        if(result != null && col != null){
            try{
                R_BigDecimal_Value value = new R_BigDecimal_Value();
                // getBigDecimal returns the value at full precision, or null for SQL NULL.
                value.setValue(result.getBigDecimal(col.getColName()));
                return value;
            }catch(Exception e){
                throw e;
            }
        }
        return null;
    }
    //--------------------------------------------------------------------------
    // 数据库查询使用的属性.
    //--------------------------------------------------------------------------

  //***************************************************************************
    //--------------------------------------------------------------------------
    // 保存数据实现
    //--------------------------------------------------------------------------
    // 需要实现相关的保存数据能功能请在重载的函数中处理.
    // 一般数据的相关操作实现方式如下：
    // 建议对于每个数据能相关操作使用一个源实现类进行.
    //  DBUtilsSQLTableData 
    //--------------------------------------------------------------------------
    public boolean doSaveNew(RY_IODataObjectBase data, DataIOHandleBase saveHandle){
        // Each save builds a new helper, takes the connection from the handle, and sets the
        // record, this table and the handle's error manager before running the insert. Any
        // exception is logged at SEVERE and reported as false.
        DBUtilsSQLTableData sqlUtil = new DBUtilsSQLTableData();
        if( sqlUtil != null){
            try{
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sqlUtil.setDataObj(data);
                sqlUtil.setDataTable(this);
                sqlUtil.setErrorManager(RErrorSupportObject.getErrorManager(saveHandle));
                return sqlUtil.DoInsert( conn);
            }catch(Exception ex){
                Logger.getLogger(RY_DBTableBase.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }
    //--------------------------------------------------------------------------
    public boolean doUpdate(RY_IODataObjectBase data, DataIOHandleBase saveHandle){
        // Same setup as doSaveNew, but the helper runs the update instead of the insert.
        DBUtilsSQLTableData sqlUtil = new DBUtilsSQLTableData();
        if( sqlUtil != null){
            try{
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sqlUtil.setDataObj(data);
                sqlUtil.setDataTable(this);
                sqlUtil.setErrorManager(RErrorSupportObject.getErrorManager(saveHandle));
                return sqlUtil.DoUpdate( conn);
            }catch(Exception ex){
                Logger.getLogger(RY_DBTableBase.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }
    //--------------------------------------------------------------------------
    public boolean doLoad(RY_IODataObjectBase data, DataIOHandleBase saveHandle){
        // Runs a single-record query into data with the same setup, and the helper's result flag
        // is returned directly.
        DBUtilsSQLTableData sqlUtil = new DBUtilsSQLTableData();
        if( sqlUtil != null){
            try{
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sqlUtil.setDataObj(data);
                sqlUtil.setDataTable(this);
                sqlUtil.setErrorManager(RErrorSupportObject.getErrorManager(saveHandle));
                return sqlUtil.DoQuery( conn);
            }catch(Exception ex){
                Logger.getLogger(RY_DBTableBase.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return false;
    }
    // 锁定数据,返回task ID(-1表示task ID未实现).
    public int doLock(RY_IODataObjectBase data, DataIOHandleBase saveHandle){
        // Always returns -1, the value the comment above gives for no task ID.
        return -1;
    }
    //--------------------------------------------------------------------------
    public List<RY_IODataObjectBase> doLoadList(RY_IODataObjectBase data, DataIOHandleBase saveHandle){
        // Uses the list-query helper. Null is returned when the query reports failure or an
        // exception is logged; on success the caller gets whatever getLoadList holds.
        DBUtilsSQLTableQueryList sqlUtil = new DBUtilsSQLTableQueryList();
        if( sqlUtil != null){
            try{
                Connection conn = DataIODBHandleUtil.getConnection(saveHandle);
                sqlUtil.setDataObj(data);
                sqlUtil.setDataTable(this);
                sqlUtil.setErrorManager(RErrorSupportObject.getErrorManager(saveHandle));
                if(!sqlUtil.DoQuery( conn ))
                    return null;
                else
                    return sqlUtil.getLoadList();
            }catch(Exception ex){
                Logger.getLogger(RY_DBTableBase.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        return null;
    }

}
