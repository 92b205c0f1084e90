/*
 * Points the shared SQL helper at the appraisal table and keeps the appraisal as the base's data
 * object. getAppraisal returns that object only when it is an RY_AppraisalIOData, otherwise null.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_AppraisalIOData;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_AppraisalTB;

public class DBSQLUtilAppraisal extends DBUtilsSQLBase {
	
	public RY_AppraisalIOData getAppraisal() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_AppraisalIOData) {
			return (RY_AppraisalIOData) obj;
		}
		
		return null;
	}

	public void setAppraisal(RY_AppraisalIOData Appraisal) {
		setDataObj(Appraisal);
	}

	@Override
	protected RY_DBTableBase getTable() {
		return getAppraisalTable();
	}

	private RY_AppraisalTB getAppraisalTable() {
		return RY_AppraisalTB.createInstance();
	}
}
