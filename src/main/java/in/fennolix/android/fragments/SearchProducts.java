/*
 * Lists products matching a search text passed in the fragment arguments under "text", one page at
 * a time, with a popup filter that sends a type code for all, veg, non-veg or egg products.
 * searchProducts builds a client with the stored user token, increments current_page and requests
 * that page, through the authenticated endpoint when the user is logged in. Each 200 reply appends
 * to productList and rebuilds the adapter. Scrolling the panel to its bottom asks for the next
 * page while current_page is below total_pages and no request is in flight. Choosing a filter
 * resets paging and the list before a fresh first-page request.
 */
package in.fennolix.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.HomeProductsAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.databinding.ActivitySearchProductsBinding;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.SearchproductsPojo;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.Config;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProducts extends ParentFragment
{
    private ActivitySearchProductsBinding mBinding;
    View view;
    /**
     * Type codes sent as call_type; the empty string asks for all products.
     */
    private String ALL_PRODUCTS = "";
    private String VEG_PRODUCTS = "1";
    private String NON_VEG = "2";
    private String CONTAINS_EGG = "3";
    /**
     * Static, so all instances share them; they are reset in onCreateView and on every filter
     * choice. current_page is the last requested or server-reported page, and total_pages is the
     * server's last page.
     */
    static int current_page,total_pages;
    ApiInterface2 apiInterface1;
    private List<HomeResponsePojo.ProductData> productList = new ArrayList<>();
    GridLayoutManager gridLayoutManager;
    SearchproductsPojo mResponse;
    /**
     * True from sending a request until either callback runs; it stops the scroll listeners from
     * starting a second load at the same time.
     */
    private boolean isLoading;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_search_products, container, false);
        view = mBinding.getRoot();
        // Paging state is reset because the counters are static and the list field may still hold
        // items from an earlier view of this instance.
        current_page = 0;
        total_pages = 0;
        productList.clear();
        // The arguments must be set with "text"; if there are no arguments, getArguments returns
        // null and this line throws.
        String search_txt = getArguments().getString("text");
        searchProducts(search_txt,ALL_PRODUCTS);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        Bundle bundle = getArguments();
        // The toolbar title shows the search text.
        MainActivity.title.setText(bundle.getString("text"));
        Config.stopServices();
        Config.getCartList(getActivity(),true,true);
        MainActivity.search.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(view !=null){
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides any soft keyboard tied to this view's window when the view goes away.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*
    * get search, veg and non veg products
    * */

    private void searchProducts(final String search_txt, final String call_type){

        /*
         * initiate Api interface
         * */
        Api api = new Api();
        // The client is rebuilt for every page so it uses the current stored token.
        apiInterface1 = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);


        // The full-screen spinner shows only for the first page; later pages use the smaller
        // progress view that the scroll listener turns on.
        if(current_page == 0){
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }

        isLoading = true;
        Call<SearchproductsPojo> responseCall;
        if(!mPref.isUserLoggedin()){
             // current_page is bumped before the response arrives; the retry after a failed
             // request steps it back first.
             responseCall = apiInterface1.searchProducts(call_type,search_txt,(++current_page)+"");
        }else{
             // Example: with current_page 0 the request asks for page "1", and the counter is now
             // 1 even before any reply.
             responseCall = apiInterface1.searchProductsAuth(call_type,search_txt,(++current_page)+"");
        }

        responseCall.enqueue(new Callback<SearchproductsPojo>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<SearchproductsPojo> call, Response<SearchproductsPojo> response) {
                // Every reply, whatever its code, clears the loading flag, hides both progress
                // views and brings back the main panel.
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.parentPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);

                if(response.code() == 200)
                {
                    mResponse = response.body();
                    // A 200 with empty data changes nothing further.
                    if(mResponse.getData().size() > 0){
                        // The server's page numbers replace the local counter. Example: current 2
                        // and last 5 mean scrolling keeps loading until page 5.
                        current_page = mResponse.getFilter_data().getCurrent_page();
                        total_pages = mResponse.getFilter_data().getLast_page();
                        productList.addAll(mResponse.getData());
                        // A new layout manager and adapter are built over the whole accumulated
                        // list on every page.
                        setProductsData(productList);
                        // Re-run on each page; setOnClickListener replaces the previous filter
                        // listener, so only one stays registered.
                        init_Filter();
                        mBinding.searchProductsRecyclerView.setVisibility(View.VISIBLE);
                        mBinding.filterPanel.setVisibility(View.VISIBLE);
                        mBinding.defaultMessage.setVisibility(View.GONE);
                        // View.setOnScrollChangeListener needs API 23, so older devices check the
                        // position on touch instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                                @Override
                                public boolean onTouch(View v, MotionEvent event) {
                                    // The panel is at its end when the last child's bottom equals
                                    // the panel height plus the scroll offset. Example: bottom
                                    // 2000, height 800 and scrollY 1200 give 0, so the next page
                                    // loads.
                                    if((mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom()-(mBinding.searchedDataPanel.getHeight()
                                            + mBinding.searchedDataPanel.getScrollY()))==0)
                                    {
                                        if(current_page < total_pages && !isLoading){
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            searchProducts(search_txt,call_type);
                                        }
                                    }
                                    // Returning false leaves the touch unconsumed, so the panel
                                    // still scrolls.
                                    return false;
                                }
                            });
                        }else{
                            mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                @Override
                                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                    if((mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom()-(mBinding.searchedDataPanel.getHeight()
                                            + mBinding.searchedDataPanel.getScrollY()))==0)
                                    {
                                        if(current_page < total_pages && !isLoading){
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            searchProducts(search_txt,call_type);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
                else if(response.code()==401) {
                    // A 401 clears the four stored tables, opens login and closes the activity
                    // stack.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
                else if(response.code() == 202){
                    // 202 is treated as no results.
                    mBinding.defaultMessage.setText("No product found");
                    mBinding.defaultMessage.setVisibility(View.VISIBLE);
                    mBinding.searchProductsRecyclerView.setVisibility(View.GONE);
                    if(call_type == ALL_PRODUCTS){
                        // The filter panel is hidden only for the unfiltered query, so a filter
                        // with no matches still lets the user pick another.
                        mBinding.filterPanel.setVisibility(View.GONE);
                    }
                    mBinding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchproductsPojo> call, Throwable t) {
                // The loading flag is cleared so a later retry or scroll can start a new request.
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.parentPanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);

                // The failed call already incremented the page; it is stepped back so the retry
                // asks for the same page.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        current_page--;
                        searchProducts(search_txt,call_type);
                    }
                });
            }
        });
    }

    /*
     * Init Filter popup menu
     * */
    private void init_Filter()
    {

        // A new popup is built on each tap of the filter icon.
        mBinding.filterImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                final PopupWindow popupwindow_obj = popupDisplay();
                Rect rectView = locateView(mBinding.filterImg);
                // Anchored at the icon's left and bottom screen coordinates, so the popup opens
                // just below the icon.
                popupwindow_obj.showAtLocation(mBinding.filterImg, Gravity.TOP | Gravity.LEFT, rectView.left, rectView.bottom);
                View view = popupwindow_obj.getContentView();
                view.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each option does the same reset and then runs a first-page search with
                        // the same text and its own type code.
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                            searchProducts(getArguments().getString("text"),ALL_PRODUCTS);
                            popupwindow_obj.dismiss();
                    }
                });
                view.findViewById(R.id.tv_veg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                            searchProducts(getArguments().getString("text"),VEG_PRODUCTS);
                            popupwindow_obj.dismiss();
                    }
                });
                view.findViewById(R.id.tv_nonveg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                            searchProducts(getArguments().getString("text"),NON_VEG);
                            popupwindow_obj.dismiss();
                    }
                });
                view.findViewById(R.id.tv_contains_egg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        current_page = 0;
                        total_pages = 0;
                        productList.clear();
                            searchProducts(getArguments().getString("text"),CONTAINS_EGG);
                            popupwindow_obj.dismiss();
                    }
                });
            }
        });
    }

    /*
    * set up search adapter
    * */
    private void setProductsData(List<HomeResponsePojo.ProductData> productsList){
        // One column, so the grid lays products out as a single list.
        gridLayoutManager = new GridLayoutManager(getActivity(),1);
        mBinding.searchProductsRecyclerView.setLayoutManager(gridLayoutManager);
        HomeProductsAdapter productsAdapter = new HomeProductsAdapter(getActivity(),productsList,false,null,getContext());
        mBinding.searchProductsRecyclerView.setAdapter(productsAdapter);
    }


    /**
     * Show popup window for the product filter
     */
    public PopupWindow popupDisplay()
    {

        // Focusable so the popup takes input focus; its width and height wrap the inflated filter
        // layout.
        final PopupWindow popupWindow = new PopupWindow(mActivity);

        // inflate the filter layout
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.veg_nonveg_model, null);

        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // set the layout to popup window
        popupWindow.setContentView(view);
        return popupWindow;
    }

    /**
     * Returns the view's on-screen rectangle, or null when the view is null or the location lookup
     * throws. Example: a 48x48 view at (40, 300) gives left 40, top 300, right 88, bottom 348.
     */
    public static Rect locateView(View v)
    {
        int[] loc_int = new int[2];
        if (v == null) return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }
}
