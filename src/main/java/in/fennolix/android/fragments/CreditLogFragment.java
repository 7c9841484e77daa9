/*
 * Shows the user's credit log: a balance line, a message, a terms dialog and a paged list of
 * entries fetched from the credits API. onCreateView resets the paging state, then either opens
 * the login dialog or requests page one. Each successful reply appends its entries to coins_list,
 * rebuilds the list adapter and installs a scroll listener that requests the next page when the
 * scroll view reaches its bottom. A 401 reply clears the stored user tables and returns to the
 * login screen. A failed request shows a retry panel that restarts loading from the first page.
 */
package in.fennolix.android.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.ReferedPointsAdapter;
import in.fennolix.android.callback.InternetRefreshCallback;
import in.fennolix.android.callback.OnLoginCallbackListener;
import in.fennolix.android.databinding.FragmentCreditLogsBinding;
import in.fennolix.android.model.ReferedPointsPojo;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.LoginDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreditLogFragment extends ParentFragment {
    FragmentCreditLogsBinding mBinding;
    Unbinder unbinder;
    /**
     * Paging state is static, so every instance of this fragment shares it; onCreateView and the
     * retry handler reset both counters to zero before a fresh load. current_page holds the last
     * page requested or reported by the server, and total_pages holds the server's last page.
     */
    static int current_page = 0;
    static int total_pages = 0;
    View view;
    /**
     * Holds the entries of every page loaded so far. Each reply builds a new adapter over this
     * whole list, so it must be cleared whenever paging restarts.
     */
    List<ReferedPointsPojo.Data> coins_list = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_logs, container, false);
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        view = mBinding.getRoot();
        // These are reset before the first request so that getCoinsData sends page one and shows
        // the full-screen progress bar, and so entries from an earlier visit are not listed twice.
        current_page = 0;
        total_pages = 0;
        coins_list.clear();
        if (!mPref.isUserLoggedin()) {
            userLoginRequest();
        } else {
            getCoinsData();
        }
        return view;
    }


    @Override
    public void onStart() {
        // The host must be MainActivity, since the next line casts getActivity() to it and the
        // title is written through MainActivity's static title view.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("My Credits");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    private void userLoginRequest() {
        // Cancelling leaves the login prompt in place of the content panel, and loginNow or
        // txtSignUp reopen this dialog from there. A successful login hides the prompt and starts
        // loading credits.
        LoginDialog dialog = LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
            @Override
            public void OnCancel() {
                mBinding.loginLayout.setVisibility(View.VISIBLE);
                mBinding.parentPanel.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                updateParentObjects();
                mBinding.loginLayout.setVisibility(View.GONE);
                getCoinsData();
            }
        });
        dialog.show(getFragmentManager(), "dialog");
    }

    @OnClick({R.id.loginNow, R.id.txtSignUp})
    public void onClick(View v) {
        // Both bound buttons lead to the same login dialog; the switch only filters the two ids.
        switch (v.getId()) {
            case R.id.loginNow:
            case R.id.txtSignUp:
                userLoginRequest();
                break;

        }
    }


    private void getCoinsData() {
        // Only the first page shows the full progressBar; later pages use the smaller progress
        // view, which the scroll listeners make visible before calling here.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        // current_page is pre-incremented before it becomes a string, so a value of 0 requests
        // page "1" and a value of 3 requests page "4". The current_page in the server's reply
        // later overwrites this value.
        apiInterface.creditlogs("" + ++current_page).
                enqueue(new Callback<ReferedPointsPojo>() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onResponse(Call<ReferedPointsPojo> call,
                                           final Response<ReferedPointsPojo> response) {
                        // Every reply, including error codes, hides both progress views and the
                        // retry panel and shows the content panel.
                        mBinding.progressBar.setVisibility(View.GONE);
                        mBinding.progress.setVisibility(View.GONE);
                        mBinding.parentPanel.setVisibility(View.VISIBLE);
                        mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                        if (response.code() == 200) {
                            // The empty message reflects only the entries in this reply, not the
                            // accumulated list.
                            if (response.body().getData().size() == 0) {
                                mBinding.textview.setText("No Credits ");
                                mBinding.textview.setVisibility(View.VISIBLE);
                            } else {
                                mBinding.textview.setVisibility(View.GONE);
                            }
                            ReferedPointsPojo pojo = response.body();
                            mBinding.message.setText(response.body().getFilter_data().getMessage());
                            DecimalFormat decim = new DecimalFormat("##.##");
                            // credit_points must be a numeric string, or Double.parseDouble throws
                            // NumberFormatException. The "##.##" pattern keeps at most two
                            // decimals and drops trailing zeros, so "7.456" shows as "7.46 SB
                            // Credits" and "12.50" shows as "12.5 SB Credits".
                            mBinding.rewardsTv.setText(decim.format(Double.parseDouble(response.body().getFilter_data().getCredit_points())) + " SB Credits");
                            mBinding.termsConditions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The listener captures this response, so the dialog shows the
                                    // terms from whichever reply last set the listener.
                                    showTerms_Condition(response.body().getFilter_data().getTerms());
                                }
                            });
                            // The server's page numbers replace the local counter, and the scroll
                            // listeners compare them to decide whether another page exists. For
                            // example, current_page 2 with last_page 2 stops further loading.
                            current_page = pojo.getFilter_data().getCurrent_page();
                            total_pages = pojo.getFilter_data().getLast_page();
                            coins_list.addAll(pojo.getData());
                            GridLayoutManager mGridLayoutManager =
                                    new GridLayoutManager(getActivity(),
                                            1);
                            mBinding.rewardsRv.setLayoutManager(mGridLayoutManager);
                            // Each page sets a new adapter over the whole coins_list, replacing
                            // the previous adapter.
                            ReferedPointsAdapter mAdapter = new
                                    ReferedPointsAdapter(mActivity,
                                    coins_list, mConstant, mPref);
                            mBinding.rewardsRv.setAdapter(mAdapter);
                            // Load the next page once the scroll view reaches its bottom
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                // Before API 23 the scroll view offers no scroll-change callback,
                                // so touch events are used instead. Returning false leaves each
                                // event to the scroll view, so scrolling still works.
                                mBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        View view = (View) mBinding.scrollView.getChildAt(mBinding.scrollView.getChildCount() - 1);
                                        // diff is the distance between the bottom of the scroll
                                        // view's last child and the bottom of the visible area.
                                        // For a child bottom at 2400, a height of 800 and a
                                        // scrollY of 1600, diff is 0, which means the end has been
                                        // reached.
                                        int diff = (view.getBottom() - (mBinding.scrollView.getHeight() + mBinding.scrollView.getScrollY()));
                                        // The page check stops loading at the last page. The
                                        // visible progress view stops a second request for the
                                        // same page if the listener fires again before the reply
                                        // arrives.
                                        if (diff == 0 && current_page < total_pages
                                                && mBinding.progress.getVisibility() != View.VISIBLE) {
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getCoinsData();
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                // From API 23 onward the scroll view reports scroll changes
                                // directly, and the same bottom test decides when to request the
                                // next page.
                                mBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                        View view = (View) mBinding.scrollView.getChildAt(mBinding.scrollView.getChildCount() - 1);
                                        int diff = (view.getBottom() - (mBinding.scrollView.getHeight() + mBinding.scrollView.getScrollY()));
                                        if (diff == 0 && current_page < total_pages) {
                                            mBinding.progress.setVisibility(View.VISIBLE);
                                            getCoinsData();
                                        }
                                    }
                                });
                            }
                        } else if (response.code() == 401) {
                            // A 401 reply clears these four preference tables and opens the login
                            // screen. finishAffinity then finishes this activity and the ones
                            // below it in the task, so no earlier screen stays on the back stack.
                            mPref.clearUserPref("user_table");
                            mPref.clearUserPref("booking_table");
                            mPref.clearUserPref("search_table");
                            mPref.clearUserPref("session_table");
                            Config.moveTo(mContext, Login.class);
                            mActivity.finishAffinity();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReferedPointsPojo> call, Throwable t) {
                        // On failure the content is hidden and the retry panel is shown. Its
                        // refresh callback resets paging and the accumulated list, so loading
                        // starts again from page one.
                        mBinding.parentPanel.setVisibility(View.GONE);
                        mBinding.progressBar.setVisibility(View.GONE);
                        mBinding.progress.setVisibility(View.GONE);
                        mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                        mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                            @Override
                            public void onInternetrefresh() {
                                current_page = 0;
                                total_pages = 0;
                                coins_list.clear();
                                getCoinsData();
                            }
                        });

                    }
                });
    }

    private void showTerms_Condition(String html) {
        // Back presses cannot cancel this dialog, so the close icon is how it gets dismissed.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.DialogSlideAnim);
        dialogBuilder.setCancelable(false);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.terms_popop_model, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog alertDialog = dialogBuilder.create();
        TextView terms = dialogView.findViewById(R.id.terms);
        ImageView close_dialog = dialogView.findViewById(R.id.close);
        terms.setText(Html.fromHtml(html));
        close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void init_CoinsList(final Response<ReferedPointsPojo> response) {
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(
                getActivity(), 1);
        mBinding.rewardsRv.setLayoutManager(mGridLayoutManager);
        ReferedPointsAdapter mAdapter = new
                ReferedPointsAdapter(mActivity,
                response.body().getData(), mConstant, mPref);
        mBinding.rewardsRv.setAdapter(mAdapter);

    }


}
