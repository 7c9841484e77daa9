/*
 * Shows the product categories in a two-column grid, fetching them with viewAllCategories the
 * first time and reusing the stored result after that. onCreateView inflates the layout and either
 * builds the grid from the static mData or calls init_Categories. The callback stores a 200 body
 * in mData, so later instances skip the network. onStart resets the MainActivity toolbar items
 * each time the screen becomes visible. A failed request shows an offline panel whose refresh
 * listener runs init_Categories again.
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

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.CategoryListAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.databinding.SubCategoriesFragmentBinding;
import in.fennolix.android.model.CategoriesPojo;
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesListFragment extends ParentFragment {
    private SubCategoriesFragmentBinding mBinding;
    /**
     * Static, so the fetched categories outlive this fragment instance and are shared by every
     * instance in the process; it stays null until the first 200 response.
     */
    private static CategoriesPojo mData;

    public CategoriesListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sub_categories_fragment, container, false);


        // With stored data the grid is built at once and no request is sent; otherwise the grid is
        // filled later, in the response callback.
        if (mData != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            mBinding.recyclerview.setLayoutManager(gridLayoutManager);
            mBinding.recyclerview.addItemDecoration(
                    new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(mActivity, mData.getData());
            mBinding.recyclerview.setAdapter(categoryListAdapter);
        } else {
            init_Categories();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(0);
        MainActivity.cart.setVisibility(View.VISIBLE);
        MainActivity.search.setVisibility(View.VISIBLE);
        MainActivity.title.setText(R.string.categories);
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    private void init_Categories() {
        // The progress bar stays visible until one of the two callbacks hides it.
        mBinding.progressBar.setVisibility(View.VISIBLE);
        apiInterface.viewAllCategories().enqueue(new Callback<CategoriesPojo>() {
            @Override
            public void onResponse(Call<CategoriesPojo> call, Response<CategoriesPojo> response) {
                // Any HTTP response, whatever its code, hides the offline panel and shows the
                // message and list, so a retry after a failure restores the normal layout.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                mBinding.message.setVisibility(View.VISIBLE);
                mBinding.recyclerview.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    // Stored here so the next onCreateView, in this or any other instance, builds
                    // the grid without a request.
                    mData = response.body();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                    mBinding.recyclerview.setLayoutManager(gridLayoutManager);
                    CategoryListAdapter categoryListAdapter = new CategoryListAdapter(mActivity, response.body().getData());
                    mBinding.recyclerview.setAdapter(categoryListAdapter);
                } else if (response.code() == 401) {
                    // Session no longer valid: clear stored data and return to login
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");

                    Config.moveTo(mActivity, Login.class);
                    // finishAffinity finishes this activity and those below it with the same
                    // affinity, so Back cannot return to the signed-in screens behind Login.
                    mActivity.finishAffinity();
                } else {
                    // Codes other than 200 and 401 leave the adapter unset and only change the
                    // message text.
                    mBinding.message.setText(R.string.message_no_cat_found);
                }
            }

            @Override
            public void onFailure(Call<CategoriesPojo> call, Throwable t) {
                mBinding.progressBar.setVisibility(View.GONE);
                // With no response at all, the list and message are hidden and the offline panel
                // takes their place.
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.message.setVisibility(View.GONE);
                mBinding.recyclerview.setVisibility(View.GONE);
                // Each failure sets a new listener; a refresh runs init_Categories again, which
                // shows the progress bar and repeats the whole request and callback cycle.
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        init_Categories();
                    }
                });
            }
        });
    }
}
