// Stand-in for the rcommon support library class of this name, written from its callers in dormedor.
package rcommon.rdata.common;

/**
 * An email address to look a user up by.
 */
public class RY_Email {

    private final String email;

    public RY_Email(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
