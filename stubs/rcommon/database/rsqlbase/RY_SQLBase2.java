// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.database.rsqlbase;

/**
 * Query whose subclasses supply GetQueryString and buildStatement; DoQuery comes from RY_SQLBase.
 */
public class RY_SQLBase2 extends RY_SQLBase {
}
