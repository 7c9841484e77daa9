/*
 * Wraps SharedPreferences, treating each table name as a separate private preferences file.
 * preferencesInitialize must run first to supply the Context. After that, each read or write
 * reopens the named file, and writes use commit, which finishes before the method returns. Search
 * history is stored as one semicolon-joined string, and a per-table counter triggers a reset every
 * fourth call.
 */
package in.fennolix.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.utils.AppLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserPreferences {

    private GlobalConstant mConstant;
    private Context mContext;

    private SharedPreferences getPref(String key) {
        return mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    private SharedPreferences.Editor getEditor(String key) {
        return mContext.getSharedPreferences(key, Context.MODE_PRIVATE).edit();
    }

    @SuppressWarnings("ConstantConditions")
    public void preferencesInitialize(Context context) {
        // Only the first non-null context is kept, so later calls cannot replace it.
        mContext = mContext != null ? mContext : context;
        mConstant = mConstant == null ? new GlobalConstant() : mConstant;
    }

    @SuppressWarnings("ConstantConditions")
    public void saveUserLogin(String token) {

        // Stores under user_id and user_token; isUserLoggedin checks user_token.
        getEditor("user_table")
                .putString("user_id", token)
                .putString("user_token", token)
                .commit();
    }

    @SuppressWarnings("ConstantConditions")
    public void setFirstTimeLaunch(boolean isFirstTime) {
        getEditor("session_table").putBoolean("IsFirstTimeLaunch", isFirstTime).commit();
    }

    @SuppressWarnings("ConstantConditions")
    public boolean isFirstTimeLaunch() {
        // Defaults to true, so an app that has never written the flag counts as a first launch.
        return getPref("session_table").getBoolean("IsFirstTimeLaunch", true);
    }

    public void setDataInPref(String table_name, String keyName, String token) {
        getEditor(table_name).putString(keyName, token).commit();
    }

    public String getPrefData(String table_name, String key) {
        // Returns null when the key has never been written.
        return getPref(table_name).getString(key, null);
    }

    @SuppressWarnings("ConstantConditions")
    public boolean isUserLoggedin() {
        // Any stored token, even an empty string, counts as logged in. Only a missing key does
        // not.
        return getPref("user_table").getString("user_token", null) != null;
    }

    public boolean clearUserPref(String table_name) {
        // Removes every key in the table, not just one, and returns whether the write succeeded.
        return getEditor(table_name).clear().commit();
    }

    public void saveSearchDataInPref(String table_name, String keyName, List<String> searchList) {
        // For ["shoe", "bag"] this stores "shoe;bag". An item that contains a semicolon comes back
        // as two items.
        String joined = TextUtils.join(";", searchList);
        getEditor(table_name).putString(keyName, joined).commit();
    }

    public List<String> getSearchPrefData(String table_name, String key) {
        String savedString = getPref(table_name).getString(key, "");
        List<String> search = new ArrayList<>();
        // An empty saved string gives an empty list rather than a list holding one empty item.
        if (!savedString.isEmpty())
            search = new ArrayList<>(Arrays.asList(savedString.split(";")));
        return search;
    }

    //-------------------------------------------------------------update recommended list counter data-------------------------
    public boolean countForRecommendedUpdate(String table_name, String key) {

        String check = getPref(table_name).getString(key, "");
        String latestCount = getPref(table_name).getString(key, "");
        int counter = 0;

        if (!latestCount.isEmpty()) {
            // A stored value that is not a number makes parseInt throw NumberFormatException.
            counter = Integer.parseInt(latestCount);
        }
        AppLog.getInstance().printLog(mContext, "counter::::" + counter);

        //--------------when counter reached its limit----------
        if (counter == 3) {
            clearUserPref(table_name);
            return true;
        } else {
        //-----------otherwise--------------
            counter = counter + 1;
            setDataInPref(table_name, key, (counter + "").toString());
        }
        return false;
    }

}
