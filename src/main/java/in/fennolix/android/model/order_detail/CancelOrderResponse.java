/*
 * Carries the outcome of a cancel-order call as a success flag and a message, both read-only
 * through getters.
 */
package in.fennolix.android.model.order_detail;

public class CancelOrderResponse
{

    private Boolean success;

    private String message;

    public Boolean getSuccess() {
        return success;
    }


    public String getMessage() {
        return message;
    }


}
