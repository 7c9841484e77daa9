/*
 * Gson model with a single status string, which is null when the reply lacks the key.
 */
package in.fennolix.android.mvvm_model;

/**
 * A user's registration status, saved as user_status in user_table.
 */
public class CheckUser {
    private String status;

    public String getStatus() {
        return status;
    }
}
