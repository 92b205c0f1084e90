/*
 * Points the shared SQL helper at the bank account table and keeps the account as the base's data
 * object, which getBankAccount returns only when it is an RY_BankAccountIOData.
 */
package dormedor.data.iosys.dbutils.sqls;

import rcommon.rdata.common.RY_BankAccountIOData;
import rcommon.rdata.iosystem.DataIOIdentity;
import rcommon.rdata.structure.RY_IODataObjectBase;

import dormedor.RY_DBTableBase;
import dormedor.common.RY_BankAccountTB;

public class DBSQLUtilBankAccount extends DBUtilsSQLBase{

	@Override
	protected RY_DBTableBase getTable() {
		return getBankAccountTable();
	}
	
	@Override
	protected void setIOIdentify(DataIOIdentity ioID) {
		RY_BankAccountIOData data = getBankAccount();
		if (data != null) 
			data.setIoID(ioID);
	}
	
	private RY_BankAccountTB getBankAccountTable() {
		return RY_BankAccountTB.createInstance();
	}
	
	public RY_BankAccountIOData getBankAccount() {
		RY_IODataObjectBase obj = getDataObj();
		if (obj instanceof RY_BankAccountIOData) {
			return (RY_BankAccountIOData) obj;
		}
		
		return null;
	}
	public void setBankAccount(RY_BankAccountIOData bankAccount) {
		setDataObj(bankAccount);
	}

}
