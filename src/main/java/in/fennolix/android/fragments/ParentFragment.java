/*
 * Base fragment that sets up shared helpers, preferences and a Retrofit API interface for its
 * subclasses, and hides the main activity's notification and search views on start. The API client
 * is built from the user token stored in preferences. It is created in onCreate, rebuilt in
 * onResume and can be rebuilt on demand through updateParentObjects, so a token saved later is
 * used by the requests that follow.
 */
package in.fennolix.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.CommonUtils;

public class ParentFragment extends Fragment {

    protected GlobalConstant mConstant;
    protected Context mContext;
    protected ApiInterface2 apiInterface;
    protected CommonUtils mUtils;
    protected UserPreferences mPref;
    protected MainActivity mActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // The cast requires the host activity to be a MainActivity.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mUtils = CommonUtils.getInstance();
        mPref = new UserPreferences();
        // Preferences must be initialized with the context before getPrefData reads the token
        // below.
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subclasses that call super.onStart first can show these views again afterwards, as the
        // offer screens do with search.
        MainActivity.notification.setVisibility(View.GONE);
        MainActivity.search.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    protected void updateParentObjects() {
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

}
