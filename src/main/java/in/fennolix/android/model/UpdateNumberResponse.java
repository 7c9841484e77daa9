/*
 * Result of a phone number update: a message and a Boolean success flag that may be null.
 */
package in.fennolix.android.model;

public class UpdateNumberResponse {
    private String message;

    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
