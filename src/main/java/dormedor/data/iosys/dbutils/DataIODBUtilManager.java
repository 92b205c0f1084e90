/*
 * Supplies the database-backed implementation of every I/O helper that the DataIOUtilManager
 * interface asks for: phone, user, timer, company, person, address, property, appraisal, comments,
 * owner, contact, bank account and lock id. The manager holds no fields. Each getter constructs a
 * new helper on every call, so two calls never return the same object and no state passes between
 * callers through the manager.
 */
package dormedor.data.iosys.dbutils;

import rcommon.rdata.iosys.baseutils.DataIOUtilAddress;
import rcommon.rdata.iosys.baseutils.DataIOUtilAppraisal;
import rcommon.rdata.iosys.baseutils.DataIOUtilBankAccout;
import rcommon.rdata.iosys.baseutils.DataIOUtilComments;
import rcommon.rdata.iosys.baseutils.DataIOUtilCompany;
import rcommon.rdata.iosys.baseutils.DataIOUtilContact;
import rcommon.rdata.iosys.baseutils.DataIOUtilOwner;
import rcommon.rdata.iosys.baseutils.DataIOUtilPerson;
import rcommon.rdata.iosys.baseutils.DataIOUtilPhone;
import rcommon.rdata.iosys.baseutils.DataIOUtilProperty;
import rcommon.rdata.iosys.baseutils.DataIOUtilTimer;
import rcommon.rdata.iosys.baseutils.DataIOUtilUser;
import rcommon.rdata.iosystem.DataIOUtilManager;
import rcommon.rdata.iosystem.DataIOUtilsBase;

public class DataIODBUtilManager implements DataIOUtilManager {

	public DataIODBUtilManager() {
		super();
	}

	@Override
	public DataIOUtilPhone getPhoneIOUtil() {
		// A fresh helper per call, so any state a helper keeps lasts only as long as the caller
		// holds that instance.
		return new DBPhoneUtil();
	}

	@Override
	public DataIOUtilUser getUserIOUtil() {
		return new DBUserUtil();
	}

	@Override
	public DataIOUtilTimer getTimerIOUtil() {
		return new DBTimerUtil();
	}

	@Override
	public DataIOUtilCompany getCompanyIOUtil() {
		return new DBCompanyUtil();
	}

	@Override
	public DataIOUtilPerson getPersonIOUtil() {
		return new DBPersonUtil();
	}

	@Override
	public DataIOUtilAddress getAddressIOUtil() {
		return new DBAddressUtil();
	}

	@Override
	public DataIOUtilProperty getPropertyIOUtil() {
		return new DBPropertyUtil();
	}

	@Override
	public DataIOUtilAppraisal getAppraisalIOUtil() {
		return new DBAppraisalUtil();
	}

	@Override
	public DataIOUtilComments getCommnetsIOUtil() {
		return new DBCommentsUtil();
	}

	@Override
	public DataIOUtilOwner getOwnerIOUtil() {
		return new DBOwnerUtil();
	}

	@Override
	public DataIOUtilContact getContactInfoUtil() {
		return new DBContactInfoUtil();
	}

	@Override
	public DataIOUtilBankAccout getBankAcctUtil() {
		return new DBBankAccountUtil();
	}

	@Override
	public DataIOUtilsBase getLockIDUtil() {
		// Returned only as the common DataIOUtilsBase type, unlike the other getters, which return
		// a specific helper interface.
		return new DBLockIDUtil();
	}

}
