// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.structure;

import rcommon.rdata.datavalue.R_Int_Value;

/**
 * Data that carries a record status.
 */
public interface RY_IODataObjectStatus {

    void setStatus_value(R_Int_Value status);
}
