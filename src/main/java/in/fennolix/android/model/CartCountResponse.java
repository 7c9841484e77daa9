/*
 * Cart count reply; getCart_count returns the field named count, which is zero by default.
 */
package in.fennolix.android.model;

public class CartCountResponse {
  private boolean success;
  private int count;

  public boolean isSuccess() {
    return success;
  }

  public int getCart_count() { return count; }
}
