/*
 * Cart list reply with a message and a boxed cart count that may be null.
 */
package in.fennolix.android.model;

public class CartListResponse {
  String  message;
  Integer cart_count;

  public String getMessage() {
    return message;
  }

  public Integer getCart_count() {
    return cart_count;
  }

}
