/*
 * Result of a cart update, carrying only a message string.
 */
package in.fennolix.android.model;

public class UpdatecartResponsepojo {
    private String message;

    public String getMessage() {
        return message;
    }
}
