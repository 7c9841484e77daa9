/*
 * RecyclerView adapter that shows a review's uploaded images and lets the user delete them one at
 * a time. Each row loads its picture with Picasso from a fixed base URL plus the item's image
 * path. The row's close area opens a confirmation popup, and confirming sends a delete request
 * through a Retrofit client built with the stored user token. On HTTP 200 it shows the server
 * message and fires the delete callback. On 401 it clears four preference tables and moves to
 * Login. The context must be an Activity, because both dialogs cast it.
 */
package in.fennolix.android.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.callback.OnAlertPopupClickListener;
import in.fennolix.android.callback.OnRatingImageDeleteCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.model.rating_model.RatingModel;
import in.fennolix.android.model.rating_reviews.RatingReviewsModel;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadedImagesAdapter extends RecyclerView.Adapter<UploadedImagesAdapter.MyViewHolder> {

    private Context ctx;
    /**
     * This is the caller's list, held as passed; rows index into it by adapter position, and this
     * adapter never changes it.
     */
    List<RatingReviewsModel.ImageData> rating_image_data;
    OnRatingImageDeleteCallback onRatingImageDeleteCallback;
    private int pos;
    protected GlobalConstant mConstant;
    protected UserPreferences mPref;
    protected ApiInterface2 apiInterface;


    public UploadedImagesAdapter(Context ctx, List<RatingReviewsModel.ImageData> rating_image_data, OnRatingImageDeleteCallback onRatingImageDeleteCallback) {
        this.ctx = ctx;
        this.rating_image_data = rating_image_data;
        this.onRatingImageDeleteCallback = onRatingImageDeleteCallback;

        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(ctx);
        Api api = new Api();
        // The token is read from "user_table" once, here, so the client keeps whatever token was
        // stored when the adapter was built.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gv_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout close;
        ImageView ivGallery;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ivGallery = itemView.findViewById(R.id.ivGallery);
            close = itemView.findViewById(R.id.close1);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        Picasso.with(ctx)
                .load("https://shop.example/admin/" + rating_image_data.get(position).getImage())
                .into(holder.ivGallery);
        // The listener keeps the position from bind time, so the list must be rebound after it
        // changes for a tap to hit the right item.
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rating_image_data.size();
    }

    /**
     * Only the OK button leads to deletion; cancel just closes the popup, with nothing sent and no
     * state changed.
     */
    private void Dialog(final int position) {
        Dialogs.showAltertPopup((Activity) ctx, "DELETE ?", "This image will be removed from your review", new OnAlertPopupClickListener() {
            @Override
            public void onOkButtonpressed() {
                deleteImage(rating_image_data.get(position).getRating_uid(), position);
            }

            @Override
            public void onCancelButtonPressed() {

            }
        });
    }

    /**
     * The request pairs the review's rating_uid with the image's own image_uid. The progress
     * dialog is dismissed in both callbacks, so it never outlives the request.
     */
    private void deleteImage(String rating_id, int position) {
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog((Activity) ctx, "Loading...");
        apiInterface.deleteReviewImage(rating_id, rating_image_data.get(position).getImage_uid()).enqueue(new Callback<RatingModel>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                pDialog.dismissWithAnimation();
                // Status codes other than 200 and 401 only dismiss the progress dialog and show no
                // message.
                if (response.code() == 200) {
                    // The body is read without a null check, so a 200 reply must carry a JSON
                    // body.
                    AppLog.getInstance().printToast(ctx, response.body().getMessage());
                    // The item is not removed here; the callback's owner must reload or update the
                    // list and the adapter.
                    onRatingImageDeleteCallback.onDelete();
                } else if(response.code() == 401){
                    // session expired: clear stored data and return to login
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(ctx, Login.class);
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                // Any network or parsing failure ends here with one generic toast, and the list is
                // left untouched.
                pDialog.dismissWithAnimation();
                AppLog.getInstance().printToast(ctx, "Something went wrong!");
            }
        });
    }

}
