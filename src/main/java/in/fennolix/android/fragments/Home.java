/*
 * Shows the home screen. A slider request fills the auto-advancing banner pager, the category grid
 * and the contact and distance panel, and only when it succeeds does it request the first page of
 * the home item list. More pages load when the scroll view reaches its bottom, with the page
 * counters taken from each response's meta block. The slider response, the item list and several
 * flags are static, so a recreated view can redraw from cached data without a network call unless
 * NEED_TO_REFRESH is set. A 401 from either request clears stored user data and opens Login, and
 * device location fixes feed a distance-to-restaurant label.
 */
package in.fennolix.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.CircularViewPagerHandler;
import in.fennolix.android.adapters.HomeBannersPagerAdapter;
import in.fennolix.android.adapters.HomeCategoryListAdapter;
import in.fennolix.android.adapters.HomeDataAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.FragmentHomeBinding;
import in.fennolix.android.model.CatDatum;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.Sliders;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.DetectConnection;
import in.fennolix.android.utils.GPSManager;
import in.fennolix.android.utils.MySingleton;
import in.fennolix.android.views.MenuBottomSheetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the LocationListener in getLocation, so onLocationChanged updates the
 * distance label for each new fix until onDestroyView removes the updates.
 */
public class Home extends ParentFragment implements LocationListener {

    /**
     * Static, so it is shared by every instance; onPause cancels it when it is non-null, and each
     * slider or paging reset sets it to null.
     */
    public static Timer timer;
    /**
     * Static so the refresh listener and the network callbacks reach the current layout; it is
     * enabled after a successful load and in onResume.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    Runnable runnable = null;
    Handler handler = null;
    /**
     * Index of the banner the auto-advance runnable shows. It is separate from current_page, which
     * counts home data pages, and onPause resets it to 0.
     */
    public static int currentPage;
    private FragmentHomeBinding mBinding;
    /**
     * Last home data page loaded, as reported by the server meta; 0 means nothing is loaded.
     * fetchHomeData pre-increments it to build the request, so 2 becomes a request for page "3".
     */
    int current_page = 0;
    /**
     * last_page from the server meta. Scroll loading stops once current_page reaches it, and with
     * both at 0 no scroll load runs.
     */
    int total_pages = 0;
    /**
     * Milliseconds between automatic banner moves.
     */
    final long DELAY_MS = 4500;
    /**
     * Support contact values copied from the latest slider response, whether fresh or cached.
     */
    public static String phone, email;
    /**
     * The host activity, cast in onAttach; it receives the support phone and email each time the
     * restaurant details are set.
     */
    OnResultCall onResultCall;
    /**
     * Items from every loaded page. It is static so a recreated view can show them from cache, and
     * it is cleared on each reload from page 1 and on swipe refresh.
     */
    static List<HomeResponsePojo.Datum> list = new ArrayList<>();
    /**
     * Last successful slider response. While it is non-null, onCreateView redraws from cache, and
     * the click handlers and the distance label read the coordinates, phone and menu image from
     * it.
     */
    public static Sliders firstdataExist;
    static HomeResponsePojo secondDataExist;
    /**
     * When true, the next onCreateView that has cached data also reloads from the network, then
     * clears the flag.
     */
    public static boolean NEED_TO_REFRESH = false;
    Bundle bundle1;
    /**
     * Picks the loading indicator: false shows the top progress bar and true shows the refreshing
     * panel. Each successful home page sets it to true.
     */
    boolean isRefreshing = false;
    public double latitude;
    public double longitude;
    LocationManager locationManager;
    Location location;
    boolean isGPSEnabled;
    boolean isNetworkEnabled;
    Call<Sliders> call;
    /**
     * Lets the deep-link product screen open at most once per instance across onCreateView,
     * onStart and the home data callback.
     */
    boolean isDeepLinkingRedirected = false;
    /**
     * Product id from the "intent" argument, passed on to ProductDetail as "product_id".
     */
    String intent;
    private View view;
     /**
      * True from onCreateView until onPause, so onResume refetches only when the view was not just
      * built.
      */
     boolean isonCreatecalled=false;

