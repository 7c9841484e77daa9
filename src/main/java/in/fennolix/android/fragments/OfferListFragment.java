/*
 * Shows a paged list of offers in a one-column RecyclerView and fetches more pages as the user
 * scrolls to the end of the surrounding panel. onCreateView resets the paging counters and the
 * list, then calls getOfferProductListdata, which requests the next page through Retrofit. Each
 * successful response appends to productList, rebuilds the adapter and installs a bottom-of-scroll
 * listener that calls getOfferProductListdata again. isLoading, current_page and total_pages are
 * the state shared between the callbacks and the listeners. A 401 clears the stored user data and
 * opens Login, and a failed call shows a retry panel that starts again from page 1.
 */
package in.fennolix.android.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.OffersListAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.databinding.OfferListFragmentBinding;
import in.fennolix.android.model.OffersResponse;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.ShowCouponDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferListFragment extends ParentFragment {

    OfferListFragmentBinding mBinding;
    /**
     * Static, so the value is shared by every instance of this fragment. It holds the page number
     * the server last reported, and it is reset to 0 before a fresh load so the next request asks
     * for page 1.
     */
    static int current_page = 0;
    /**
     * Last page number from the response meta; next-page loads stop once current_page reaches it.
     */
    static int total_pages = 0;
    private Handler handler = new Handler();
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private Runnable runnable;
    /**
     * True while a page request is in flight. The scroll listeners check it so that repeated
     * scroll events at the bottom do not start a second request for the same page.
     */
    private boolean isLoading = false;
    /**
     * Holds the offers of every page loaded so far. Each response appends to it, and the adapter
     * is rebuilt over the whole list.
     */
    List<OffersResponse.Datum> productList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.offer_list_fragment, container, false);
        // The counters and the list are reset before the first fetch so a recreated view starts at
        // page 1 instead of carrying on from values left by an earlier view.
        current_page = 0;
        total_pages = 0;
        productList.clear();
        getOfferProductListdata();
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        // super.onStart runs first because ParentFragment.onStart hides the search view; the
        // setVisibility call that follows is what leaves it shown on this screen.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.cart.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.title.setText("Offers");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding.getRoot() != null) {
            // Hides the soft keyboard using the window token of this fragment's root view, so a
            // keyboard opened here does not stay up after the view is torn down.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }

    }


    private void getOfferProductListdata() {
        // Only the first page shows the full-screen progressBar; later pages use the smaller
        // progress view that the scroll listeners make visible.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }


        isLoading = true;
        // Pre-increment: with current_page at 0 the call asks for page "1", and with 2 it asks for
        // "3". On a 200 with data the meta value replaces the counter; on an empty or failed
        // response the incremented value stays.
        apiInterface.getOffers(++current_page + "").enqueue(new Callback<OffersResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<OffersResponse> call, Response<OffersResponse> response) {
                // Every response, whatever its status code, clears the loading flag, hides both
                // progress views and swaps the no-internet panel for the results panel.
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                    // The coupons button is shown and wired on every response, including error
                    // codes, and it opens the dialog through showCoupons.
                    mBinding.seeAllCoupons.setVisibility(View.VISIBLE);
                    mBinding.seeAllCoupons.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCoupons();
                        }
                    });

                if (response.code() == 200) {
                    // An empty data array on a 200 shows the not-found message and hides the list.
                    // The paging counters and scroll listeners are left as they were.
                    if (response.body().getData().size() == 0) {
                        mBinding.message.setText(R.string.not_found);
                        mBinding.message.setVisibility(View.VISIBLE);
                        mBinding.Productlistrv.setVisibility(View.GONE);
                        mBinding.progress.setVisibility(View.GONE);
                    } else {
                        // Taking the page numbers from the response meta keeps the counter in step
                        // with the page actually returned. Example: after page 2 of 3,
                        // current_page is 2 and total_pages is 3, so one more scroll to the bottom
                        // loads page 3 and then loading stops.
                        current_page = response.body().getMeta().getCurrent_page();
                        total_pages = response.body().getMeta().getLast_page();
                        productList.addAll(response.body().getData());
                        // A new adapter is created over the full accumulated list on every page,
                        // rather than the existing adapter being told about the appended items.
                        setProductListAdapter();
                        // View.setOnScrollChangeListener exists only from API 23, so API 22 and
                        // below fall back to a touch listener that checks the position on each
                        // touch event.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // scrolled to the bottom: load the next page if there is one
                                    if (!isLoading && (mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                                        // Stop once the last page from meta has been loaded; a
                                        // scroll event that fires again before the response
                                        // arrives is ignored while a request is pending.
                                        if (current_page < total_pages) {
                                            // The small progress view marks a next-page load, and
                                            // onResponse hides it again.
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getOfferProductListdata();
                                        }
                                    }
                                    return false;
                                }
                            });
                        } else {
                            // Registered again after each loaded page; each call replaces the
                            // listener set by the previous response, so only one is active.
                            mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // scrolled to the bottom: load the next page if there is one
                                    if (!isLoading && (mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {

                                        if (current_page < total_pages) {
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getOfferProductListdata();
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else if (response.code() == 401) {
                    // A 401 clears the four stored preference tables and opens Login.
                    // finishAffinity then finishes this activity and those below it in the task
                    // that share its affinity, so Back does not return here.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
                else {
                    // Any other status code hides the list and the page indicator without showing
                    // a message.
                    mBinding.Productlistrv.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OffersResponse> call, Throwable t) {
                // Clears isLoading so a later retry is not blocked, and replaces the results panel
                // with the no-internet panel.
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // A retry starts over from page 1. The counter was already incremented for
                        // the failed call, so both it and the accumulated list are reset before
                        // fetching.
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                        getOfferProductListdata();
                    }
                });
            }
        });
    }

    private void showCoupons() {
        // Shows the dialog from ShowCouponDialog.getInstance with this fragment's fragment
        // manager, under the tag "dialog".
        ShowCouponDialog.getInstance(mContext).show(getFragmentManager(), "dialog");
    }



    public void setProductListAdapter() {
        // A span count of 1 lays the offers out as a single column.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 1);
        mBinding.Productlistrv.setLayoutManager(gridLayoutManager);
        OffersListAdapter adapter = new OffersListAdapter(mActivity, productList);
        mBinding.Productlistrv.setAdapter(adapter);
    }

    private void countDownStart(String enddate) {
        mBinding.offerTime.setVisibility(View.VISIBLE);
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    handler.postDelayed(this, 1000);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    Date res_end_date = dateFormat.parse(enddate);
                    Date current = new Date();
                    if (current.after(res_end_date)) {
                        mBinding.offerTime.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                    } else {
                        long diff = res_end_date.getTime() - current.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        long hours = ((diff / (60 * 60 * 1000)) % 24) + (days * 24);
                        long minutes = (diff / (60 * 1000)) % 60;
                        long seconds = (diff / 1000) % 60;
                        try {
                            String time = String.format("%02d", hours) + "h : " + String.format("%02d", minutes) + "m : " + String.format("%02d", seconds) + "s";
                            mBinding.offerTime.setText("Offer ends in " + time);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }


}
