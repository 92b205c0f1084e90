// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rerror;

/**
 * Holds an optional error manager and records errors into it; without a manager errors are
 * ignored.
 */
public class RErrorSupportObject {

    private RErrorManager errorManager = null;

    public RErrorSupportObject() {
    }

    // The manager that was set, or null.
    public RErrorManager getErrorManager() {
        return errorManager;
    }

    public void setErrorManager(RErrorManager errMan) {
        this.errorManager = errMan;
    }

    // Records the exception's message.
    public void setErrorException(Exception e) {
        setErrorMessage(e.getMessage());
    }

    public void setErrorMessage(String msg) {
        RErrorManager errMan = getErrorManager();
        if (errMan != null) {
            errMan.AddErrorMessage(msg);
        }
    }

    // Null-safe: null for a null object.
    public static RErrorManager getErrorManager(RErrorSupportObject obj) {
        if (obj != null) {
            return obj.getErrorManager();
        }
        return null;
    }
}
