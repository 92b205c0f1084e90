/*
 * Fills a company data object from one query-result row. After the inherited step sets identity,
 * timer and status, it reads the address and contact-info identities and the company name and
 * code. These reads happen only when the loaded object and the table from getTable are of the
 * company types. Each read is skipped when the table reports no such column. Repeated rows
 * overwrite the same object.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.rdata.common.RY_CompanyIOData;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_CompanyTB;

public class DBUtilSQLQueryHandlerCompany extends DBUtilSQLQueryHandlerBase{

    @Override
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        super.queryProcessRowDataProcess(result, row, typeList, width, metaData);
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                if ( loadData instanceof RY_CompanyIOData == true) {
                    RY_CompanyIOData companyData = (RY_CompanyIOData)loadData;
                    if ( table instanceof RY_CompanyTB == true) {
                        RY_CompanyTB cmpTable = (RY_CompanyTB)table;
                        RY_DBColumnBase colAddrID = cmpTable.getColAddressID();
                        if ( colAddrID != null ) {
                            // The address is kept as an identity rather than as text. An SQL NULL
                            // here gives an identity built from null.
                            DataIOIdentity addrID = this.getQueryIOIDFromResult(result, colAddrID);
                            companyData.setCompanyAddressIOID(addrID);
                        }
                        
                        RY_DBColumnBase colContactIOID = cmpTable.getColContactInfoID();
                        if ( colContactIOID != null ) {
                            DataIOIdentity contactID = this.getQueryIOIDFromResult(result, colContactIOID);
                            companyData.setContactInfoIOID(contactID);
                        }
                        
                        RY_DBColumnBase colCmpName = cmpTable.getColCompanyName();
                        if ( colCmpName != null ) {
                            // Name and code are read as text. A read failure, such as a column
                            // missing from the select list, stores null.
                            R_String_Value cmpName = this.getQueryStringFromResult(result, colCmpName);
                            companyData.setCompanyName(cmpName);
                        }
                        
                        RY_DBColumnBase colCmpCode = cmpTable.getColCompanyCode();
                        if ( colCmpCode != null ) {
                            R_String_Value cmpCode = this.getQueryStringFromResult(result, colCmpCode);
                            companyData.setCompanyCode(cmpCode);
                        }
                    }
                    
                }
            }
        }
    }

    
    @Override
    protected RY_DBTableBase getTable() {
        // Each call asks RY_CompanyTB.createInstance for the table, and this method is called both
        // here and by the inherited step for every row.
        return RY_CompanyTB.createInstance();    
    }
}
