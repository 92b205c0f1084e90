// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.iosystem;

import rcommon.rdata.structure.RY_IODataStorage;

/**
 * Base of the per-type data IO helpers.
 */
public abstract class DataIOUtilsBase {

    // The storage (table) that keeps this kind of data.
    public abstract RY_IODataStorage getIODataStorage();
}
