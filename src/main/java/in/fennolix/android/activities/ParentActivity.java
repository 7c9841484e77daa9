/*
 * Builds the shared helpers in onCreate, so a subclass must call super.onCreate before it touches
 * mPref, mConstant or apiInterface. The token string is read once, when the activity is created,
 * and handed to the client builder. moveTo starts the next screen and then calls the subclass
 * hook.
 */
package in.fennolix.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import in.fennolix.android.callback.OnActivityTransferCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;

/**
 * Base for the app's activities: sets up context, preferences, constants and an API client built
 * with the stored user token, and moves between activities with a "BUNDLE" extra.
 */
public abstract class ParentActivity extends AppCompatActivity implements OnActivityTransferCallback {

    protected Context mContext;
    protected Activity mActivity;
    protected UserPreferences mPref;
    protected GlobalConstant mConstant;
    protected ApiInterface2 apiInterface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        // The preferences are initialized with the context before the next statement reads the
        // token from the user table.
        mPref.preferencesInitialize(mContext);
        apiInterface = new Api().getClient(mPref.getPrefData(mConstant.USER_PREF_NAME, mConstant.USER_TOKEN))
                .create(ApiInterface2.class);
    }

    /**
     * Starts the given activity with the bundle (which may be null) as the extra "BUNDLE", then
     * lets the subclass react through onActivityTransfer.
     */
    public void moveTo(Class<?> activityClass, Bundle bundle) {
        Intent intent = new Intent(mContext, activityClass);
        intent.putExtra("BUNDLE", bundle);
        startActivity(intent);
        // Runs after startActivity returns, which only requests the launch, so the hook sees the
        // next screen already asked for.
        onActivityTransfer();
    }
}
