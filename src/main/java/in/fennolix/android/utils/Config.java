/*
 * Static helpers used by many screens. They keep no state of their own, but several write to
 * MainActivity's static fields (title, cartCount, mainActivity) and rely on them being set. The
 * validators return true or false and, on false, mark the field and move focus to it, so callers
 * just stop. The network helpers build or take a Retrofit service, enqueue the call and act on the
 * reply in its callback: cart counts go to showCartCount, placed orders to OrderConfirmed, and a
 * 401 clears the stored preferences and returns to Login.
 */
package in.fennolix.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.BuyNowResponse;
import in.fennolix.android.model.ByCartResponse;
import in.fennolix.android.model.CartCountResponse;
import in.fennolix.android.paymentintegrationmethods.OrderConfirmed;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.services.OTPValidationService;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared screen logic: moving to a fresh task, form field checks, alert dialogs, "time ago" dates,
 * the cart count shown in the footer and toolbar, and placing orders.
 */
public class Config {

    /**
     * Format of the dates the server sends in credit and referral logs.
     */
    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Opens the activity as the root of a new task, dropping every screen that was open.
     */
    public static void moveTo(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK with CLEAR_TASK finishes every activity of the existing task before the new one
        // starts, so Back from it leaves the app. NEW_TASK also lets a non-activity Context start
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * A phone number is 10 characters after trimming.
     */
    public static boolean validatePhone(EditText editText, Context context) {
        String phone = editText.getText().toString().trim();
        // Only the length is checked after trimming, so 11 characters fail just as 9 do.
        if (phone.length() == 10)
            return true;
        // A non-empty number of the wrong length gets a toast, while an empty field gets an error
        // marker on the field itself.
        if (phone.length() > 0) {
            AppLog.getInstance().printToast(context, "Phone no is not valid");
        } else {
            editText.setError("Please Fill This");
        }
        // Focus moves to the field on both failures so the user lands on it.
        editText.requestFocus();
        return false;
    }

    public static boolean validatePassword(EditText editText) {
        // More than 5 means at least 6 characters after trimming; "abc12 " trims to 5 and fails.
        if (editText.getText().toString().trim().length() > 5)
            return true;
        // A short password shows the length message and an empty one the fill message, both on the
        // field via setError, not as a toast.
        if (editText.getText().toString().trim().length() > 0) {
            editText.setError("Password must be of 6 characters");
        } else {
            editText.setError("Please Fill This");
        }
        editText.requestFocus();
        return false;
    }

    public static boolean validateName(EditText editText) {
        // Any non-blank text passes; text made only of spaces counts as empty.
        if (editText.getText().toString().trim().length() > 0)
            return true;
        editText.setError("Please Fill This");
        editText.requestFocus();
        return false;
    }

    public static boolean validateEmail(EditText editText, Context context) {
        String email = editText.getText().toString().trim();
        // Uses Android's built-in address pattern. An empty string never matches, so it falls
        // through to the fill message.
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches())
            return true;
        if (email.length() > 0) {
            AppLog.getInstance().printToast(context, "Email is not valid");
        } else {
            editText.setError("Please Fill This");
        }
        editText.requestFocus();
        return false;
    }

    /**
     * Shows and returns an alert of the given SweetAlertDialog type (for example 1, ERROR_TYPE).
     */
    public static SweetAlertDialog getSweetAlertDialog(Activity activity, String title, String message, int type) {
        // The dialog is already shown when returned, so the caller keeps the reference only to
        // change or dismiss it.
        SweetAlertDialog dialog = new SweetAlertDialog(activity, type)
                .setTitleText(title)
                .setContentText(message);
        dialog.show();
        return dialog;
    }

    /**
     * A server date as relative text such as "5 minutes ago"; a date that does not parse is
     * returned as it came.
     */
    public static CharSequence parseDate(String date) {
        try {
            // A new formatter on each call reads the text in the device's default time zone, so a
            // server time from another zone is shifted by the difference.
            long time = new SimpleDateFormat(SERVER_DATE_FORMAT).parse(date).getTime();
            // Minutes is the smallest unit used, so seconds are never shown.
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
            // Text that does not match the pattern is shown unchanged instead of leaving the field
            // empty.
            return date;
        }
    }

