/*
 * Order reply carrying a coin count, zero by default, and an order id.
 */
package in.fennolix.android.model;

public class BuyNowResponse {
  private int coins;
  private String order_id;

  public int getCoins() {
    return coins;
  }

  public String getOrder_id() {
    return order_id;
  }



}
