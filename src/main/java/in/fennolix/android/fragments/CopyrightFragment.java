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
import in.fennolix.android.utils.Config;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CopyrightFragment extends ParentFragment {


    @BindView(R.id.terms)
    WebView terms;
    View view;
    Unbinder unbinder;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Kept so onDestroyView can cancel a request that is still in flight.
     */
    Call<FAQResponse> faqCall;

    public CopyrightFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_terms, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Fetching here rather than in onStart means one request per view creation, including
        // after a return from the back stack.
        getCopyrightData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Copyright");
        Config.stopServices();
        Config.getCartList(getActivity(), true, true);
    }

    public void getCopyrightData() {
        progress_bar.setVisibility(View.VISIBLE);
        terms.setVisibility(View.GONE);
        faqCall = apiInterface.getCopyright();
        faqCall.enqueue(new Callback<FAQResponse>() {
            @Override
            public void onResponse(Call<FAQResponse> call, Response<FAQResponse> response) {
                progress_bar.setVisibility(View.GONE);
                terms.setVisibility(View.VISIBLE);
                // A status other than 200 or 401 leaves the WebView visible but with nothing
                // loaded.
                if (response.code() == 200) {
                    // With a null base URL the HTML string is rendered as given, and relative
                    // links in it have no base to resolve against.
                    terms.loadDataWithBaseURL(null, response.body().getData(), "text/html", "utf-8", null);
                } else if (response.code() == 401) {
                    // Session no longer valid: clear stored data and return to login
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
                // A call cancelled in onDestroyView reports to onFailure after the views have been
                // unbound, when progress_bar may already be null.
                if (progress_bar != null) {
                    progress_bar.setVisibility(View.GONE);
                }
                Log.e("error", t.toString());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
        // Unbinding comes first, so the onFailure that cancelling triggers finds the views
        // cleared, which its null check covers.
        if (faqCall != null) {
            faqCall.cancel();
        }
    }






}
