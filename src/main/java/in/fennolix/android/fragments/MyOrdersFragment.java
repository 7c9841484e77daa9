/*
 * Lists the user's orders one page at a time. onCreateView resets the paging state and then either
 * opens the login dialog or loads the first page. viewMyOrders increments current_page before
 * requesting, appends the returned rows to order_list, rebinds the list and attaches a
 * bottom-of-scroll listener that fetches the next page. current_page and total_pages are static,
 * so every instance shares them. A 401 clears the stored preferences and opens Login, while a
 * network failure shows a retry panel that requests the same page again.
 */
package in.fennolix.android.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.My_OrdersAdapter;
import in.fennolix.android.callback.CommonRefreshListener;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.databinding.FragmentMyOrdersBinding;
import in.fennolix.android.model.my_orders.Datum;
import in.fennolix.android.model.my_orders.MyOrdersResponse;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyOrdersFragment extends ParentFragment {
    /**
     * Static counters outlive any single view, which is why onCreateView sets both back to zero.
     */
    static int current_page = 0;
    static int total_pages = 0;
    FragmentMyOrdersBinding mBinding;
    Unbinder unbinder;
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    /**
     * Holds every page loaded so far; it is cleared together with the counters whenever the view
     * is created.
     */
    List<Datum> order_list = new ArrayList<>();
    /**
     * Set while a request is in flight so that repeated scroll events at the bottom do not start a
     * second request for the same page.
     */
    boolean isLoadingPage = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_orders, container, false);
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        current_page = 0;
        total_pages = 0;
        order_list.clear();
        // Without a login the orders request is deferred until the dialog's onSuccess calls
        // viewMyOrders.
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            viewMyOrders();
        }
        return (mBinding.getRoot());
    }

    /**
     * loginNow and txtSignUp both open the same login dialog; continueShopping calls clearTopStack
     * on MainActivity.
     */
    @OnClick({R.id.loginNow, R.id.continueShopping, R.id.txtSignUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginNow:
                userLoginRequest();
                break;
            case R.id.continueShopping:
                ((MainActivity) getActivity()).clearTopStack();
                break;
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
    }


    private void userLoginRequest() {
        // Cancelling shows the in-page login prompt. On success, updateParentObjects runs before
        // viewMyOrders, so the orders request starts only after that call.
        LoginDialog loginDialog = LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                loginLayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                loginLayout.setVisibility(View.GONE);
                viewMyOrders();
            }
        });
        loginDialog.show(getFragmentManager(), "dialog");
    }


    public void viewMyOrders() {
        // Only the first page shows the full-screen spinner; later pages use the smaller progress
        // view, which the scroll listener shows.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        isLoadingPage = true;
        // The counter is pre-incremented, so a counter of 0 requests page "1" and a counter of 1
        // requests page "2".
        apiInterface.viewMyOrders("" + ++current_page).enqueue(new Callback<MyOrdersResponse>() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<MyOrdersResponse> call, Response<MyOrdersResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                isLoadingPage = false;
                MyOrdersResponse ordersList = response.body();
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // The server's page metadata overwrites the local counters, so the next-page
                    // check compares against the reported last page.
                    current_page = ordersList.getMeta().getCurrent_page();
                    total_pages = ordersList.getMeta().getLast_page();
                    order_list.addAll(ordersList.getData());
                    // The accumulated list of all loaded pages is passed and a new adapter is set,
                    // so each page rebuilds the whole list.
                    setProductsData(order_list);
                    // load the next page once the list is scrolled to its bottom
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // Below API 23 the touch listener is used instead of the scroll
                        // listener. It runs the same bottom check on every touch event.
                        mBinding.searchedDataPanel.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // diff is the last child's bottom minus the visible height plus
                                // scroll offset. For example, a bottom of 2000, a height of 800
                                // and a scrollY of 1200 give 0, which means the end has been
                                // reached.
                                View view = mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1);
                                int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));
                                if (diff == 0 && current_page < total_pages && !isLoadingPage) {
                                    mBinding.progress.setVisibility(View.VISIBLE);
                                    viewMyOrders();
                                }
                                // Returning false leaves the touch event unconsumed, so the panel
                                // still scrolls normally.
                                return false;
                            }
                        });
                    } else {
                        // On API 23 and above the check runs on each scroll change, with the same
                        // three conditions.
                        mBinding.searchedDataPanel.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                View view = mBinding.searchedDataPanel.getChildAt(mBinding.searchedDataPanel.getChildCount() - 1);
                                int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));
                                if (diff == 0 && current_page < total_pages && !isLoadingPage) {
                                    mBinding.progress.setVisibility(View.VISIBLE);
                                    viewMyOrders();
                                }
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();


                } else {
                    // Any status other than 200 or 401 is shown as the empty-orders state.
                    mBinding.emptyOrdersLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<MyOrdersResponse> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                // The empty layout is hidden so that only the no-internet panel is visible while a
                // retry is pending.
                mBinding.emptyOrdersLayout.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                // The counter was bumped for the failed page, so it is stepped back and the retry
                // from the no-internet panel asks for the same page again through viewMyOrders().
                current_page--;
                isLoadingPage = false;
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        viewMyOrders();

                    }
                });
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Orders");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    private void setProductsData(final List<Datum> ordersList) {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        mBinding.myOrdersRecyclerView.setLayoutManager(layoutManager);
        // Rows of this list get a refresh listener that does nothing, so adapter actions do not
        // reload the orders.
        My_OrdersAdapter myOrdersAdapter = new My_OrdersAdapter(getActivity(), ordersList, new CommonRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });
        mBinding.myOrdersRecyclerView.setAdapter(myOrdersAdapter);
    }


}
