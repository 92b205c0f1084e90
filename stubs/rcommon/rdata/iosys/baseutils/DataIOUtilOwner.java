// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.baseutils;

import rcommon.rdata.iosystem.DataIOUtilsBase;

/**
 * IO helper for owner data.
 */
public abstract class DataIOUtilOwner extends DataIOUtilsBase {
}
