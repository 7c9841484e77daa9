/*
 * Loads the customer-support HTML from the API and shows it in a WebView, with a progress bar
 * covering the load. The request starts in onCreateView right after ButterKnife binds the views.
 * The callbacks return early once onDestroyView has unbound those views. A 401 reply clears the
 * stored user tables and returns to the login screen, while a network failure shows a toast.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.FAQResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSupport extends ParentFragment {
    Unbinder unbinder;
    @BindView(R.id.faq)
    WebView faq;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getCustomerSupport();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views back to null, and the request callbacks test for that to
        // tell that the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Customer Support");
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    public void getCustomerSupport() {
        progress_bar.setVisibility(View.VISIBLE);
        faq.setVisibility(View.GONE);
        apiInterface.getCustomerSupport().enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                // A reply that arrives after onDestroyView finds the views unbound, and it is
                // dropped instead of touching a destroyed layout.
                if (progress_bar == null)
                    return;
                progress_bar.setVisibility(View.GONE);
                faq.setVisibility(View.VISIBLE);
                // Codes other than 200 and 401 leave the WebView visible but load no new content
                // into it.
                if (response.code() == 200) {
                    // The body is loaded as an HTML string with a null base URL, so relative links
                    // or images in it have no origin to resolve against.
                    faq.loadDataWithBaseURL(null, response.body().getData(), "text/html", "utf-8", null);
                } else if (response.code() == 401) {
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<FAQResponse> call, Throwable t) {
                if (progress_bar == null)
                    return;
                progress_bar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }
}