    /**
     * True while a next-page request is in flight, so repeated scroll events at the bottom send
     * only one request.
     */
    boolean loaddata=false;

    /**
     * Builds the view. When a slider response is cached, it redraws from the static caches without
     * waiting for the network; otherwise it starts the slider fetch. Swipe refresh is left
     * disabled here and is enabled by onResume or after a successful load.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        view = mBinding.getRoot();
        isonCreatecalled=true;
        // Reads the deep-link product id here so the cached path below can redirect right away.
        bundle1=this.getArguments();
        if (bundle1 != null) {
            intent = bundle1.getString("intent");
        }


        if (Home.firstdataExist != null) {

            email = firstdataExist.getSupport_email();
            phone = firstdataExist.getSupprot_phone();

            init_Slider(firstdataExist.getBanner());
            init_Categories(Home.firstdataExist.getCatData());
            setRestaurantDetails(firstdataExist);
            // Reuses the static list so earlier loaded pages reappear at once; one column makes
            // the grid a vertical list.
            GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 1);
            mBinding.dataRecyclerview.setLayoutManager(mLayoutManager);
            HomeDataAdapter categoryAdapter = new HomeDataAdapter(mActivity, list);
            mBinding.dataRecyclerview.setAdapter(categoryAdapter);
            // Below API 23, View has no scroll change listener, so a touch listener checks the
            // scroll position instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                mBinding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // The difference is zero when the last child's bottom meets the visible
                        // bottom, meaning the view is scrolled to its end. For example, bottom
                        // 2000, height 800 and scrollY 1200 give 0.
                        if (mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) {
                            // Asks for the next page only while pages remain; the loaddata guard
                            // in fetchHomeData drops repeats while one is loading.
                            if (current_page < total_pages) {
                                fetchHomeData(true);
                            }

                        }
                        // Returning false leaves the touch to the scroll view, so scrolling still
                        // works.
                        return false;
                    }
                });
            } else {
                mBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) {

                            if (current_page < total_pages) {
                                fetchHomeData(true);
                            }
                        }
                    }
                });
            }
            // The deep link opens once per fragment instance. The flag stops onStart and the
            // home-data callback from pushing the product screen again. Only a link's slug counts;
            // a notification's Home comes with empty arguments.
            if (!isDeepLinkingRedirected && intent != null) {
                isDeepLinkingRedirected = true;
                ProductDetail productDetail = new ProductDetail();
                Bundle bundle = new Bundle();
                bundle.putString("product_id", intent);
                productDetail.setArguments(bundle);
                mActivity.loadFragment(productDetail, true);
            }

            // Runs the same reset as a pull to refresh; the item list is cleared later, by
            // fetchHomeData's reset branch. The flag is cleared even when offline, so the next
            // view does not retry.
            if (NEED_TO_REFRESH) {
                isRefreshing = true;
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                    handler.removeMessages(0);
                }
                timer = null;
                current_page = 0;
                total_pages = 0;
                if (DetectConnection.checkInternetConnection(getActivity())) {
                    Config.stopServices();
                    Config.getCartList(getActivity(), true, true);
                    fetchSliderData();

                } else {
                    Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
                }
                NEED_TO_REFRESH = false;
            }
        } else {
            // Nothing is cached yet, so the full load chain starts from the slider request.
            fetchSliderData();
        }
        init_SwipeRefreshListener();
        swipeRefreshLayout.setEnabled(false);

        return view;
    }

    /**
     * Requires the host activity to implement OnResultCall; otherwise attaching fails with a
     * ClassCastException carrying its own message.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            onResultCall = (OnResultCall) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * A pull resets banner auto-advance, paging and the item list, then reloads the cart and the
     * slider data. Results arrive through the usual slider and home data callbacks.
     */
    private void init_SwipeRefreshListener() {
        swipeRefreshLayout = mBinding.simpleSwipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        isRefreshing = true;
                        if (handler != null) {
                            handler.removeCallbacks(runnable);
                            handler.removeMessages(0);
                        }
                        timer = null;
                        current_page = 0;
                        total_pages = 0;
                        list.clear();
                        // Hides the built-in spinner at once. With isRefreshing now true,
                        // fetchSliderData shows the refreshing panel as the indicator instead.
                        swipeRefreshLayout.setRefreshing(false);
                        if (DetectConnection.checkInternetConnection(getActivity())) {
                            Config.stopServices();
                            Config.getCartList(getActivity(), true, true);
                            fetchSliderData();

                        } else {
                            Toast.makeText(getActivity(), "Internet Not Available", Toast.LENGTH_SHORT).show();
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }
        );
    }


    /**
     * Requests slider data. On 200 it caches the body, builds the banners, categories and
     * restaurant details, and then chains fetchHomeData(false), so the item list is requested only
     * after the slider succeeds. Codes other than 200 and 401 only hide the loading views.
     */
    private void fetchSliderData() {

        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
        if (!isRefreshing)
            mBinding.upperProgressbar.setVisibility(View.VISIBLE);
        else
            mBinding.refreshingpanel.setVisibility(View.VISIBLE);

        apiInterface.sliders().enqueue(new Callback<Sliders>() {
            @Override
            public void onResponse(Call<Sliders> call, Response<Sliders> response) {

                // Every loading indicator is hidden, whatever the response code.
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.upperProgressbar.setVisibility(View.GONE);
                mBinding.refreshingpanel.setVisibility(View.GONE);


                if (response.code() == 200) {

                    Sliders sliders = response.body();
                    // Cached statically so a later onCreateView can redraw without a request.
                    firstdataExist = response.body();
                    email = sliders.getSupport_email();
                    phone = sliders.getSupprot_phone();
                    init_Slider(sliders.getBanner());
                    init_Categories(response.body().getCatData());
                    setRestaurantDetails(sliders);
                    fetchHomeData(false);
                    swipeRefreshLayout.setEnabled(true);

                } else if (response.code() == 401) {

                    // On 401 (unauthorized), four preference tables are cleared, Login opens, and
                    // finishAffinity closes this task's activities.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<Sliders> call, Throwable t) {
                mBinding.refreshingpanel.setVisibility(View.GONE);
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.upperProgressbar.setVisibility(View.GONE);
                // The no-internet panel's retry restarts the whole chain from the slider request.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {

                        fetchSliderData();

                    }
                });
            }
        });


    }

    /**
     * Two-column category grid, rebuilt with a new adapter on each call.
     */
    private void init_Categories(List<CatDatum> cats) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        mBinding.categoryRecyclerview.setLayoutManager(mLayoutManager);
        HomeCategoryListAdapter categoryAdapter = new HomeCategoryListAdapter(mContext, cats);
        mBinding.categoryRecyclerview.setAdapter(categoryAdapter);
    }

    /**
     * Loads one page of home items; isSwipe true means a scroll-triggered next page and false
     * means a reload from page 1. Whatever current_page holds, the false branch leaves it at 0, so
     * the request asks for "1"; with isSwipe and current_page 2, it asks for "3".
     */
    private void fetchHomeData(boolean isSwipe) {
        mBinding.nestedScrollView.setVisibility(View.VISIBLE);
        if (isSwipe) {
            // Drops this call while an earlier next-page request has not returned.
            if (loaddata) {
                return;
            }
            loaddata = true;
            mBinding.progress.setVisibility(View.VISIBLE);
        } else {
            // The first load of a fresh screen shows the bottom progress bar; any other full
            // reload resets paging and shows the refreshing panel.
            if (current_page == 0 && !isRefreshing) {
                list.clear();
                total_pages = 0;
                mBinding.progressBar.setVisibility(View.VISIBLE);
            } else {
                current_page = 0;
                total_pages = 0;
                list.clear();
                mBinding.refreshingpanel.setVisibility(View.VISIBLE);
            }
        }
        Call<HomeResponsePojo> call;
        // Guests and logged-in users use different endpoints. For a logged-in user, the Room
        // userDao delete runs before the request is built.
        if (!mPref.isUserLoggedin()) {
            call = apiInterface.getHomeData(++current_page + "");
        } else {
            MySingleton.getInstance().getRoomInstance(mActivity, new GlobalConstant()).userDao().delete();
            call = apiInterface.getHomeAuthData(++current_page + "");
        }
        call.enqueue(new Callback<HomeResponsePojo>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResponse(Call<HomeResponsePojo> call, Response<HomeResponsePojo> response) {
                mBinding.refreshingpanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                // Cleared on any response, so the next bottom-of-scroll event can load again.
                loaddata = false;
                if (response.code() == 200) {
                    // From here on, a non-swipe load takes the reset branch and shows the
                    // refreshing panel.
                    isRefreshing = true;
                    secondDataExist = response.body();
                    // The server's meta values replace the local counters, so current_page matches
                    // the page actually returned.
                    current_page = secondDataExist.getMeta().getCurrent_page();
                    total_pages = secondDataExist.getMeta().getLast_page();

                    // Pages pile up in the static list, and a new adapter over the whole list is
                    // attached after each page.
                    list.addAll(secondDataExist.getData());

                    GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 1);
                    mBinding.dataRecyclerview.setLayoutManager(mLayoutManager);
                    HomeDataAdapter categoryAdapter = new HomeDataAdapter(mActivity, list);
                    mBinding.dataRecyclerview.setAdapter(categoryAdapter);

                    // Attaches the end-of-scroll listener again after each page, with the same
                    // bottom test as in onCreateView.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                        mBinding.nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {

                                if (mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) {
                                    if (current_page < total_pages) {
                                        fetchHomeData(true);
                                    }

                                }
                                return false;
                            }
                        });
                    } else {
                        mBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if (mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY()) == 0) {

                                    if (current_page < total_pages) {
                                        fetchHomeData(true);
                                    }
                                }
                            }
                        });
                    }
                    swipeRefreshLayout.setEnabled(true);
                    // The same once-only product redirect as in onCreateView and onStart, guarded
                    // by the shared flag.
                    if (!isDeepLinkingRedirected && intent != null) {
                        isDeepLinkingRedirected = true;
                        ProductDetail productDetail = new ProductDetail();
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", intent);
                        productDetail.setArguments(bundle);
                        mActivity.loadFragment(productDetail, true);
                    }
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mContext, Login.class);
                    mActivity.finishAffinity();
                }


            }

            @Override
            public void onFailure(Call<HomeResponsePojo> call, Throwable t) {
                // On failure the content is hidden and swipe refresh is disabled. The retry
                // restarts from the slider request, not only this page.
                mBinding.refreshingpanel.setVisibility(View.GONE);
                mBinding.nestedScrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
                loaddata = false;
                swipeRefreshLayout.setEnabled(false);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        fetchSliderData();
                    }
                });
            }
        });

    }


    @Override
    public void onPause() {

        super.onPause();
        // Only the Timer is cancelled here. The slider Handler callbacks are removed when the
        // slider is set up again, a refresh runs or the view is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // The banner position restarts at 0. Clearing isonCreatecalled makes the next onResume
        // refetch unless onCreateView runs first.
        currentPage = 0;
        isonCreatecalled=false;
    }

    /**
     * Rereads the deep-link argument and sets MainActivity's toolbar to the logo-and-cart home
     * look each time the fragment starts, then redirects once if a product id is present.
     */
    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            intent = bundle.getString("intent");
        }
        MainActivity.title.setVisibility(View.GONE);
        MainActivity.logo.setVisibility(View.VISIBLE);
        MainActivity.title.setText(getResources().getString(R.string.app_name));
        ((MainActivity) getActivity()).lockUnlockDrawer(0);
        MainActivity.cart.setVisibility(View.VISIBLE);
        if (!isDeepLinkingRedirected && intent != null) {
            isDeepLinkingRedirected = true;
            ProductDetail productDetail = new ProductDetail();
            Bundle bundle1 = new Bundle();
            bundle1.putString("product_id", intent);
            productDetail.setArguments(bundle1);
            mActivity.loadFragment(productDetail, true);
        }
    }

    /**
     * Repeats the toolbar setup, reloads the cart and enables swipe refresh. The slider chain
     * reruns only when onCreateView has not run since the last onPause: the first display sets the
     * flag, so no second request is sent, while returning from another app skips onCreateView and
     * reloads.
     */
    @Override
    public void onResume() {
        super.onResume();

        MainActivity.title.setVisibility(View.GONE);
        MainActivity.logo.setVisibility(View.VISIBLE);
        MainActivity.title.setText(getResources().getString(R.string.app_name));
        ((MainActivity) getActivity()).lockUnlockDrawer(0);
        MainActivity.cart.setVisibility(View.VISIBLE);


        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
        swipeRefreshLayout.setEnabled(true);
        if(!isonCreatecalled) {
            fetchSliderData();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stops the banner runnable and the location updates, since both write to views through the
     * binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Sets up the banner pager and an auto-advance loop on a new Handler; a null or empty list
     * hides the banner frame instead. Earlier callbacks are removed first, so only one loop runs.
     */
    private void init_Slider(List<Sliders.Banner> sliders) {
        if (sliders != null && sliders.size() != 0) {
            if (handler != null) {
                handler.removeCallbacks(runnable);
                handler.removeMessages(0);
                timer = null;
            }

            mBinding.frameLayout.setVisibility(View.VISIBLE);
            HomeBannersPagerAdapter homeBannersPagerAdapter = new HomeBannersPagerAdapter(getChildFragmentManager(), sliders);
            mBinding.pager.setClipToPadding(false);
            mBinding.pager.setPageMargin(12);
            mBinding.pager.setAdapter(homeBannersPagerAdapter);
            mBinding.indicator.setViewPager(mBinding.pager);
            mBinding.pager.setCurrentItem(0, false);
            mBinding.pager.setOnPageChangeListener(new CircularViewPagerHandler(mBinding.pager));
            handler = new Handler();
            runnable = new Runnable() {
                public void run() {
                    // Wraps from the last banner to the first: with 3 banners, the index goes 0,
                    // 1, 2, 0 at 4500 ms steps.
                    if (currentPage == sliders.size() - 1) {
                        currentPage = 0;
                    } else {
                        currentPage++;
                    }
                    mBinding.pager.setCurrentItem(currentPage, true);
                    // Reposts itself, so the loop continues until removeCallbacks is called.
                    handler.postDelayed(this, DELAY_MS);
                }
            };
            handler.postDelayed(runnable, DELAY_MS);

        } else {
            mBinding.frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the headline, contact and distance panel from the slider response and hands the phone
     * and email to the host. Without either location permission, the view-distance button shows.
     * With permission and GPS on, the distance label shows and a fix is requested; with GPS off,
     * GPSManager is started. A null support phone hides the whole panel.
     */
    private void setRestaurantDetails(Sliders sliders) {

        if (sliders.getMsg() != null && !sliders.getMsg().isEmpty()) {
            mBinding.headline.setText(sliders.getMsg());
        } else {
            // A null or empty message hides the whole headline panel rather than showing blank
            // text.
            mBinding.headlinePanel.setVisibility(View.GONE);
        }

        mBinding.restaurantdetailsPanel.setVisibility(View.VISIBLE);
        onResultCall.OnPhoneGet(sliders.getSupprot_phone());
        onResultCall.OnEmailGet(sliders.getSupport_email());

        mBinding.contactLayout.setOnClickListener(clickListener);
        mBinding.distanceLayout.setOnClickListener(clickListener);
        mBinding.viewDistanceLayout.setOnClickListener(clickListener);
        mBinding.menuLayout.setOnClickListener(clickListener);
        mBinding.aboutus.setOnClickListener(clickListener);
        mBinding.restaurantDetails.setOnClickListener(clickListener);

        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (sliders.getSupprot_phone() != null) {
            mBinding.phoneNo.setText(sliders.getSupprot_phone());
            if ((ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                mBinding.viewDistanceLayout.setVisibility(View.VISIBLE);
                mBinding.distanceLayout.setVisibility(View.GONE);
            } else if (isGPSEnabled) {
                mBinding.viewDistanceLayout.setVisibility(View.GONE);
                mBinding.distanceLayout.setVisibility(View.VISIBLE);
                checkConnection();
            } else {
                mBinding.viewDistanceLayout.setVisibility(View.VISIBLE);
                mBinding.distanceLayout.setVisibility(View.GONE);

                GPSManager gpsManager = new GPSManager(getActivity());
                gpsManager.start();
            }
        } else {
            mBinding.restaurantdetailsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches clicks by view id. The menu, map and dial actions read the menu image,
     * coordinates and phone from the cached slider response.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.menu_layout:
                    MenuBottomSheetDialog menuBottomSheetDialog = MenuBottomSheetDialog.newInstance(firstdataExist.getMenu_image());
                    menuBottomSheetDialog.show(mActivity.getSupportFragmentManager(), "");
                    break;
                case R.id.contactLayout:
                    call();

                    break;
                case R.id.distanceLayout:
                    // Builds a maps query for the restaurant coordinates, with the support phone
                    // in brackets as the pin label.
                    String map = "http://maps.google.com/maps?q=loc:" + firstdataExist.getRestaurant_lat() + "," + firstdataExist.getRestaurant_long() + " (" + firstdataExist.getSupprot_phone() + ")";
                    Intent mapintent = new Intent(Intent.ACTION_VIEW, Uri.parse(map));
                    startActivity(mapintent);
                    break;
                case R.id.viewDistanceLayout:
                    checkConnection();
                    break;
                case R.id.restaurantDetails:
                    ((MainActivity) getActivity()).loadFragment(new RestaurantDetailsFragment(), true);
                    break;

            }
        }
    };

    /**
     * Location is read only while a network is connected; otherwise nothing happens.
     */
    private void checkConnection() {

        if (isNetworkAvailable())
            updateLocation();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * With GPS on, it either requests both location permissions with request code 1 and returns
     * without reading a location, or goes on to getLocation. With GPS off, it starts GPSManager.
     */
    public void updateLocation() {
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (isGPSEnabled) {
            Log.d("GPS", "Enabled");
            if ((ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                return;
            }
            getLocation();
        } else {
            GPSManager gpsManager = new GPSManager(getActivity());
            gpsManager.start();
        }
    }

    /**
     * Asks for network provider updates every 100 ms with no minimum distance and takes that
     * provider's last known fix. Only when that fix is null and GPS is on does it add GPS updates
     * and read the GPS last fix. Any fix found is applied at once through onLocationChanged,
     * without waiting for the first update.
     */
    private void getLocation() {


        // Returns quietly when neither location permission is held; requestLocationUpdates would
        // throw a SecurityException otherwise.
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 0, this);
        if (locationManager != null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (isGPSEnabled) {
            if (location == null) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 0, this);
                Log.d("GPS Enabled", "GPS Enabled");
                if (locationManager != null) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }
        }
        if (location != null) {
            onLocationChanged(location);
        }


    }

    /**
     * Stores the fix, swaps the view-distance button for the distance label, and shows the
     * kilometres to the restaurant.
     */
    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        Log.d("LocationCoordinates", latitude + "   " + longitude);

        mBinding.viewDistanceLayout.setVisibility(View.GONE);
        mBinding.distanceLayout.setVisibility(View.VISIBLE);

        try {
            Location location1 = new Location("");
            location1.setLatitude(latitude);
            location1.setLongitude(longitude);
            Location location2 = new Location("");
            location2.setLatitude(Double.parseDouble(firstdataExist.getRestaurant_lat()));
            location2.setLongitude(Double.parseDouble(firstdataExist.getRestaurant_long()));
            // distanceTo returns metres, so dividing by 1000 gives kilometres: 2345 m becomes
            // 2.345, which "##.#" shows as "2.3 km away".
            float meters = (location1.distanceTo(location2)) / 1000f;
            DecimalFormat df = new DecimalFormat("##.#");
            String inKM = df.format(meters);
            mBinding.distance.setText(inKM + " km away");
        } catch (Exception e) {
            mBinding.distance.setText("Not Found");
        }
    }

    /**
     * Required by LocationListener; provider status changes and enable or disable events are
     * ignored.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    /**
     * Opens the dialer with the support phone filled in. ACTION_DIAL needs no call permission and
     * does not place the call itself.
     */
    private void call() {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + firstdataExist.getSupprot_phone()));
        startActivity(intent);
    }

    /**
     * Implemented by the host activity to receive the support phone and email after each slider
     * load or cached redraw.
     */
    public interface OnResultCall {
        void OnPhoneGet(String phone);

        void OnEmailGet(String email);

    }
}
