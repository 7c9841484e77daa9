/*
 * onCreate builds the preferences and an API client from the stored user token, and onCreateView
 * reads the arguments, wires the controls and starts the first load. Picked images stay as content
 * URIs in the images list, which PickedImagesAdapter shows and edits directly. They are read into
 * bytes only when the review is sent. product_id, set from the arguments, is shared by the load
 * and the send. Both server calls answer a 401 by clearing the stored session and returning to
 * Login.
 */
package in.fennolix.android.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.adapters.UploadedImagesAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.OnRatingImageDeleteCallback;
import in.fennolix.android.databinding.RateAppDialogBinding;
import in.fennolix.android.model.ReviewModel;
import in.fennolix.android.model.rating_reviews.RatingReviewsModel;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen dialog to rate and review one product: stars, a comment and images. It expects
 * "id", "image" and "name" in its arguments, loads the user's earlier review (rating_pop), lets
 * its uploaded images be deleted, and sends the review with any newly picked images (add_review).
 * After a successful send the owner's refresh listener runs.
 */
public class RatingDialog extends DialogFragment implements OnRatingImageDeleteCallback {
    /**
     * Request code that onActivityResult matches to tell the image picker's result apart.
     */
    private static final int PICK_IMAGE = 101;
    /**
     * Static like ApplyCouponDialog's callback, so the last getInstance call wins.
     */
    static CommonRefreshListener commonRefreshListener;
    /**
     * mContext and mActivity both hold the host activity from onCreate on; they are null before
     * it.
     */
    private Context mContext;
    private Activity mActivity;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    private RateAppDialogBinding mBinding;
    /**
     * Set in onCreateView from the "id" argument; getRating and addReview send it as is.
     */
    private String product_id;
    /**
     * Images picked on this device and not yet sent.
     */
    private final List<Uri> images = new ArrayList<>();
    /**
     * Reads images directly, so every change to that list must be followed by a notify call.
     */
    private PickedImagesAdapter pickedImagesAdapter;

