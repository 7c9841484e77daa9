/*
 * Result of a profile update: a message and a nullable Boolean success flag.
 */
package in.fennolix.android.model;

public class UpdateProfile {

    private String message;

    private Boolean success;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
