// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.baseutils;

import rcommon.rdata.iosystem.DataIOUtilsBase;

/**
 * IO helper for company data.
 */
public abstract class DataIOUtilCompany extends DataIOUtilsBase {
}
