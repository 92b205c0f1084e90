// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rerror;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects error messages in the order they were added.
 */
public class RErrorManager {

    private final List<String> errorMessages = new ArrayList<String>();

    public void AddErrorMessage(String message) {
        errorMessages.add(message);
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }
}
