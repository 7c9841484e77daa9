package in.fennolix.android.model.cart_model;

/**
 * Address slot of the cart payload. No caller reads from it (the checkout takes the address from
 * lastusedaddress), so it maps no fields.
 */
public class Address {
}
