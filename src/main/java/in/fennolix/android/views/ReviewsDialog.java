/*
 * Shows a full-screen dialog that lists one product's reviews page by page and loads the next page
 * when the user scrolls to the bottom. The product id and name come from the fragment arguments
 * "product_id" and "product_name". current_page and total_pages are static and so shared by all
 * instances; onCreate resets them and the stored review list before the first fetch. getAllReviews
 * advances current_page, requests that page, and on success takes the server's page meta, appends
 * the page's reviews and rebuilds the adapter over every review so far. A 401 clears the stored
 * session and opens Login, and a network failure shows a refresh panel.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.RaingAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.ReviewDialogModelBinding;
import in.fennolix.android.model.AllReviewsPojo;
import in.fennolix.android.model.product_detail.ReviewData;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewsDialog extends DialogFragment {

    private ReviewDialogModelBinding mBinding;
    private Context mContext;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    private String product_id;
    /**
     * isLoading is true while a page request is in flight. The scroll listeners check it so they
     * don't start another request until the pending one finishes.
     */
    private boolean isLoading;

    /**
     * A value of 0 means no page has been loaded yet. After each successful response the server's
     * meta overwrites both values.
     */
    static int current_page=0;
    static int total_pages=0;
    /**
     * review_data holds every review loaded so far across all pages, in the order the pages
     * arrived.
     */
    List<ReviewData> review_data=new ArrayList<>();
    /**
     * The context argument is not used. The caller must set arguments holding "product_id" and
     * "product_name" before the dialog is shown, because onCreateView reads both.
     */
    public static ReviewsDialog getInstance(Context context) {
        return new ReviewsDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);

        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // The counters are static and so keep values from an earlier dialog. They are reset here
        // so that paging starts again from page 1.
        current_page=0;
        total_pages=0;
        review_data.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.review_dialog_model, container, false);
        // getArguments() must not be null here.
        product_id=getArguments().getString("product_id");
        mBinding.itemName.setText(getArguments().getString("product_name"));
        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        getAllReviews();

        return mBinding.getRoot();
    }

    private void getAllReviews() {
        // The full-size progress bar appears only for the first page. Later pages use the smaller
        // progress view that the scroll listeners show.
        if (current_page == 0)
            mBinding.progressBar.setVisibility(View.VISIBLE);
        isLoading = true;
        // The pre-increment means that when current_page is 0, the request is for page "1". The
        // page number is sent as a string.
        Call<AllReviewsPojo> myReviews=apiInterface.getReviews(product_id,""+(++current_page));
        myReviews.enqueue(new Callback<AllReviewsPojo>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<AllReviewsPojo> call, Response<AllReviewsPojo> response) {
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // Say the meta reports current_page 1 and last_page 3. Scrolling can then load
                    // pages 2 and 3, and once current_page reaches 3 no further request is made.
                    current_page=response.body().getMeta().getCurrent_page();
                    total_pages=response.body().getMeta().getLast_page();
                    // New reviews are appended, so earlier pages stay in the list.
                    review_data.addAll(response.body().getData());
                    setReviewsListAdapter(response.body());
                    // View.setOnScrollChangeListener exists only from API 23 on. On older versions
                    // the bottom check runs on each touch event instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Each successful page installs a new listener, which replaces the one set
                        // by the previous page.
                        mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                View view = (View) mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1);

                                // diff is how far the last child's bottom lies below the visible
                                // bottom of the panel. For example, a bottom of 2000 with a height
                                // of 800 and a scrollY of 1200 gives 0, meaning the end has been
                                // reached.
                                int diff = (view.getBottom() - (mBinding.searchedDataPanel.getHeight() + mBinding.searchedDataPanel.getScrollY()));
                                // All three conditions must hold: the scroll is exactly at the
                                // bottom, more pages remain, and no request is pending.
                                if (diff == 0 & current_page < total_pages & !isLoading) {
                                    mBinding.progress.setVisibility(View.VISIBLE);
                                    getAllReviews();
                                }

                                // Returning false leaves the touch unconsumed, so the panel still
                                // scrolls normally.
                                return false;
                            }
                        });
                    } else {
                        mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                                View view1 = (View) mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1);

                                // Calculate the scrolldiff
                                int diff = (view1.getBottom() - (mBinding.searchedDataPanel.getHeight() + mBinding.searchedDataPanel.getScrollY()));
                                // The rule is the same as in the touch branch: exact bottom, pages
                                // remaining, nothing loading.
                                if (diff == 0 & current_page < total_pages & !isLoading) {
                                    mBinding.progress.setVisibility(View.VISIBLE);
                                    getAllReviews();
                                }
                            }
                        });
                    }

                } else if (response.code() == 401) {
                    // A 401 wipes the user, booking, search and session preference tables before
                    // sending the user to Login.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    // finishAffinity closes this activity and those beneath it in the task, so
                    // going back after login cannot return to the signed-out screens.
                    mActivity.finishAffinity();
                } else {
                    // Every other status code shows the "no products found" message and hides the
                    // list.
                    mBinding.message.setText(R.string.message_no_products_found);
                    mBinding.message.setVisibility(View.VISIBLE);
                    mBinding.ratingRv.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AllReviewsPojo> call, Throwable t) {
                // Clearing isLoading lets later scrolls or a refresh start a new request.
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // The refresh calls getAllReviews again. current_page was already incremented
                // before the failed request, so it is stepped back to ask for the same page.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page--;
                        getAllReviews();
                    }
                });
            }
        });

    }
    public void setReviewsListAdapter(AllReviewsPojo response) {
        // A new layout manager and adapter are set for every loaded page, and the adapter shows
        // the whole accumulated list.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
        mBinding.ratingRv.setLayoutManager(layoutManager);
        // Add the divider only once, this is called again for every loaded page
        if (mBinding.ratingRv.getItemDecorationCount() == 0) {
            mBinding.ratingRv.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        }
        // The adapter receives the full review_data list together with its current size.
        RaingAdapter raingAdapter = new RaingAdapter(mActivity, review_data, review_data.size());
        mBinding.ratingRv.setAdapter(raingAdapter);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            // Unlike the height in the quantity popup, this height is MATCH_PARENT, so the dialog
            // fills the screen.
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        getDialog().getWindow()
                .getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void closeDialog() {
        this.dismiss();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // The dismissal is passed on to the hosting activity only if that activity implements
        // DialogInterface.OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

}
