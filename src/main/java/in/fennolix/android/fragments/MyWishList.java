/*
 * Lists the signed-in user's wish-list products and asks for login first when needed. Views come
 * from ButterKnife @BindView fields. onCreateView either shows the login dialog or calls
 * getWishList. The Retrofit callback then passes the product list to a WishListAdapter, or
 * switches to the empty, offline or login-expired state. The in-flight call is kept in call1 so
 * onDestroy can cancel it.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.WishListAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.model.HomeResponsePojo;
import in.fennolix.android.model.WishlistResponse;
import in.fennolix.android.mvvm_model.Product;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.Internet_error_panel;
import in.fennolix.android.views.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyWishList extends ParentFragment {

    View view;
    /**
     * Holds only the latest request. Each getWishList call overwrites it, so onDestroy cancels
     * only that one.
     */
    Call<WishlistResponse> call1;
    public static int categoryPosition;
    
    @BindView(R.id.categoryRecyclerView)
    RecyclerView productsRecyclerView;
    
    @BindView(R.id.emptyWishlistLayout)
    LinearLayout emptyWishlistLayout;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.no_internet_found_panel)
    Internet_error_panel inernetPanel;

    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    
    @BindView(R.id.continueShopping)
    Button continueShopping;

    public static List<Product> productsData = new ArrayList<>();



    public MyWishList() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        ButterKnife.bind(this, view);
        MainActivity.title.setText("My Wish List");
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            getWishList();
        }

        return view;
    }


    @OnClick({R.id.loginNow, R.id.txtSignUp, R.id.continueShopping})
    public void onClick(View view) {
        // Login and sign-up open the login dialog. continueShopping calls clearTopStack on the
        // host, which the cast requires to be a MainActivity.
        switch (view.getId()){
            case R.id.loginNow:
            case R.id.txtSignUp:
                userLoginRequest();
                break;
            case R.id.continueShopping:
                ((MainActivity)getActivity()).clearTopStack();
                break;
        }
    }

    private void userLoginRequest() {

        // Cancelling shows the login prompt. Success calls updateParentObjects, hides the prompt
        // and then loads the wish list.
        LoginDialog dialog = LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                loginLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                loginLayout.setVisibility(View.GONE);
                getWishList();
            }
        });

        dialog.show(getFragmentManager(), "dialog");
    }



    public  void getWishList() {
        // Shows the spinner, starts the request and returns at once. All UI changes happen later
        // in the Retrofit callback.
        progress_bar.setVisibility(View.VISIBLE);
        call1 = apiInterface.getWishList();
        call1.enqueue(new Callback<WishlistResponse>() {
            @Override
            public void onResponse(Call<WishlistResponse> call, Response<WishlistResponse> response) {
                progress_bar.setVisibility(View.GONE);
                inernetPanel.setVisibility(View.GONE);
                WishlistResponse productResult = response.body();

                // A 200 passes the products to the adapter. A 401 clears the four stored
                // preference tables, moves to Login and finishes this task's activities through
                // finishAffinity. Any other code shows the empty-wishlist layout.
                if (response.code() == 200) {
                    setProductsData(productResult.getProduct());
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    emptyWishlistLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WishlistResponse> call, Throwable t) {
                // On a failure the empty layout is hidden so that only the offline panel shows.
                // The panel's refresh callback repeats the whole request.
                progress_bar.setVisibility(View.GONE);
                emptyWishlistLayout.setVisibility(View.GONE);
                inernetPanel.setVisibility(View.VISIBLE);
                inernetPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        getWishList();
                    }
                });

            }
        });
    }

    @Override
    public void onStart() {
        // Runs on every start. The host must be a MainActivity for the cast. This method passes 1
        // to lockUnlockDrawer, resets the title, and calls Config.stopServices, then
        // Config.getCartList.
        super.onStart();
        ((MainActivity)getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Wish List");
        Config.stopServices();
        Config.getCartList(getActivity(),true,false);
    }

    private void setProductsData(List<HomeResponsePojo.ProductData> products) {
        // A single-column grid gives a vertical list. Besides the products, the adapter also
        // receives emptyWishlistLayout, apiInterface, mPref and mConstant.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        productsRecyclerView.setLayoutManager(gridLayoutManager);
        WishListAdapter adapter = new WishListAdapter(getActivity(), products, mPref, mConstant, apiInterface, emptyWishlistLayout, getContext());
        productsRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // call1 is still null if the fragment is destroyed before any request was made, for
        // example when the login dialog was never completed.
        if(call1 != null){
            call1.cancel();
        }
    }
}