    /**
     * Ends the OTP validation timer if it is running.
     */
    public static void stopServices() {
        // Null when the service was never started or has already been destroyed, because onDestroy
        // clears instance.
        if (OTPValidationService.instance != null) {
            OTPValidationService.instance.stopSelf();
        }
    }

    /**
     * Refreshes the cart count: the number of lines in the local cart for a guest, the server's
     * cart count for a signed-in user. showInFooter passes it to the footer tab, showInToolbar to
     * the toolbar badge; a count of 0 hides the badge.
     */
    public static void getCartList(final Context context, final boolean showInFooter, final boolean showInToolbar) {
        final GlobalConstant mConstant = new GlobalConstant();
        UserPreferences mPref = new UserPreferences();
        mPref.preferencesInitialize(context);
        // A guest has no token, so the count comes from the local Room cart synchronously, and the
        // method returns before any network call.
        if (!mPref.isUserLoggedin()) {
            // Counts rows, meaning cart lines, not quantities: two lines of 3 each give 2.
            int count = MySingleton.getInstance().getRoomInstance(context, mConstant).userDao().getAll().size();
            showCartCount(context, count, showInFooter, showInToolbar);
            return;
        }
        // A new client for this call, sending the stored user token in its Authorization header.
        ApiInterface2 apiInterface = new Api().getClient(mPref.getPrefData(mConstant.USER_PREF_NAME, mConstant.USER_TOKEN))
                .create(ApiInterface2.class);
        apiInterface.getCartCount().enqueue(new Callback<CartCountResponse>() {
            @Override
            public void onResponse(Call<CartCountResponse> call, Response<CartCountResponse> response) {
                // Only the success code updates the views; any other code leaves the last shown
                // count in place.
                if (response.code() == mConstant.SUCCESS_RESPONSE_CODE) {
                    showCartCount(context, response.body().getCart_count(), showInFooter, showInToolbar);
                }
            }

            @Override
            public void onFailure(Call<CartCountResponse> call, Throwable t) {
                // A failed request is only logged, and the views keep their old count.
                AppLog.getInstance().printLog(context, "cart count failed: " + t);
            }
        });
    }

