// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosys.baseutils;

import rcommon.rdata.iosystem.DataIOUtilsBase;

/**
 * IO helper for contact info data.
 */
public abstract class DataIOUtilContact extends DataIOUtilsBase {
}
