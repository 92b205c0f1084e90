/*
 * Points the shared SQL helper at the email table and keeps the email as the base's data object,
 * which getEmail returns only when it is an RY_EmailIOData.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_EmailIOData;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_EmailTB;

public class DBSQLUtilEmail extends DBUtilsSQLBase {

	@Override
	protected RY_DBTableBase getTable() {
		return getEmailTable();
	}
	
	@Override
	protected void setIOIdentify(DataIOIdentity ioID) {
		RY_EmailIOData data = getEmail();
		if (data != null) 
			data.setIoID(ioID);
	}
	
	private RY_EmailTB getEmailTable() {
		return RY_EmailTB.createInstance();
	}

	public RY_EmailIOData getEmail() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_EmailIOData) {
			return (RY_EmailIOData) obj;
		}
		
		return null;
	}

	public void setEmail(RY_EmailIOData m_Email) {
		setDataObj(m_Email);
	}
}
