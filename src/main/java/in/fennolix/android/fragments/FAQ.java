/*
 * Fetches FAQ HTML from the server and renders it in a web view. onCreateView finds the views and
 * starts getFAQ, which hides the web view behind a progress bar until the reply arrives. A 200
 * loads the body's data as HTML, and a 401 clears the session and restarts at Login. The pending
 * call is kept in faqCall so onDestroyView can cancel it, and onFailure then stays quiet.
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

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.FAQResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the FAQ HTML from the server in a WebView, with a spinner while it loads.
 */
public class FAQ extends ParentFragment {
    WebView faq;
    ProgressBar progress_bar;
    Call<FAQResponse> faqCall;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_faq, container, false);
        faq = rootView.findViewById(R.id.faq);
        progress_bar = rootView.findViewById(R.id.progress_bar);
        // Runs after both views are found, since getFAQ touches them at once.
        getFAQ();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("FAQ");
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    public void getFAQ() {
        progress_bar.setVisibility(View.VISIBLE);
        faq.setVisibility(View.GONE);
        faqCall = apiInterface.FAQ();
        faqCall.enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                progress_bar.setVisibility(View.GONE);
                faq.setVisibility(View.VISIBLE);
                // Any code other than 200 or 401 leaves the web view shown but empty, with no
                // message.
                if (response.code() == 200) {
                    // With a null base URL, relative links and images in the HTML have nothing to
                    // resolve against.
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
                // The web view stays hidden here, so after a failure only the toast is shown.
                progress_bar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                // A cancelled call means the view is gone; only a real failure is reported.
                if (!call.isCanceled()) {
                    AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (faqCall != null) {
            // Retrofit reports the cancel through onFailure, where the isCanceled check holds back
            // the toast.
            faqCall.cancel();
        }
    }
}
