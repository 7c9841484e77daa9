/*
 * Opens Razorpay Checkout as soon as the screen is created, using the amount, phone and purchase
 * kind from the intent's BUNDLE extra. Razorpay then calls back onPaymentSuccess or
 * onPaymentError. On success, the payment id is handed to Config with the rest of the bundle, as
 * either a cart order or a single-item order. On error, the screen closes. The bundle field is
 * shared state that every later step reads, so onCreate must fill it before any callback arrives.
 */
package in.fennolix.android.paymentintegrationmethods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import in.fennolix.android.R;
import in.fennolix.android.activities.ParentActivity;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;

import org.json.JSONObject;

public class RazorPaypaymentActivity extends ParentActivity implements PaymentResultListener {

    Activity mActivity = null;
    Bundle bundle;
    String total, phone, buynow;


    @SuppressWarnings("ConstantConditions")
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_paypayment);
        mActivity = RazorPaypaymentActivity.this;

        // Without the BUNDLE extra, total, phone and buynow stay null. startPayment then fails
        // when it converts total, and it only logs the error.
        if (getIntent().hasExtra("BUNDLE")) {
            bundle = getIntent().getBundleExtra("BUNDLE");
            total = bundle.getString("youpay");
            phone = bundle.getString("phone");
            buynow = bundle.getString("buynow");
        }

        startPayment();
    }

    public void startPayment() {

        final Activity activity = this;

        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.appicon);

        try {

            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("currency", "INR");
            options.put("prefill.contact", phone);
            options.put("theme.color", getResources().getColor(R.color.colorPrimary));
            // Razorpay takes the amount in the smallest currency unit, so rupees are multiplied by
            // 100: a youpay of "149.50" becomes 14950.0.
            Double dAmount = Double.valueOf(total) * 100;
            // Rounding keeps a floating result like 14949.999 at 14950.
            int total = (int) Math.round(dAmount);
            options.put("amount", total);
            checkout.open(activity, options);
        } catch (Exception e) {
            AppLog.getInstance().printLog(mContext, "Error in starting Razorpay Checkout   " + e);
        }

    }

    @Override
    public void onActivityTransfer() {

    }

    @Override
    public void onPaymentSuccess(String s) {
        try {

            AppLog.getInstance().printToast(mActivity, "Successs    ");
            // Only the value "cart", in any letter case, takes the cart path. Every other value
            // buys a single product.
            if (buynow.equalsIgnoreCase("cart")) {
                buyCart(s);
            } else {
                buyItem(s);
            }
        } catch (Exception e) {
            AppLog.getInstance().printToast(mContext, "exception::::  " + e.getMessage());
        }
    }

    @Override
    public void onPaymentError(int count, String s) {
        AppLog.getInstance().printLog(mContext, "Failed::::  " + s);
        AppLog.getInstance().printLog(mContext, "count::::  " + count);
        // Closing returns the user to the previous screen, and no order is placed on this path.
        finish();
    }

    //----------------------------------------------------------------Buy product from cart----------------
    private void buyCart(String paymentId) {
        // Forwards the saved checkout values with the Razorpay payment id and the same status "2"
        // as buyItem. discount_price and saving_amount are read as doubles while the other amounts
        // are read as strings, so the launching screen must store them with matching types, or
        // Bundle returns its defaults.
        Config.buyCart(mActivity, mConstant, apiInterface, bundle.getString("address_id"),
                bundle.getString("delivery"),
                bundle.getString("coupon_value"),
                bundle.getString("coupon_name"),
                bundle.getDouble("discount_price"),
                bundle.getDouble("saving_amount"),
                bundle.getString("subtotal"), bundle.getString("credit"),
                bundle.getString("referal_point"), bundle.getString("tax_amt"),
                bundle.getString("youpay"), paymentId, "2",
                bundle.getInt("delivery_type"), bundle.getString("delivery_date"),
                bundle.getString("delivery_slot"),
                bundle.getString("optional_msg"));


    }

    //----------------------------------------------------------------Buy single product----------------
    private void buyItem(String paymentId) {
        // status 2 marks a razorpay payment
        Config.buyNow(mActivity, mConstant, apiInterface, bundle.getString("product_id"),
                bundle.getString("product_name"), bundle.getString("product_mrp"),
                bundle.getString("product_sp"), bundle.getString("quantity"),
                bundle.getString("address_id"), bundle.getString("delivery_amt"),
                bundle.getString("coupon_amt"), bundle.getString("coupon_code"),
                bundle.getString("discount_amt"), bundle.getString("saving_amt"),
                bundle.getString("subtotal"), bundle.getString("rewards"),
                bundle.getString("referral_points"),
                bundle.getString("tax_amt"), bundle.getString("final_total"),
                paymentId, "2", bundle.getString("color_id"), bundle.getString("color_name"),
                 bundle.getString("variant_title"), bundle.getString("variant_id"), bundle.getString("variant_name"));
    }
}
