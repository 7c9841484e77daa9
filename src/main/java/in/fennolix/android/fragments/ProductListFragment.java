/*
 * Shows a paged product list for a category, an offer or a recommendation, chosen by the "type"
 * argument and identified by "openid". A category first loads a horizontal subcategory strip, and
 * only its successful response starts the product load; other types load products directly. Each
 * page request advances the static current_page, and the response overwrites it and total_pages
 * from the server meta, appends to productList and rebuilds the adapter. Reaching the bottom of
 * searchedDataPanel requests the next page while pages remain, and logged-in users get the "Auth"
 * endpoints.
 */
package in.fennolix.android.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.HomeProductsAdapter;
import in.fennolix.android.adapters.ProductListSubCategoriesAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.databinding.ProductListFragmentBinding;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.RelatedproductsPojo;
import in.fennolix.android.mvvm_model.SubCategoryResponse;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.RecyclerViewMargin;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListFragment extends ParentFragment {
    ProductListFragmentBinding mBinding;
    public static boolean NEED_TO_REFRESH = false;
    /**
     * Accumulates every page loaded so far; cleared in onCreateView so a new list does not inherit
     * old items.
     */
    List<HomeResponsePojo.ProductData> productList = new ArrayList<>();
    String openid;
    /**
     * Static, so the page counters are shared by all instances; onCreateView resets both to 0.
     * Between calls current_page holds the last page requested or loaded.
     */
    static int current_page = 0;
    static int total_pages = 0;
    /**
     * Rebuilt for each page request with the currently stored user token.
     */
    ApiInterface2 apiInterface1;
    String type;
    private String min_price, max_price;
    String name;

    private final int ALL_PRODUCTS = 1000;
    private final int FILTERED_PRODUCTS = 2000;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.product_list_fragment, container, false);
        // The arguments must carry "openid", "name" and "type"; type is compared
        // case-insensitively against "category", "offers" and "recommended".
        openid = getArguments().getString("openid");
        name=getArguments().getString("name");
        type=getArguments().getString("type");
        current_page = 0;
        total_pages = 0;
        // With current_page at 0 and the list empty, the first request asks for page "1".
        productList.clear();
        // A category list loads its subcategory strip first, which then loads the products.
        if (type.equalsIgnoreCase("category")) {
            getSubcategories();
        } else {
            getProductListdata(openid);
        }
        return mBinding.getRoot();

    }
    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.searchLayout.setVisibility(View.GONE);
        MainActivity.cart.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        // Uses the "name" argument as the toolbar title every time the fragment starts.
        MainActivity.title.setText(name);
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
      // Hides any open soft keyboard tied to this view's window before the view goes away.
      if (mBinding.getRoot() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.getRoot().getWindowToken(), 0);
        }
        // Only the most recent page request is held, so only that one can be cancelled here.
        if (call1 != null){
            call1.cancel();
        }
    }

    /**
     * Holds the latest product request; each new page overwrites it.
     */
    Call<RelatedproductsPojo> call1=null;
    private void getProductListdata(String openid) {
        Api api = new Api();
        apiInterface1 = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
        // The full-screen progress bar appears only for the first page; later pages use the
        // smaller "progress" indicator that the scroll handler turns on.
        if (current_page==0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }



        // Logged-out users get the public endpoints and logged-in users the "Auth" ones. Any type
        // other than "category" or "offers" falls to the recommended endpoint. The page is
        // pre-incremented and sent as a string: from current_page 0 it sends "1" and leaves
        // current_page at 1.
        if (!mPref.isUserLoggedin()) {
            if (type.equalsIgnoreCase("category")){
                call1 = apiInterface1.getProductlistByCategory(openid, "" + (++current_page));
            } else if (type.equalsIgnoreCase("offers")) {
                call1 = apiInterface1.getProductlistByOffer(openid, "" + (++current_page));
            }else{
                call1 = apiInterface1.getProductlistByRecommended(openid, "" + (++current_page));
            }

        } else {
            if (type.equalsIgnoreCase("category")){
                call1 = apiInterface1.getProductlistByCategoryAuth(openid, "" + (++current_page));
            } else if (type.equalsIgnoreCase("offers")) {
                call1 = apiInterface1.getProductlistByOfferAuth(openid, "" + (++current_page));
            }else{
                call1 = apiInterface1.getProductlistByRecommendedAuth(openid, "" + (++current_page));
            }


        }

        call1.enqueue(new Callback<RelatedproductsPojo>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(@NonNull Call<RelatedproductsPojo> call, @NonNull Response<RelatedproductsPojo> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // The server meta replaces the local count. For example, asking for page 3
                    // with last_page 5 leaves current_page 3 and total_pages 5, so scrolling keeps
                    // loading.
                    current_page = response.body().getMeta().getCurrent_page();
                    total_pages = response.body().getMeta().getLast_page();
                    // New items are appended, and setProductListAdapter then installs a fresh
                    // adapter over the whole list.
                    productList.addAll(response.body().getData());
                    setProductListAdapter();
                    // The scroll-change listener needs API 23, so below it the bottom is
                    // detected from touch events instead.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                // At the exact bottom, the last child's bottom equals the visible
                                // height plus the scroll offset. For example, 2000 - (800 + 1200)
                                // = 0, which triggers loading.
                                if (mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (view.getHeight() + view.getScrollY()) == 0) {
                                    // every thing you would want to do when the user reaches the bottom

                                    if (current_page < total_pages && mBinding.progress.getVisibility() != View.VISIBLE) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getProductListdata(openid);
                                    }
                                }
                                return false;
                            }
                        });
                    } else {
                        mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if (mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1).getBottom() - (view.getHeight() + view.getScrollY()) == 0) {
                                    // every thing you would want to do when the user reaches the bottom
                                    if (current_page < total_pages) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getProductListdata(openid);
                                    }
                                }
                            }
                        });
                    }

                } else if (response.code() == 202) {
                    // A 202 replaces the list with an error panel whose text depends on type. Its
                    // button resets Home.firstdataExist and opens a new Home.
                    mBinding.offererrorpanel.setVisibility(View.VISIBLE);
                    mBinding.btnGoHome.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Home.firstdataExist = null;
                            ((MainActivity) mContext).loadFragment(new Home(), true);
                        }
                    });
                    if(type.equalsIgnoreCase("offers"))
                    mBinding.offermessage.setText("This offer expired or no longer available");
                    else if (type.equalsIgnoreCase("recommended"))
                        mBinding.offermessage.setText("This product is no longer available");
                    else if (type.equalsIgnoreCase("category")){
                        mBinding.offermessage.setText("No items added in this category yet");
                        // Only the category case also swaps the error icon.
                        mBinding.errorOfferIcon.setImageDrawable(getResources().getDrawable(R.drawable.empty_order_icon));
                    }
                    mBinding.Productlistrv.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    // Any other status code is shown as "no products found".
                    mBinding.message.setText(R.string.message_no_products_found);
                    mBinding.message.setVisibility(View.VISIBLE);
                    mBinding.Productlistrv.setVisibility(View.GONE);
                    mBinding.progress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<RelatedproductsPojo> call, @NonNull Throwable t) {
                // Hides the list and shows the no-internet panel, whose refresh action retries the
                // same page.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.searchedDataPanel.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // current_page was already advanced for the failed request; step it back so
                        // the retry asks for the same page.
                        current_page--;
                        getProductListdata(openid);
                    }
                });
            }
        });

    }

    /**
     * Shows the subcategory strip with its own spinner. On 200 it fills the strip, hiding it when
     * the data is null or empty, and then loads the products. A failure offers a retry that
     * repeats this whole sequence, so products are fetched only after a successful subcategory
     * response.
     */
    private void getSubcategories(){
        mBinding.subcategoryPb.setVisibility(View.VISIBLE);
        mBinding.subcategoriesPanel.setVisibility(View.VISIBLE);
         apiInterface.getSubcategories(openid).enqueue(new Callback<SubCategoryResponse>() {
             @RequiresApi(api = Build.VERSION_CODES.M)
             @Override
             public void onResponse(@NonNull Call<SubCategoryResponse> call, @NonNull Response<SubCategoryResponse> response) {
                 mBinding.subcategoryPb.setVisibility(View.GONE);
                 if (response.code() == 200) {
                     if (response.body().getData() == null || response.body().getData().size() == 0)
                         mBinding.subcategoriesPanel.setVisibility(View.GONE);
                     else{
                         // The strip scrolls horizontally and is built once per successful
                         // response.
                         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,  LinearLayoutManager.HORIZONTAL, false);
                         mBinding.rvSubcategories.setLayoutManager(linearLayoutManager);
                         RecyclerViewMargin decoration = new RecyclerViewMargin(0, 5);
                         mBinding.rvSubcategories.addItemDecoration(decoration);
                         ProductListSubCategoriesAdapter subCategoriesAdapter = new ProductListSubCategoriesAdapter(mActivity, response.body().getData());
                         mBinding.rvSubcategories.setAdapter(subCategoriesAdapter);
                     }

                     // Runs for both an empty and a filled strip, so the product list always
                     // follows a 200.
                     getProductListdata(openid);
                 } else if (response.code() == 401) {
                     mPref.clearUserPref("user_table");
                     mPref.clearUserPref("booking_table");
                     mPref.clearUserPref("search_table");
                     mPref.clearUserPref("session_table");
                     Config.moveTo(mActivity, Login.class);
                     mActivity.finishAffinity();
                 } else {
                     mBinding.message.setText(R.string.message_no_products_found);
                     mBinding.message.setVisibility(View.VISIBLE);
                     mBinding.Productlistrv.setVisibility(View.GONE);
                     mBinding.progress.setVisibility(View.GONE);
                 }

             }

             @Override
             public void onFailure(@NonNull Call<SubCategoryResponse> call, @NonNull Throwable t) {
                 mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                 mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                     @Override
                     public void onInternetrefresh() {
                         // A retry re-requests the subcategories, and its success then starts the
                         // product load.
                         getSubcategories();
                     }
                 });

             }
         });
    }

    /**
     * Installs a one-column grid and a new adapter over the full productList on each call, so the
     * view always shows every page loaded so far.
     */
    public void setProductListAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
        mBinding.Productlistrv.setLayoutManager(layoutManager);
        HomeProductsAdapter productlistadapter = new HomeProductsAdapter(mActivity, productList, false, null, getContext());
        mBinding.Productlistrv.setAdapter(productlistadapter);
    }
}
