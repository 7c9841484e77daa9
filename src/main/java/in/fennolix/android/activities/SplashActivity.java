/*
 * Runs an entry screen that asks the server for version thresholds and then routes onward.
 * onCreate reads optional notification extras (type, openid, name) and calls checkVersion. A 200
 * reply fills the bundle field with the force and recommended build versions and calls moveNext,
 * which opens MainActivity with the notification target when openid is non-empty, or otherwise
 * Login or MainActivity depending on stored login state. Failures show a retry panel that runs
 * checkVersion again only when a connection is detected.
 */
package in.fennolix.android.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fennolix.android.R;
import in.fennolix.android.model.ForceUpdateResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.DetectConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends ParentActivity {

    @BindView(R.id.erorLayout)
    RelativeLayout erorLayout;
    @BindView(R.id.txtRetry)
    TextView txtRetry;
    @BindView(R.id.txterror)
    TextView txterror;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    private String type, openid, name;
    boolean flag = false;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppLog.getInstance().printLog(mContext, "Splash callllleddddddddd--------------------------");
        try {
            Intent intent = getIntent();
            // Without extras getExtras() returns null and the call throws; the catch only logs,
            // leaving type, openid and name null, which moveNext treats as no notification.
            AppLog.getInstance().printLog(mContext, "Data:::----- " + intent.getExtras().getString("title"));
            AppLog.getInstance().printLog(mContext, "message:::----- " + intent.getExtras().getString("message"));
            AppLog.getInstance().printLog(mContext, "openid:::----- " + intent.getExtras().getString("openid"));
            AppLog.getInstance().printLog(mContext, "type:::----- " + intent.getExtras().getString("type"));
            type = intent.getExtras().getString("type");
            openid = intent.getExtras().getString("openid");
            name =  intent.getExtras().getString("name");
        } catch (Exception e) {
            AppLog.getInstance().printLog(mContext, "error:::----- " + e.toString());
            Log.d("error notification data", e.toString());
        }

       // This local Bundle is separate from the field; moveNext reads the field, which only the
       // 200 branch of checkVersion assigns.
       Bundle bundle = new Bundle();
        bundle.putInt("force_update_version", 1);
        bundle.putInt("recomended_update_version", 1);
        checkVersion();

    }


    private void moveNext() {
        boolean i;
        try {
            // A null openid throws here and the catch turns that into false, so both null and
            // empty mean no notification target.
            i = openid.length() > 0;
        } catch (Exception e) {
            Log.d("error notification data", e.toString());
            i = false;
        }

        //if Notification comes, MainActivity opens its target
        if (i) {
            // Notification data is passed under the "__Open_ID", "__Notification_Type" and
            // "__Open_NAME" keys for MainActivity to read.
            Intent main = new Intent(mContext, MainActivity.class);
            main.putExtra("__Open_ID", openid);
            main.putExtra("__Notification_Type", type);
            main.putExtra("__Open_NAME", name);
            startActivity(main);
            onActivityTransfer();
        } else {
            // Login opens only on a first launch with no logged-in user; every other case opens
            // MainActivity with the version bundle.
            if (mPref.isFirstTimeLaunch() && mPref.isUserLoggedin() == false) {
                moveTo(Login.class, null);
            } else {
                moveTo(MainActivity.class, bundle);
            }
        }
        // Finishing the whole affinity removes the splash from the back stack after any route.
        finishAffinity();
    }

    public void checkVersion() {
        apiInterface.checkVersion().enqueue(new Callback<ForceUpdateResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ForceUpdateResponse> call, Response<ForceUpdateResponse> response) {
                if (response.code() == 200) {
                    ForceUpdateResponse forceUpdateResponse = response.body();
                    bundle = new Bundle();
                    bundle.putInt("force_update_version", forceUpdateResponse.getForce_update_build_version());
                    bundle.putInt("recomended_update_version", forceUpdateResponse.getRecommended_update_build_version());
                    moveNext();
                } else if (response.code() == 202) {
                    moveTo(MainActivity.class, null);
                } else {
                    // Any other status code reuses the failure path, so it also shows the retry
                    // panel.
                    onFailure(call, new Exception("Unexpected response code " + response.code()));
                }
            }

            @Override
            public void onFailure(Call<ForceUpdateResponse> call, Throwable t) {
                Log.e("error", t.toString());
                flag = true;
                erorLayout.setVisibility(View.VISIBLE);
                txterror.setText("You seems to be offline");
                txtRetry.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                txtRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry only acts when a connection is detected; otherwise the error panel
                        // stays and nothing is sent.
                        if (DetectConnection.checkInternetConnection(mContext)) {
                            checkVersion();
                            erorLayout.setVisibility(View.GONE);
                            progressbar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onActivityTransfer() {
        // Called after starting MainActivity for a notification, so the splash finishes before
        // finishAffinity runs.
        finish();
    }


    @Override
    protected void onPause() {
        super.onPause();
        flag = true;
    }
}
