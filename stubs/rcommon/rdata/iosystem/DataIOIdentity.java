// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosystem;

import rcommon.rdata.datavalue.R_TypeValueBase;

/**
 * Identity of a stored record. Valid when it holds a non-null id.
 */
public abstract class DataIOIdentity extends R_TypeValueBase {
}
