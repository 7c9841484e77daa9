/*
 * Coupon reply with a message and three Integer amounts; because they are boxed, each getter
 * returns null when its value was never set.
 */
package in.fennolix.android.model;

public class ApplyCouponresponse {
  private String message;
  private Integer coupon_min_amount;
  private Integer cut_percentage;
  private Integer coupon_max_amount;

  public String getMessage() {
    return message;
  }

  public Integer  getCoupon_min_amount() {
    return coupon_min_amount;
  }

  public Integer getCut_percentage() {
    return cut_percentage;
  }

  public Integer getCoupon_max_amount() {
    return coupon_max_amount;
  }
}
