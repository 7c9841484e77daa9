/*
 * Lists coupons with their code and message. Each row has a copy button that puts the code on the
 * clipboard, and a details link that opens a bottom dialog. The dialog renders the terms as HTML
 * in a WebView and has a tap-to-copy label. setClipboard chooses the clipboard API by platform
 * level.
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
import in.fennolix.android.model.coupon_listing.Datum;
import in.fennolix.android.utils.AppLog;

import java.util.List;

public class ShowCouponsListAdapter extends RecyclerView.Adapter<ShowCouponsListAdapter.MyViewHolder> {

    List<Datum> data;
    MainActivity mActivity;
    private Context context;
    /**
     * These fields are not per row: each showDialog call overwrites them with the views of the
     * dialog it just inflated.
     */
    TextView couponName, taptocopy;


    public ShowCouponsListAdapter(Context context, MainActivity mActivity, List<Datum> data){

        this.context = context;
        this.data = data;
        this.mActivity = mActivity;
    }


    @NonNull
    @Override
    public ShowCouponsListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.show_coupon_model, viewGroup, false);
        return new ShowCouponsListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowCouponsListAdapter.MyViewHolder holder, int position) {

        holder.couponName.setText(data.get(position).getCoupon_code());
        holder.couponDescription.setText(data.get(position).getMessage());
        // Both listeners are replaced on every bind, so a recycled row acts on the coupon at its
        // current bind position.
        holder.viewdetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(position);
            }
        });

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ShowCouponsListAdapter.this.setClipboard(context,data.get(position).getCoupon_code());
                // setClipboard has already shown its own "Text copied" toast, so this second toast
                // follows it.
                AppLog.getInstance().printToast(context,"Coupon copied");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView couponName, couponDescription, copy, viewdetails;
        ProgressBar apply_progressbar;

        public MyViewHolder( View itemView) {
            super(itemView);
            couponName = itemView.findViewById(R.id.couponName);
            couponDescription = itemView.findViewById(R.id.couponDescription);
            copy = itemView.findViewById(R.id.copy);
            viewdetails = itemView.findViewById(R.id.viewdetails);
            apply_progressbar=itemView.findViewById(R.id.apply_progressbar);


        }
    }

    /**
     * The position indexes data directly, so it must be a valid index into the current list.
     */
    public void showDialog(int position){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context,R.style.DialogSlideAnim);
        dialog.setCancelable(true);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view is handed to the dialog builder, which places
        // it.
        View popUpView = inflater.inflate(R.layout.coupon_terms_popup, null);
        dialog.setView(popUpView);
        TextView couponTitle = popUpView.findViewById(R.id.couponTitle);
        TextView couponDescription = popUpView.findViewById(R.id.couponDescription);
        WebView webView = popUpView.findViewById(R.id.webView);
        couponName = popUpView.findViewById(R.id.couponName);
        taptocopy = popUpView.findViewById(R.id.taptocopy);
        ImageView close = popUpView.findViewById(R.id.close);

        couponName.setText(data.get(position).getCoupon_code());
        couponTitle.setText(data.get(position).getMessage());
        // The terms string is rendered as HTML with a null base URL, so relative links or images
        // inside it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, data.get(position).getTerms(), "text/html", "utf-8", null);
        webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);

        // The code is read back from the view and trimmed, so surrounding whitespace in the coupon
        // code is not copied.
        final String name = couponName.getText().toString().trim();
        taptocopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setClipboard(context,name);
                // The label stays changed for the rest of this dialog, since each showDialog call
                // inflates a new layout.
                taptocopy.setText("Text copied");

            }
        });

        final AlertDialog alertDialog = dialog.create();
        // The window exists once create() has run. Gravity is set before show(), so the dialog
        // first appears at the bottom.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();


        // This listener needs alertDialog, which only exists after create(), so it has to be
        // attached after that call.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    private void setClipboard(Context context, String text) {
        // Below HONEYCOMB the text-only android.text.ClipboardManager is used. Newer platforms
        // store a ClipData labelled "Copied Text". Both paths show the same toast.
        if(Build.VERSION.SDK_INT <
                Build.VERSION_CODES.HONEYCOMB){
            ClipboardManager clipboard =
                    (ClipboardManager) context.getSystemService
                            (Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            AppLog.getInstance().printToast(context,"Text copied");
        } else{
            android.content.ClipboardManager clipboard =
                    (android.content.ClipboardManager) context.getSystemService
                            (Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText
                    ("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            AppLog.getInstance().printToast(context,"Text copied");

        }
    }
}
