/*
 * Fills an appraisal data object from one row of a query result on the appraisal table. The
 * inherited step first sets identity, timer and status. The override then reads the value as a
 * decimal, the date, the appraiser type as an integer and the other-type description as text. It
 * also reads three linked identities: property, appraisal company and appraiser. Beyond the
 * inherited step nothing happens unless the loaded object and the table from getTable are both of
 * the appraisal types. A missing column getter skips its field, and a failed read stores null
 * through the setter.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.rdata.common.RY_AppraisalIOData;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_BigDecimal_Value;
import rcommon.rdata.datavalue.R_Date_Value;
import rcommon.rdata.datavalue.R_Int_Value;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_AppraisalTB;

public class DBUtilSQLQueryHandlerApprasial extends DBUtilSQLQueryHandlerBase{

    @Override
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        // Must run before the appraisal-specific reads, so that the row counter and the shared
        // identity, timer and status fields are updated for this row.
        super.queryProcessRowDataProcess(result, row, typeList, width, metaData);
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                if ( loadData instanceof RY_AppraisalIOData == true) {
                    RY_AppraisalIOData ioData = (RY_AppraisalIOData)loadData;
                    if ( table instanceof RY_AppraisalTB == true) {
                        RY_AppraisalTB dataTable = (RY_AppraisalTB)table;
                        
                        RY_DBColumnBase colApprValue = dataTable.getColApprValue();
                        if ( colApprValue != null ) {
                            // A NULL amount gives a wrapper holding null. Only a failed read, such
                            // as a column absent from the result, gives a null wrapper.
                            R_BigDecimal_Value apprValue = this.getQueryBigDecimalFromResult(result, colApprValue);
                            ioData.setApprValue(apprValue);
                        }

                        RY_DBColumnBase colApprDate = dataTable.getColApprDate();
                        if ( colApprDate != null ) {
                            R_Date_Value data = this.getQueryDateFromResult(result, colApprDate);
                            ioData.setApprDate(data);
                        }

                        
                        RY_DBColumnBase colType = dataTable.getColAppraiserType();
                        if ( colType != null ) {
                            // Read through the integer helper so that an SQL NULL type stays null
                            // instead of becoming 0.
                            R_Int_Value data = this.getQueryIntegerFromResult(result, colType);
                            ioData.setType(data);
                        }

                        RY_DBColumnBase colDesc = dataTable.getColOtherTypeDesc();
                        if ( colDesc != null ) {
                            R_String_Value data = this.getQueryStringFromResult(result, colDesc);
                            ioData.setOtherTypeDesc(data);
                        }

                        RY_DBColumnBase colPropID = dataTable.getColPropertyID();
                        if ( colPropID != null ) {
                            DataIOIdentity data = this.getQueryIOIDFromResult(result, colPropID);
                            ioData.setPropertyIOID(data);
                        }

                        
                        RY_DBColumnBase colCompanyID = dataTable.getColCompanyID();
                        if ( colCompanyID != null ) {
                            DataIOIdentity data = this.getQueryIOIDFromResult(result, colCompanyID);
                            // The company column goes into the appraisal company identity, which
                            // is kept apart from the appraiser's own identity set next.
                            ioData.setApprCompIOID(data);
                        }

                        
                        RY_DBColumnBase colAppraiser = dataTable.getColAppraiserID();
                        if ( colAppraiser != null ) {
                            DataIOIdentity data = this.getQueryIOIDFromResult(result, colAppraiser);
                            ioData.setAppraiserIOID(data);
                        }
                        
                    }
                    
                }
            }
        }
            
    }
    
    
    @Override
    protected RY_DBTableBase getTable() {
        // Gives both this override and the inherited step the appraisal table's column names.
        return RY_AppraisalTB.createInstance();    
    }

}
