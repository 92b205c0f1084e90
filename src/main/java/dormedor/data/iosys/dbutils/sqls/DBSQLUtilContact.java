/*
 * Points the shared SQL helper at the contact info table and keeps the contact data as the base's
 * data object, which getContactIOData returns only when it is an RY_ContactInfoIOData.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_ContactInfoIOData;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_ContactInfoTB;

public class DBSQLUtilContact extends DBUtilsSQLBase {
	
	@Override
	protected RY_DBTableBase getTable() {
		return getContactTable();
	}
	
	@Override
	protected void setIOIdentify(DataIOIdentity ioID) {
		RY_ContactInfoIOData data = getContactIOData();
		if (data != null) 
			data.setIoID(ioID);
	}
	
	public RY_ContactInfoIOData getContactIOData() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_ContactInfoIOData) {
			return (RY_ContactInfoIOData) obj;
		}
		
		return null;
	}

	public void setContactIOData(RY_ContactInfoIOData contactIOData) {
		setDataObj(contactIOData);
	}

	private RY_ContactInfoTB getContactTable() {
		return RY_ContactInfoTB.createInstance();
	}

}
