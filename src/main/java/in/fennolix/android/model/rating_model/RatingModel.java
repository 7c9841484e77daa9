/*
 * Holds a success flag and a message, exposed only through read-only getters.
 */
package in.fennolix.android.model.rating_model;

public class RatingModel {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
