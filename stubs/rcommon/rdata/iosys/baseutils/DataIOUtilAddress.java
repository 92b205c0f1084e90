// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.baseutils;

import rcommon.rdata.iosystem.DataIOUtilsBase;

/**
 * IO helper for address data.
 */
public abstract class DataIOUtilAddress extends DataIOUtilsBase {
}
