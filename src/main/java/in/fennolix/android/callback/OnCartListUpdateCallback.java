/*
 * Declares one callback that hands implementers a list of CartItem objects.
 */
package in.fennolix.android.callback;

import in.fennolix.android.model.cart_model.CartItem;

import java.util.List;

public interface OnCartListUpdateCallback {
    void onCartListUpdate(List<CartItem> cartItems);
}
