/*
 * Shows the privacy policy as HTML fetched from the server. onCreateView inflates the layout,
 * binds the views and then starts the request, which shows the spinner and hides the WebView until
 * the callback arrives. A 200 fills the WebView, while a 401 wipes the stored user tables and
 * sends the user to Login. onDestroyView cancels the pending call before unbinding the views.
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
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.FAQResponse;
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyPolicyFragment extends ParentFragment {

    Unbinder unbinder;

    @BindView(R.id.terms)
    WebView terms;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    View view;
    /**
     * Kept as a field so onDestroyView can cancel a request that is still running.
     */
    Call<FAQResponse> call1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_terms, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because getPrivacy touches the bound progress bar and
        // WebView at once.
        getPrivacy();
        return view;
    }

    @Override
    public void onStart() {
        // Runs on every start, not only on first creation, so the locked drawer and the title come
        // back when the user returns to this screen.
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        MainActivity.title.setText("Privacy Policy");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }




    public void getPrivacy() {

        progress_bar.setVisibility(View.VISIBLE);
        terms.setVisibility(View.GONE);

        call1 = apiInterface.getPrivacy();
        call1.enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(@NonNull Call<FAQResponse> call, @NonNull Response<FAQResponse> response) {
                progress_bar.setVisibility(View.GONE);
                terms.setVisibility(View.VISIBLE);
                if (response.code() == 200) {
                    // The response's data string is rendered directly as HTML text decoded as
                    // UTF-8, so no page URL is loaded.
                    terms.loadDataWithBaseURL(null, response.body().getData(), "text/html", "utf-8", null);
                } else if (response.code() == 401) {
                    // session is no longer valid: wipe stored user data and go back to login
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    // finishAffinity closes the whole activity stack, so Back cannot return to
                    // screens that need the cleared session.
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(@NonNull Call<FAQResponse> call, @NonNull Throwable t) {
                // Once onDestroyView has cancelled the call and unbound the views, Retrofit
                // reports the cancel here and the field may already be null.
                if (progress_bar != null) {
                    progress_bar.setVisibility(View.GONE);
                }
                Log.e("error",t.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The call is cancelled before unbinding so that callbacks do not work on views that are
        // being released.
        if (call1 != null) {
            call1.cancel();
        }
        unbinder.unbind();
    }
}
