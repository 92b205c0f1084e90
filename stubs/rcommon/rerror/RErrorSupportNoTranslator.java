// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rerror;

/**
 * Error support that records messages as given, without translating them.
 */
public class RErrorSupportNoTranslator extends RErrorSupportObject {
}
