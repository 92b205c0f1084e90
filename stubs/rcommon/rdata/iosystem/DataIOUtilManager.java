// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosystem;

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

/**
 * Factory of the per-type data IO helpers.
 */
public interface DataIOUtilManager {

    DataIOUtilPhone getPhoneIOUtil();

    DataIOUtilUser getUserIOUtil();

    DataIOUtilTimer getTimerIOUtil();

    DataIOUtilCompany getCompanyIOUtil();

    DataIOUtilPerson getPersonIOUtil();

    DataIOUtilAddress getAddressIOUtil();

    DataIOUtilProperty getPropertyIOUtil();

    DataIOUtilAppraisal getAppraisalIOUtil();

    DataIOUtilComments getCommnetsIOUtil();

    DataIOUtilOwner getOwnerIOUtil();

    DataIOUtilContact getContactInfoUtil();

    DataIOUtilBankAccout getBankAcctUtil();

    DataIOUtilsBase getLockIDUtil();
}
