/*
 * Shows the drawer's App Info menu and opens the chosen information page through
 * mActivity.loadFragment. About and terms share InfoPage, which downloads HTML from apiInterface
 * and renders it in a WebView. While the request runs, the spinner is shown and the WebView is
 * hidden. A 401 reply clears the stored user, booking, search and session data and sends the user
 * to Login. Both screens assume their host is a MainActivity, because onStart casts getActivity()
 * and sets MainActivity.title.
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
import androidx.fragment.app.Fragment;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.FAQResponse;
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drawer "App Info" screen: a list of the app's information pages (about, terms, privacy policy,
 * copyright and customer support), each opened as its own screen.
 */
public class AppInfo extends ParentFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.app_info_fragment, container, false);
        // The fragment is the single click listener for all five rows, and onClick picks the
        // target by view id.
        view.findViewById(R.id.about).setOnClickListener(this);
        view.findViewById(R.id.terms_conditions).setOnClickListener(this);
        view.findViewById(R.id.privacy_policy).setOnClickListener(this);
        view.findViewById(R.id.copyright).setOnClickListener(this);
        view.findViewById(R.id.customer_support).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        // The host must be a MainActivity, or the cast on the next line throws ClassCastException.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("App Info");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    @Override
    public void onClick(View view) {
        Fragment fragment;
        switch (view.getId()) {
            case R.id.about:
                fragment = InfoPage.newInstance(InfoPage.ABOUT);
                break;
            case R.id.terms_conditions:
                fragment = InfoPage.newInstance(InfoPage.TERMS);
                break;
            case R.id.privacy_policy:
                fragment = new PrivacyPolicyFragment();
                break;
            case R.id.copyright:
                fragment = new CopyrightFragment();
                break;
            // Any other id, customer_support included, opens CustomerSupport.
            default:
                fragment = new CustomerSupport();
                break;
        }
        // The second argument, true, is passed to loadFragment for every target.
        mActivity.loadFragment(fragment, true);
    }

    /**
     * Shows the about or terms HTML from the server in the fragment_terms web view, the same way
     * PrivacyPolicyFragment and CopyrightFragment show theirs. The page is chosen by the "page"
     * argument.
     */
    public static class InfoPage extends ParentFragment {
        /**
         * Values stored under the "page" argument; isAbout compares against ABOUT only, so TERMS
         * or any other value shows the terms page.
         */
        static final String ABOUT = "about";
        static final String TERMS = "terms";

        WebView terms;
        ProgressBar progress_bar;
        Call<FAQResponse> pageCall;

        /**
         * Use this instead of the bare constructor: isAbout reads getArguments(), which is null
         * when no arguments were set.
         */
        static InfoPage newInstance(String page) {
            InfoPage infoPage = new InfoPage();
            Bundle bundle = new Bundle();
            bundle.putString("page", page);
            infoPage.setArguments(bundle);
            return infoPage;
        }

        /**
         * Fragment arguments survive recreation, so the same page is chosen again after a
         * configuration change.
         */
        private boolean isAbout() {
            return ABOUT.equals(getArguments().getString("page"));
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // attachToRoot is false; the fragment manager adds the view to container.
            View view = inflater.inflate(R.layout.fragment_terms, container, false);
            terms = view.findViewById(R.id.terms);
            progress_bar = view.findViewById(R.id.progress_bar);
            // Called after both views are found, because getPage sets their visibility at once.
            getPage();
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            ((MainActivity) getActivity()).lockUnlockDrawer(1);
            MainActivity.title.setText(isAbout() ? "About Us" : "Terms & Conditions");
            Config.stopServices();
            Config.getCartList(getActivity(), true, false);
        }

        private void getPage() {
            progress_bar.setVisibility(View.VISIBLE);
            terms.setVisibility(View.GONE);
            // The two calls return the same FAQResponse type, so one field and one callback serve
            // both pages.
            pageCall = isAbout() ? apiInterface.getAbout() : apiInterface.getTerms();
            pageCall.enqueue(new Callback<FAQResponse>() {
                @Override
                public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    terms.setVisibility(View.VISIBLE);
                    // On 200 the body's data string is loaded as HTML with a null base URL.
                    if (response.code() == 200) {
                        terms.loadDataWithBaseURL(null, response.body().getData(), "text/html", "utf-8", null);
                    } else if (response.code() == 401) {
                        mPref.clearUserPref("user_table");
                        mPref.clearUserPref("booking_table");
                        mPref.clearUserPref("search_table");
                        mPref.clearUserPref("session_table");
                        Config.moveTo(mActivity, Login.class);
                        // finishAffinity closes this task's activities, so Back cannot return to
                        // the screen that got the 401.
                        mActivity.finishAffinity();
                    }
                }

                @Override
                public void onFailure(Call<FAQResponse> call, Throwable t) {
                    // The web view stays GONE here, so a failed request leaves a blank screen and
                    // only a log entry.
                    progress_bar.setVisibility(View.GONE);
                    Log.e("error", t.toString());
                }
            });
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Cancelled calls report to onFailure, which then only hides the detached spinner.
            if (pageCall != null) {
                pageCall.cancel();
            }
        }
    }
}
