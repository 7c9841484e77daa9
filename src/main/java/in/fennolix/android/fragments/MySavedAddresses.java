/*
 * Shows the signed-in user's saved addresses and puts the list behind a login dialog. onCreateView
 * inflates the layout through data binding, then either opens the login dialog or starts the
 * address request. The add-address dialog, each adapter row and the no-internet panel all call
 * back into makeViewAddressReq, so every change ends in a fresh fetch of the whole list. The login
 * buttons in the fallback login layout reach onClick through ButterKnife, while the add button is
 * wired directly on the binding.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.MySavedAddressAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.databinding.MySavedAddressesFragmentBinding;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.Add_AddressDialog;
import in.fennolix.android.views.LoginDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySavedAddresses extends ParentFragment {

    View view;
    MySavedAddressesFragmentBinding mBinding;
    List<ViewAddressResponse.Data> data;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.my_saved_addresses_fragment, container, false);
        // ButterKnife binds only the @OnClick handler here, and views are reached through
        // mBinding. So mBinding must be assigned before this line and before either branch below
        // uses it.
        ButterKnife.bind(this, mBinding.getRoot());
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            makeViewAddressReq();
        }
    
        mBinding.btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the dialog reports a saved address, the whole list is fetched again rather
                // than updated locally.
                Add_AddressDialog dialog = Add_AddressDialog.getInstance(mContext, new OnAddressUpdateCallback() {
                    @Override
                    public void onAddressUpdated() {
                        makeViewAddressReq();
                    }
                });
            
                dialog.show(getFragmentManager(), "dialog");
            }
        });

        return mBinding.getRoot();
    }
    
    @OnClick({R.id.loginNow, R.id.txtSignUp})
    public void onClick(View view) {
        // Both login-prompt buttons open the same dialog. Any other id falls through and does
        // nothing.
        switch(view.getId()){
            case R.id.loginNow:
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
    }
    
    
    private void userLoginRequest() {
    
        // Cancelling leaves the user on the login prompt with the address area hidden. Success
        // calls updateParentObjects first, then hides the prompt and loads the addresses.
        LoginDialog dialog = LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.scrollView.setVisibility(View.GONE);
                mBinding.loginLayout.setVisibility(View.VISIBLE);
            }
    
            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                makeViewAddressReq();
            }
        });
    
        dialog.show(getFragmentManager(), "dialog");
    }

    
    private void makeViewAddressReq() {
        // The spinner stays visible until one of the callbacks runs. Both callbacks hide it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        Call<ViewAddressResponse> call = apiInterface.viewAddresses();
        call.enqueue(new Callback<ViewAddressResponse>() {
            @Override
            public void onResponse(Call<ViewAddressResponse> call, Response<ViewAddressResponse> response) {
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.scrollView.setVisibility(View.VISIBLE);
                
                // A 200 fills the list. A 401 wipes the four stored preference tables, moves to
                // Login and finishes this activity and those below it in the task through
                // finishAffinity. Any other code shows the no-address view.
                if (response.code() == 200) {
                    mBinding.userAddressInfo.setVisibility(View.VISIBLE);
                    mBinding.noAddress.setVisibility(View.GONE);
                    data = response.body().getData();
                    // A one-column grid lays the addresses out as a vertical list. A new adapter
                    // is built on every successful fetch, and its update callback calls this
                    // method again.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
                    mBinding.recyclerView.setLayoutManager(gridLayoutManager);
                    mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
                    MySavedAddressAdapter ad = new MySavedAddressAdapter(mContext, getActivity(), response.body().getData(), mConstant, mPref, new OnAddressUpdateCallback() {
                        @Override
                        public void onAddressUpdated() {
                            makeViewAddressReq();
                        }
                    });
                    mBinding.recyclerView.setAdapter(ad);
                    
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                    
                } else {
                    mBinding.userAddressInfo.setVisibility(View.GONE);
                    mBinding.noAddress.setVisibility(View.VISIBLE);
                }
    
            }
            
            @Override
            public void onFailure(Call<ViewAddressResponse> call, Throwable t) {
                // On a network failure the address area is hidden and the refresh panel is shown.
                // Its callback simply repeats the request.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.scrollView.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        makeViewAddressReq();
                    }
                });
            }
        });
    }
    
    
    @Override
    public void onStart() {
        // The host must be a MainActivity, because the next line casts getActivity() to it. Each
        // start also resets the title and calls Config.stopServices, then
        // Config.getCartList(getActivity(), true, false).
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Addresses");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    
}