    /**
     * The context argument is unused; the dialog takes its context from the host activity.
     */
    public static RatingDialog getInstance(Context context, CommonRefreshListener listener) {
        // The field is overwritten on each call, even before the returned dialog is shown.
        commonRefreshListener = listener;
        return new RatingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = getActivity();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        // The token is read once here, so a token stored later is not seen by this dialog's calls.
        apiInterface = new Api().getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.rate_app_dialog, container, false);
        mBinding.setObject(this);
        // The arguments must be set before the dialog is shown, since they are read here without a
        // check.
        product_id = getArguments().getString("id");
        mBinding.ratingProductName.setText(getArguments().getString("name"));
        Picasso.with(mContext).load(getArguments().getString("image"))
                .placeholder(R.drawable.defaultimage).into(mBinding.ratingProductIv);

        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // One listener serves both the icon and the text, so either starts the same picker.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage();
            }
        };
        mBinding.addImage.setOnClickListener(pick);
        mBinding.txtaddImage.setOnClickListener(pick);
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any rating below one full star is refused before anything is read or sent.
                if (mBinding.ratingBar1.getRating() < 1) {
                    AppLog.getInstance().printToast(mContext, "Please give a rating");
                } else {
                    addReview();
                }
            }
        });

        pickedImagesAdapter = new PickedImagesAdapter();
        mBinding.gv.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.gv.setAdapter(pickedImagesAdapter);
        mBinding.uploadedImagesRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Runs each time the view is created, so a recreated view loads the earlier review again.
        getRating();
        return mBinding.getRoot();
    }

    /**
     * Loads the user's earlier stars, comment and uploaded images for this product, if any.
     */
    private void getRating() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterface.getRating(product_id).enqueue(new Callback<RatingReviewsModel>() {
            @Override
            public void onResponse(Call<RatingReviewsModel> call, Response<RatingReviewsModel> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                // Only 200 and 401 act; any other code just hides the spinner.
                if (response.code() == 200) {
                    RatingReviewsModel model = response.body();
                    // Null rating data means no earlier review, and the stars and comment keep
                    // what they already show.
                    if (model.getRating_data() != null) {
                        mBinding.ratingBar1.setRating(model.getRating_data().getRating());
                        mBinding.comment.setText(model.getRating_data().getComment());
                    }
                    // A null image list becomes an empty one, so the adapter always gets a list;
                    // this dialog is passed as its delete callback.
                    List<RatingReviewsModel.ImageData> uploaded = model.getRating_image_data() != null
                            ? model.getRating_image_data() : new ArrayList<RatingReviewsModel.ImageData>();
                    mBinding.uploadedImagesRv.setAdapter(new UploadedImagesAdapter(mActivity, uploaded, RatingDialog.this));
                } else if (response.code() == 401) {
                    logout();
                }
            }

            @Override
            public void onFailure(Call<RatingReviewsModel> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                AppLog.getInstance().printToast(mContext, "Something went wrong!");
            }
        });
    }

    /**
     * An uploaded image was deleted on the server; the list is fetched again.
     */
    @Override
    public void onDelete() {
        // The reload also sets the stars and comment from the server again, replacing changes not
        // yet sent.
        getRating();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Select Image"), PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or one without a URI adds nothing; the same image picked twice is
        // added, and later sent, twice.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            images.add(data.getData());
            pickedImagesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends stars, comment and the picked images as one multipart request.
     */
    private void addReview() {
        MediaType text = MediaType.parse("text/plain");
        // Sized to the picked images, so with none an empty array is sent with the text parts.
        MultipartBody.Part[] imagefiles = new MultipartBody.Part[images.size()];
        try {
            for (int i = 0; i < images.size(); i++) {
                // Each image is read whole into memory before the request is built.
                RequestBody image = RequestBody.create(MediaType.parse("image/*"), readBytes(images.get(i)));
                // Every part uses the field name imagefiles[] and is named image0.jpg, image1.jpg
                // and so on, whatever the real type.
                imagefiles[i] = MultipartBody.Part.createFormData("imagefiles[]", "image" + i + ".jpg", image);
            }
        } catch (IOException e) {
            AppLog.getInstance().printToast(mContext, "Unable to read the image");
            // One unreadable image stops the whole send, before any progress dialog is shown.
            return;
        }
        final SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The rating goes as float text, for example 4 stars as "4.0"; the comment is trimmed
        // first.
        apiInterface.addReview(RequestBody.create(text, product_id),
                RequestBody.create(text, String.valueOf(mBinding.ratingBar1.getRating())),
                RequestBody.create(text, mBinding.comment.getText().toString().trim()),
                imagefiles).enqueue(new Callback<ReviewModel>() {
            @Override
            public void onResponse(Call<ReviewModel> call, Response<ReviewModel> response) {
                pDialog.dismiss();
                // On success the server's message is shown, the owner's listener runs, and the
                // dialog closes.
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    if (commonRefreshListener != null) {
                        commonRefreshListener.onRefresh();
                    }
                    dismiss();
                } else if (response.code() == 401) {
                    logout();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ReviewModel> call, Throwable t) {
                pDialog.dismiss();
                // Any transport failure, not only a missing connection, shows the connection error
                // text.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private byte[] readBytes(Uri uri) throws IOException {
        // try-with-resources closes the stream whether reading ends normally or throws.
        try (InputStream in = mContext.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies 8192-byte chunks until read returns -1 at the end of the content.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }

    private void logout() {
        // Clears the four stored tables before Login opens, so the next screen starts signed out.
        mPref.clearUserPref("user_table");
        mPref.clearUserPref("booking_table");
        mPref.clearUserPref("search_table");
        mPref.clearUserPref("session_table");
        Config.moveTo(mActivity, Login.class);
        // Closes this activity and those below it in the task, so back cannot return to them.
        mActivity.finishAffinity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set; the dialog from super has none
        // yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, hence the check.
        if (dialog != null) {
            // Runs after super.onStart has shown the dialog, stretching its window to full screen
            // on a white background.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before the dialog is shown in onStart, so the style's animation applies to showing
        // it.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    /**
     * Shows the picked images in gv_item cells; a cell's close control drops that image.
     */
    class PickedImagesAdapter extends RecyclerView.Adapter<PickedImagesAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            // Shows the picked content straight from its URI.
            holder.ivGallery.setImageURI(images.get(position));
            holder.close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder's current position is used because positions shift after earlier
                    // removals; notifyDataSetChanged then binds every cell again.
                    images.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivGallery;
            View close;

            Holder(@NonNull View itemView) {
                super(itemView);
                ivGallery = itemView.findViewById(R.id.ivGallery);
                // close1 is the cell's remove control that onBindViewHolder wires.
                close = itemView.findViewById(R.id.close1);
            }
        }
    }
}
