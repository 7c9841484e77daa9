/*
 * Cart sync reply holding only a message string, null until set.
 */
package in.fennolix.android.model;

public class CartDataSyncResponse {
  private String message;

  public String getMessage() {
    return message;
  }
}
