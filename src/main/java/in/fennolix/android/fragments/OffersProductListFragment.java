/*
 * Shows the products of one named offer in a two-column grid, loads more pages as the user scrolls
 * to the end of the panel, and runs a per-second countdown to the offer's end time. onCreateView
 * reads the offer name, resets paging and calls getOfferProductListdata. Each 200 response appends
 * products, restarts the countdown from the meta end time through countDownStart, rebuilds the
 * adapter and installs a bottom-of-scroll listener that requests the next page. The visibility of
 * the small progress view acts as the in-flight guard, and onDestroyView empties the Handler that
 * drives the countdown.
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
import in.fennolix.android.adapters.OfferProductsAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.databinding.OfferProductListFragmentBinding;
import in.fennolix.android.model.OfferproductsPojo;
import in.fennolix.android.utils.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OffersProductListFragment extends ParentFragment {
    OfferProductListFragmentBinding mBinding;
    private final int ALL_PRODUCTS = 1000;
    private final int FILTERED_PRODUCTS = 2000;
    private String max_price, min_price;
    String offer_name;
    /**
     * Static, so the value is shared by every instance of this fragment. It holds the page the
     * server last reported, and it is reset to 0 before a fresh load so the next request asks for
     * page 1.
     */
    static int current_page = 0;
    /**
     * Last page from the response meta; next-page loads happen only while current_page is below
     * it.
     */
    static int total_pages = 0;
    /**
     * Handler on the looper of the thread that creates the fragment; it posts the countdown ticks.
     */
    private Handler handler = new Handler();
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * The countdown task currently posted, kept so it can be removed before a new one starts.
     */
    private Runnable runnable;
    /**
     * Products of every page loaded so far, in page order.
     */
    List<OfferproductsPojo.Product> productList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.offer_product_list_fragment, container, false);
        // The arguments must carry "offer_name". It is read here, before onStart puts it into the
        // title.
        offer_name = getArguments().getString("offer_name");
        current_page = 0;
        total_pages = 0;
        productList.clear();
        getOfferProductListdata();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // super.onStart runs first because ParentFragment.onStart hides the search view; the later
        // setVisibility call is what leaves it shown here.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.cart.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.title.setText(offer_name);
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending callback and message, so the countdown stops ticking
        // once the view and its binding are gone.
        handler.removeCallbacksAndMessages(null);
        if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }

    }

    private void getOfferProductListdata() {
        // The full-screen progressBar appears only for the first page; later pages use the
        // progress view that the scroll listeners show.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }

        // Pre-increment: from 0 the request is for page "1". On a 200 the counter is overwritten
        // with the page number in the response meta.
        apiInterface.getOfferProductlist(++current_page + "").enqueue(new Callback<OfferproductsPojo>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<OfferproductsPojo> call, Response<OfferproductsPojo> response) {
                // Every response hides both progress views, which also releases the in-flight
                // guard that the scroll listeners check.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                if (response.code() == 200) {
                        current_page = response.body().getMeta().getCurrent_page();
                        total_pages = response.body().getMeta().getLast_page();
                        productList.addAll(response.body().getData());
                        // This runs for every page, so the countdown restarts each time.
                        // countDownStart first removes the previous task, so only one ticks.
                        countDownStart(response.body().getMeta().getOffer_end_time());
                        setProductListAdapter();
                        // setOnScrollChangeListener exists only from API 23, so older devices
                        // check the scroll position on touch events instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // scrolled to the bottom: load the next page if there is one
                                    if ((mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                                        // The progress view doubles as an in-flight flag. It is
                                        // made visible just before the request and hidden in
                                        // onResponse, so scroll events that arrive in between
                                        // start no second request.
                                        if (current_page < total_pages && mBinding.progress.getVisibility() != View.VISIBLE) {
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getOfferProductListdata();                                        }
                                    }
                                    return false;
                                }
                            });
                        } else {
                            // Set again after every page; each call replaces the previous
                            // listener.
                            mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    // scrolled to the bottom: load the next page if there is one
                                    if ((mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {

                                        if (current_page <total_pages && mBinding.progress.getVisibility() != View.VISIBLE) {
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getOfferProductListdata();
                                        }
                                    }
                                }
                            });
                        }

                } else if (response.code() == 401) {
                    // A 401 clears the four stored preference tables and opens Login. It then
                    // finishes this activity along with those below it that share its affinity, so
                    // Back does not return to this screen.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    // Any other status shows the no-products message in place of the list.
                    mBinding.message.setText(R.string.message_no_products_found);
                    mBinding.message.setVisibility(View.VISIBLE);
                    mBinding.Productlistrv.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<OfferproductsPojo> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // A retry restarts from page 1. The counter was already incremented for
                        // the failed call, so it and the list are reset first.
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                        getOfferProductListdata();
                    }
                });
            }
        });
    }

    public void setProductListAdapter() {
        // A span count of 2 lays the products out in two columns, and a new adapter is built over
        // the whole accumulated list on each page.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        mBinding.Productlistrv.setLayoutManager(gridLayoutManager);
        OfferProductsAdapter adapter = new OfferProductsAdapter(mActivity, productList);
        mBinding.Productlistrv.setAdapter(adapter);
    }

    private void countDownStart(String enddate) {
        mBinding.offerTime.setVisibility(View.VISIBLE);
        // Removing the earlier task keeps a single ticker, even though this method runs once per
        // loaded page.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The next tick is posted before any parsing, so the task keeps rescheduling
                    // every second even if parsing throws. The removeCallbacks below cancels that
                    // just-posted tick once the end time has passed.
                    handler.postDelayed(this, 1000);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    // enddate is parsed with the yyyy-MM-dd HH:mm:ss pattern in the device's
                    // default time zone.
                    Date res_end_date = dateFormat.parse(enddate);
                    Date current = new Date();
                    if (current.after(res_end_date)) {
                        mBinding.offerTime.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                    } else {
                        long diff = res_end_date.getTime() - current.getTime();
                        long days = diff / (24 * 60 * 60 * 1000);
                        // Days are folded back into the hours, so the text has no day field.
                        // Example: a diff of 90,061,000 ms gives days 1 and hours (25 % 24) + 24 =
                        // 25, with minutes 1501 % 60 = 1 and seconds 90061 % 60 = 1, shown as "25h
                        // : 01m : 01s".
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
        // A zero delay runs the first tick on the next pass of the Handler's looper instead of
        // after a second.
        handler.postDelayed(runnable, 0);
    }
}
