/*
 * Wraps the cart Data; the field is public, so direct access and getData read the same value.
 */
package in.fennolix.android.model.cart_model;

public class CartResponse {
    public Data data;

    public Data getData() {
        return data;
    }
}
