/*
 * Fills an address data object from one row of a query result on the address table. The inherited
 * row step runs first and sets the identity, timer and status fields. This override then reads the
 * two address lines, city, state, zip and contact identity from their columns. Beyond the
 * inherited step it does nothing unless the object given to setLoadIOData and the table from
 * getTable are both of the address types. Every row writes into the same object, so with several
 * rows each later row replaces the earlier values.
 */
package dormedor.data.iosys.dbutils.sql.queryhandler;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import rcommon.rdata.common.RY_AddressIOData;
import rcommon.rdata.common.RY_IODataBase;
import rcommon.rdata.datavalue.R_String_Value;
import rcommon.rdata.iosystem.DataIOIdentity;

import dormedor.RY_DBTableBase;
import dormedor.column.RY_DBColumnBase;
import dormedor.common.RY_AddressTB;

public class DBUtilSQLQueryHandlerAddress extends DBUtilSQLQueryHandlerBase{

    @Override
    public void queryProcessRowDataProcess(ResultSet result, int row,
            int[] typeList, int width, ResultSetMetaData metaData)
            throws Exception {
        // Runs first so the row counter, identity, timer and status are set for this row before
        // the address columns are read. Skipping it would leave those shared fields unset.
        super.queryProcessRowDataProcess(result, row, typeList, width, metaData);
        RY_DBTableBase table = this.getTable();
        if ( table != null ) {
            RY_IODataBase loadData = this.getLoadIOData();
            if ( loadData != null ) {
                if ( loadData instanceof RY_AddressIOData == true) {
                    RY_AddressIOData addrData = (RY_AddressIOData)loadData;
                    if ( table instanceof RY_AddressTB == true) {
                        RY_AddressTB addrTable = (RY_AddressTB)table;
                        
                        // When a column getter returns null, that field is skipped and keeps
                        // whatever value the data object already holds. A failed read instead
                        // passes null to the setter.
                        RY_DBColumnBase coladdr1 = addrTable.getColAddress1();
                        if ( coladdr1 != null ) {
                            R_String_Value addr1 = this.getQueryStringFromResult(result, coladdr1);
                            addrData.setAddress1(addr1);
                        }
                        
                        RY_DBColumnBase coladdr2 = addrTable.getColAddress2();
                        if ( coladdr2 != null ) {
                            R_String_Value data = this.getQueryStringFromResult(result, coladdr2);
                            addrData.setAddress2(data);
                        }
                        
                        RY_DBColumnBase colCity = addrTable.getColCity();
                        if ( colCity != null ) {
                            R_String_Value data = this.getQueryStringFromResult(result, colCity);
                            addrData.setCity(data);
                        }
                        
                        RY_DBColumnBase colState = addrTable.getColState();
                        if ( colState != null ) {
                            R_String_Value data = this.getQueryStringFromResult(result, colState);
                            addrData.setState(data);
                        }
                        
                        RY_DBColumnBase colzip = addrTable.getColZip();
                        if ( colzip != null ) {
                            R_String_Value data = this.getQueryStringFromResult(result, colzip);
                            addrData.setZip(data);
                        }
                        
                        RY_DBColumnBase colContactID = addrTable.getColContactID();
                        if ( colContactID != null ) {
                            // The contact column is read as a numeric identity, not as text. An
                            // SQL NULL here gives an identity built from null rather than a null
                            // reference.
                            DataIOIdentity data = this.getQueryIOIDFromResult(result, colContactID);
                            addrData.setContactIOID(data);
                        }
                    }
                    
                }
            }
        }
            
    }
    
    
    @Override
    protected RY_DBTableBase getTable() {
        // Supplies the table whose column names drive every read, both in this override and in the
        // inherited step.
        return RY_AddressTB.createInstance();    
    }

}