    private static void showCartCount(Context context, int count, boolean showInFooter, boolean showInToolbar) {
        if (showInFooter) {
            // Goes through MainActivity's static mainActivity reference, so that activity must be
            // alive.
            MainActivity.mainActivity.showTheSnackBar(context, count);
        }
        if (showInToolbar) {
            // Count 3 shows "3", while 0 or a negative count hides the badge.
            if (count > 0) {
                MainActivity.cartCount.setVisibility(View.VISIBLE);
                MainActivity.cartCount.setText("" + count);
            } else {
                MainActivity.cartCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Places the order for the whole cart (addordercart) and opens OrderConfirmed with the coins
     * earned and the order id. saving is not a field of that request. purchase_type is "cart".
     */
    public static void buyCart(final Context context, final GlobalConstant mConstant, ApiInterface2 apiInterface,
                               String address_id, String delivery_amt, String coupon_amt, String coupon_code,
                               double discount_amt, double saving, String sub_total, String credits,
                               String referral_points, String tax_amt, String final_total, String payment_ref,
                               String payment_mode, int delivery_type, String delivery_date, String delivery_slot,
                               String note) {
        // The progress dialog needs an Activity, so context must be one. Both callbacks dismiss it
        // first.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) context, "Placing your order...");
        // discount_amt is sent as text built by string concatenation, so 10.0 goes out as "10.0",
        // not "10".
        apiInterface.addOrderByCart(address_id, delivery_amt, coupon_amt, coupon_code, discount_amt + "", sub_total,
                credits, referral_points, tax_amt, final_total, payment_ref, payment_mode, delivery_type,
                delivery_date, delivery_slot, "cart", note).enqueue(new Callback<ByCartResponse>() {
            @Override
            public void onResponse(Call<ByCartResponse> call, Response<ByCartResponse> response) {
                pDialog.dismiss();
                // Only the success code opens the confirmation; every other code goes to
                // onOrderFailed.
                if (response.code() == mConstant.SUCCESS_RESPONSE_CODE) {
                    openOrderConfirmed(context, response.body().getCoins(), response.body().getOrder_id());
                } else {
                    onOrderFailed(context, mConstant, response.code());
                }
            }

            @Override
            public void onFailure(Call<ByCartResponse> call, Throwable t) {
                pDialog.dismiss();
                // No reply arrived, so the user sees the connection error text and stays on the
                // checkout screen.
                AppLog.getInstance().printToast(context, context.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Places the order for a single product (addorderbuynow) and opens OrderConfirmed like
     * buyCart.
     */
    public static void buyNow(final Activity activity, final GlobalConstant mConstant, ApiInterface2 apiInterface,
                              String product_id, String product_name, String product_mrp, String product_sp,
                              String quantity, String address_id, String delivery_amt, String coupon_amt,
                              String coupon_code, String discount_amt, String saving_amt, String subtotal,
                              String rewards, String referral_points, String tax_amt, String final_total,
                              String payment_ref, String payment_mode, String color_id, String color_name,
                              String variant_title, String variant_id, String variant_name) {
        // Same flow as buyCart, except that every amount already arrives as a string and the
        // product, colour and variant details go with the request.
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(activity, "Placing your order...");
        apiInterface.buyNow(product_id, product_name, product_mrp, product_sp, quantity, address_id, delivery_amt,
                coupon_amt, coupon_code, discount_amt, saving_amt, subtotal, rewards, referral_points, tax_amt,
                final_total, payment_ref, payment_mode, color_id, color_name, variant_title, variant_id,
                variant_name).enqueue(new Callback<BuyNowResponse>() {
            @Override
            public void onResponse(Call<BuyNowResponse> call, Response<BuyNowResponse> response) {
                pDialog.dismiss();
                if (response.code() == mConstant.SUCCESS_RESPONSE_CODE) {
                    // The confirmation gets the coins and order id from the reply body, as it does
                    // for buyCart.
                    openOrderConfirmed(activity, response.body().getCoins(), response.body().getOrder_id());
                } else {
                    // Non-success codes get the same 401 handling and failure toast as a cart
                    // order.
                    onOrderFailed(activity, mConstant, response.code());
                }
            }

            @Override
            public void onFailure(Call<BuyNowResponse> call, Throwable t) {
                pDialog.dismiss();
                AppLog.getInstance().printToast(activity, activity.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private static void openOrderConfirmed(Context context, int coins, String order_id) {
        Intent intent = new Intent(context, OrderConfirmed.class);
        // Coins are put as text, so 25 goes as "25" and must be read back as a string extra.
        intent.putExtra("coins", "" + coins);
        intent.putExtra("order_id", order_id);
        // Started without NEW_TASK, so context has to be an Activity; both callers pass one.
        context.startActivity(intent);
    }

    /**
     * 401 ends the session like every other screen does; any other code only tells the user.
     */
    private static void onOrderFailed(Context context, GlobalConstant mConstant, int code) {
        // Clears all four preference groups (user, book, search and session) so no token or saved
        // state outlives the session.
        if (code == mConstant.AUTHENTICATION_ERROR_CODE) {
            UserPreferences mPref = new UserPreferences();
            mPref.preferencesInitialize(context);
            mPref.clearUserPref(mConstant.USER_PREF_NAME);
            mPref.clearUserPref(mConstant.BOOK_PREF_NAME);
            mPref.clearUserPref(mConstant.SEARCH_PREF_NAME);
            mPref.clearUserPref(mConstant.SESSION_PREF_NAME);
            // moveTo opens Login in a fresh, cleared task, and finishAffinity also finishes this
            // activity and those below it with the same affinity.
            moveTo(context, Login.class);
            ((Activity) context).finishAffinity();
        } else {
            // Any code other than 401 only shows this toast and leaves the user on the current
            // screen.
            AppLog.getInstance().printToast(context, "Something went wrong! Your order was not placed.");
        }
    }
}
