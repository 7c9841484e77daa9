package in.fennolix.android.mvvm_model;

/**
 * Type of MyCartList.cartistResponseData; nothing reads from it, so it maps no fields.
 */
public class CartistResponse {
}
