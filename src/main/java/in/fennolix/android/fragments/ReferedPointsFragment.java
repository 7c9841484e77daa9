/*
 * Shows the user's referral reward log as a paged list, with the point total, a message and a
 * terms link. getCoinsData fetches one page at a time, moving the static page counter forward
 * before each call. It then takes the server's current and last page numbers and appends the
 * page's entries to coins_list through init_CoinsList. Scrolling to the bottom of the scroll view
 * asks for the next page while any remain. Without a login the dialog is shown first. A failure
 * offers a retry that restarts from page one, and a 401 wipes the stored session.
 */
package in.fennolix.android.fragments;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import in.fennolix.android.databinding.FragmentReferedPointsBinding;
import in.fennolix.android.model.ReferedPointsPojo;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.LoginDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReferedPointsFragment extends ParentFragment {
    /**
     * Static, so the counter is shared by every instance; it holds the last page loaded, with 0
     * meaning none yet.
     */
    static int current_page = 0;
    /**
     * Last page number reported by the server; paging stops once current_page reaches it.
     */
    static int total_pages = 0;
    FragmentReferedPointsBinding mBinding;
    View view;
    Unbinder unbinder;
    /**
     * Collects entries from every loaded page; each new adapter gets this whole list.
     */
    List<ReferedPointsPojo.Data> coins_list = new ArrayList<>();
    /**
     * True while a request is in flight; the touch-based bottom check reads it to avoid a second
     * request.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refered_points, container, false);
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        view = mBinding.getRoot();
        // The static counters and the list can still hold values from an earlier view, so they are
        // cleared before the first load.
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
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText(R.string.refered_log);
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    private void userLoginRequest() {
        LoginDialog.getInstance(mContext, new OnLoginCallbackListener() {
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
        }).show(getFragmentManager(), "dialog");


    }

    @OnClick({R.id.loginNow, R.id.txtSignUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginNow:
                userLoginRequest();
                break;
            case R.id.txtSignUp:
                userLoginRequest();
                break;
        }
    }

    private void getCoinsData() {
        // The full-screen progress bar is only for the first page; later pages use the smaller
        // progress view that the scroll listeners show.
        if (current_page == 0) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = true;
        // The counter moves forward before the call and goes out as a string: from 0 the request
        // asks for page "1" and current_page becomes 1, which the reply may then overwrite.
        apiInterface.refer_logs("" + (++current_page)).enqueue(new Callback<ReferedPointsPojo>() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onResponse(Call<ReferedPointsPojo> call, final Response<ReferedPointsPojo> response) {
                isLoading = false;
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.parentPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setVisibility(View.GONE);
                if (response.code() == 200) {
                    mBinding.message.setText(response.body().getFilter_data().getMessage());
                    // "##.##" keeps at most two decimals and drops trailing zeros: a reward_points
                    // of "12.500" parses to 12.5 and shows "12.5 SB Coins", "10.00" shows "10 SB
                    // Coins", and a non-numeric string makes parseDouble throw
                    // NumberFormatException.
                    DecimalFormat df = new DecimalFormat("##.##");
                    mBinding.coinsTv.setText(df.format(Double.parseDouble(response.body().getFilter_data().getReward_points())) + " SB Coins");
                    // The listener is set again on every page reply, so the terms shown are those
                    // of the latest reply.
                    mBinding.termsConditions.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showTerms_Condition(response.body().getFilter_data().getTerms());
                        }
                    });

                    // The server's paging values replace the local counters, and each page is
                    // appended to coins_list, which the new adapter shows in full.
                    current_page = response.body().getFilter_data().getCurrent_page();
                    total_pages = response.body().getFilter_data().getLast_page();
                    init_CoinsList(response);
                    // Below API 23 a touch listener detects the bottom. Newer versions use the
                    // scroll-change listener.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mBinding.scrollView.setOnTouchListener(new View.OnTouchListener() {
                            public boolean onTouch(View v, MotionEvent event) {
                                // The bottom is reached when the last child's bottom equals the
                                // view height plus the scroll offset: a bottom of 2000, height 800
                                // and scrollY 1200 give 0, and the next page is requested; any
                                // other difference does nothing.
                                if ((mBinding.scrollView.getChildAt(mBinding.scrollView.getChildCount() - 1).getBottom() - (v.getHeight() + v.getScrollY())) == 0) {
                                    // isLoading stops repeat requests while touches keep firing at
                                    // the bottom, and the page check stops after the last page.
                                    if (!isLoading && current_page < total_pages) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getCoinsData();
                                    }
                                }
                                // Returning false leaves the touch to the scroll view, so
                                // scrolling still works.
                                return false;
                            }
                        });
                    } else {
                        // Each reply sets the listener again, which replaces the previous one, so
                        // only one scroll listener is active.
                        mBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if ((mBinding.scrollView.getChildAt(mBinding.scrollView.getChildCount() - 1).getBottom() - (view.getHeight() + view.getScrollY())) == 0) {
                                    // Paging ends when the server's current page reaches its last
                                    // page, for example page 3 of 3.
                                    if (current_page < total_pages) {
                                        mBinding.progress.setVisibility(View.VISIBLE);
                                        getCoinsData();
                                    }
                                }
                            }
                        });
                    }
                } else if (response.code() == 401) {
                    // The session is rejected: the user, booking, search and session tables are
                    // cleared, Login opens, and finishAffinity closes the activities below it in
                    // the task.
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
                // Clearing the flag lets the touch-based bottom check request again after a
                // failure.
                isLoading = false;
                mBinding.parentPanel.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.progress.setVisibility(View.GONE);
                mBinding.noInternetFoundPanel.setVisibility(View.VISIBLE);
                mBinding.noInternetFoundPanel.setOnRefreshListener(new InternetRefreshCallback() {
                    @Override
                    public void onInternetrefresh() {
                        // current_page was already moved forward before the failed call, so the
                        // retry resets paging and the list and starts again at page 1.
                        current_page = 0;
                        total_pages = 0;
                        coins_list.clear();
                        getCoinsData();
                    }
                });
            }
        });
    }

    private void init_CoinsList(Response<ReferedPointsPojo> response) {
        // A one-column grid lays the entries out as a plain vertical list.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mBinding.rewardsRv.setLayoutManager(mLayoutManager);
        // Appending keeps earlier pages visible, while the layout manager and adapter are rebuilt
        // for every page.
        coins_list.addAll(response.body().getData());
        ReferedPointsAdapter adapter = new ReferedPointsAdapter(mActivity, coins_list, mConstant, mPref);
        mBinding.rewardsRv.setAdapter(adapter);
    }

    private void setClipboard(Context context, String text) {
        // Below API 11 the android.text ClipboardManager is used; otherwise a labelled ClipData
        // becomes the primary clip. Each path ends with a toast.
        if (Build.VERSION.SDK_INT < 11) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
            AppLog.getInstance().printToast(context, "Text copied");
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
            AppLog.getInstance().printToast(context, "Text copied");
        }
    }

    private void showTerms_Condition(String data) {
        AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(mContext,
                R.style.DialogSlideAnim);

        // Not cancelable, so Back or a tap outside does not close it; only the close icon
        // dismisses it.
        alertDialogBuilder1.setCancelable(false);
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog supplies its own container.
        View promptView1 = layoutInflater.inflate(R.layout.terms_popop_model, null);
        alertDialogBuilder1.setView(promptView1);

        final AlertDialog alertDialog = alertDialogBuilder1.create();
        TextView terms = promptView1.findViewById(R.id.terms);
        ImageView close = promptView1.findViewById(R.id.close);
        // The terms text from the server is rendered as HTML markup.
        terms.setText(Html.fromHtml(data));
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
