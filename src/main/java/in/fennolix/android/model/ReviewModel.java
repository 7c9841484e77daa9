/*
 * Outcome of a review request: a success flag, false when unassigned, and a message.
 */
package in.fennolix.android.model;

public class ReviewModel {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    private String message;
}
