// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

/**
 * Contact info: the base fields only; persons, phones, emails and companies refer to it.
 */
public class RY_ContactInfoIOData extends RY_IODataBase {

    public RY_ContactInfoIOData() {
    }
}
