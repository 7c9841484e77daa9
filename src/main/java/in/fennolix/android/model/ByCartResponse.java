/*
 * Same shape as BuyNowResponse: a coin count and an order id.
 */
package in.fennolix.android.model;

public class ByCartResponse {
  private int coins;
  private String order_id;

  public int getCoins() {
    return coins;
  }

  public String getOrder_id() {
    return order_id;
  }



}
