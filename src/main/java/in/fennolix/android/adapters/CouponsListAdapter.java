/*
 * Shows available coupons as rows with a code, a message, a details link and an apply button.
 * Details opens a bottom-anchored AlertDialog that renders the coupon's HTML terms in a WebView
 * and can copy the code to the clipboard. Apply sends the code through ApiInterface2; on HTTP 200
 * the returned cut percentage and max and min amounts go to OnApplyCouponCallback and
 * ApplyCouponDialog is closed, on 405 the server's message is toasted. One applyingCoupon flag,
 * shared by all rows, blocks a second apply while a request is pending and is cleared in both
 * network callbacks.
 */
package in.fennolix.android.adapters;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnApplyCouponCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.ApplyCouponresponse;
import in.fennolix.android.model.coupon_listing.Datum;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.views.ApplyCouponDialog;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.MyViewHolder> {
    private Context context;
    List<Datum> data;
    ApiInterface2 apiInterface;
    GlobalConstant mConstant;
    OnApplyCouponCallback callbackListener;
    MainActivity mActivity;
    ApplyCouponDialog applyCouponDialog;
    /**
     * True from just before a request is queued until its response or failure arrives; checked in
     * the apply click handler, so at most one coupon request runs at a time across the whole list.
     */
    boolean applyingCoupon=false;

    public CouponsListAdapter(Context context, MainActivity mActivity,List<Datum> data, ApiInterface2 apiInterface, GlobalConstant mConstant,
                              OnApplyCouponCallback callbackListener,ApplyCouponDialog applyCouponDialog) {
        this.context = context;
        this.data = data;
        this.apiInterface = apiInterface;
        this.mConstant = mConstant;
        this.callbackListener=callbackListener;
        this.mActivity=mActivity;
        this.applyCouponDialog=applyCouponDialog;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_model, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.couponName.setText(data.get(position).getCoupon_code());
        holder.couponDescription.setText(data.get(position).getMessage());
        holder.viewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        holder.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a pending request are dropped, not queued.
                if (applyingCoupon)
                    return;
                applyCoupon(data.get(position).getCoupon_code(),holder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Reassigned by each showDialog call, so they point at the views of the most recently built
     * details dialog.
     */
    TextView couponName, taptocopy;

    /**
     * Builds a fresh cancelable dialog on each call; the terms string is loaded as HTML in UTF-8
     * with no base URL, and the WebView text is shrunk one step to SMALLER.
     */
    public void showDialog(int position) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogSlideAnim);
        builder.setCancelable(true);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View layout = inflater.inflate(R.layout.coupon_terms_popup, null);
        builder.setView(layout);
        TextView couponTitle = layout.findViewById( R.id.couponTitle );
        TextView couponDescription = layout.findViewById( R.id.couponDescription );
        WebView webView = layout.findViewById(R.id.webView);
        couponName=layout.findViewById(R.id.couponName);
        taptocopy = layout.findViewById( R.id.taptocopy );
        final AlertDialog alertDialog = builder.create();
        ImageView close = layout.findViewById( R.id.close );
        couponName.setText(data.get(position).getCoupon_code());
        couponTitle.setText(data.get(position).getMessage());
        webView.loadDataWithBaseURL(null, data.get(position).getTerms(),"text/html","utf-8",null);
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.SMALLER);

        // The trimmed code is captured once here, so later showDialog calls that reassign the
        // couponName field do not change what this dialog copies.
        final String name = couponName.getText().toString().trim();
        taptocopy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClipboard(context, name);
                // The label changes in place as feedback, alongside the toast that setClipboard
                // shows.
                taptocopy.setText("Text copied");
            }
        } );
        // Gravity is set on the window before show so the dialog appears anchored to the bottom of
        // the screen.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);

        alertDialog.show();
       close.setOnClickListener( new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               alertDialog.dismiss();
           }
       } );

    }

    /**
     * Picks the clipboard API by platform level: below Honeycomb the legacy text ClipboardManager
     * takes plain text, otherwise a ClipData labelled "Copied Text" becomes the primary clip; both
     * paths show the same toast.
     */
    private void setClipboard(Context context, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            AppLog.getInstance().printToast(context,"Text copied");
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                    context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);

            AppLog.getInstance().printToast(context,"Text copied");

        }
    }

    /**
     * Caches the row's views; apply_progressbar takes the apply button's place while a request is
     * pending.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView couponName, couponDescription, apply, viewdetails;
        ProgressBar apply_progressbar;

        public MyViewHolder(View itemView) {
            super( itemView );
            couponName = itemView.findViewById( R.id.couponName );
            couponDescription = itemView.findViewById( R.id.couponDescription );
            apply = itemView.findViewById( R.id.apply );
            viewdetails = itemView.findViewById( R.id.viewdetails );
            apply_progressbar = itemView.findViewById( R.id.apply_progressbar );
        }
    }

    /**
     * Sets the busy flag and swaps the apply button for the progress bar before the request is
     * queued, so a repeat tap is already blocked; both callbacks undo the swap and clear the flag
     * before anything else.
     */
    private void applyCoupon(String coupon, MyViewHolder holder){
        AppLog.getInstance().printLog(context,""+applyingCoupon);
        applyingCoupon=true;
        holder.apply_progressbar.setVisibility(View.VISIBLE);
        holder.apply.setVisibility(View.INVISIBLE);
        apiInterface.applyCoupon(coupon).enqueue(new Callback<ApplyCouponresponse>() {
            @Override
            public void onResponse(@NonNull Call<ApplyCouponresponse> call, @NonNull Response<ApplyCouponresponse> response) {
                applyingCoupon=false;
                holder.apply_progressbar.setVisibility(View.INVISIBLE);
                holder.apply.setVisibility(View.VISIBLE);
                // Only 200 and 405 get their own handling; any other status just restores the
                // button with no message.
                if (response.code()==200){
                    ApplyCouponresponse couponresponse=response.body();
                    // Hands the applied code and the server's cut percentage, max and min amounts
                    // to the caller, then closes the coupon dialog.
                    callbackListener.onApply(coupon,couponresponse.getCut_percentage(),couponresponse.getCoupon_max_amount(),couponresponse.getCoupon_min_amount());
                    applyCouponDialog.closeDialog();
                }else if (response.code()==405){
                    try {
                        // For 405 the error body is parsed as JSON and its "message" string
                        // toasted; any read or parse exception is only printed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        AppLog.getInstance().printToast(context,jsonObject.getString("message"));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApplyCouponresponse> call, @NonNull Throwable t) {
                applyingCoupon=false;
                holder.apply_progressbar.setVisibility(View.INVISIBLE);
                holder.apply.setVisibility(View.VISIBLE);
                // A transport failure shows a generic toast; the flag is already cleared, so the
                // user can tap apply again.
                AppLog.getInstance().printToast(context,"Something went wrong!");
            }
        });
    }

}
