// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

/**
 * Bank account: the base fields only.
 */
public class RY_BankAccountIOData extends RY_IODataBase {

    public RY_BankAccountIOData() {
    }
}
