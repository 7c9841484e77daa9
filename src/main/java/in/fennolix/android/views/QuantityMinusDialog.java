/*
 * Shows a full-width, title-less popup that fetches the minus-popup data for one product id from
 * the server as soon as its view is built. getInstance stores the product id, name and callback
 * listener in static fields before returning a new instance, so getData reads whatever the latest
 * getInstance call stored. onCreate builds the API client from the saved user token, and
 * onCreateView then inflates the layout, wires the close button and starts the request. The
 * request needs the client, so onCreate must run before onCreateView. While the request runs a
 * progress bar shows; HTTP 200 reveals the list, and a failure logs the error and shows a toast.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnPopUpQuantityChange;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.QuantityMinusDialogBinding;
import in.fennolix.android.model.addon.AdOnMinusResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuantityMinusDialog extends DialogFragment {


    QuantityMinusDialogBinding mBinding;
    View view;
    private Context mContext;
    private MainActivity mActivity;
    private GlobalConstant mConstant;
    private UserPreferences mPref;
    private ApiInterface2 apiInterface;
    /**
     * These static fields are shared by every instance and are overwritten by each getInstance
     * call.
     */
    static String productid1;
    static String name1;
    static OnPopUpQuantityChange callbackListener;


    /**
     * The context argument is not used. Id, name and listener go into static fields rather than
     * into fragment arguments.
     */
    public static QuantityMinusDialog getInstance(Context context, String id, String name, OnPopUpQuantityChange callbackListener) {
        QuantityMinusDialog.callbackListener = callbackListener;
        QuantityMinusDialog.productid1 = id;
        QuantityMinusDialog.name1 = name;
        return new QuantityMinusDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);

        Api api = new Api();
        // The bearer token comes from the "user_table" preferences under "user_token".
        // apiInterface has to be set here because getData, called from onCreateView, uses it.
        apiInterface = api.getClient(mPref.getPrefData("user_table", "user_token")).create(ApiInterface2.class);
    }

    public QuantityMinusDialog() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.quantity_minus_dialog, container, false);
        view = mBinding.getRoot();

        mBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        getData();

        return view;

    }


    public void getData() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        // The product id sent is whichever value the static field holds when the view is created.
        Call<AdOnMinusResponse> adOnMinusResponseCall = apiInterface.getMinusPopup(productid1);
        adOnMinusResponseCall.enqueue(new Callback<AdOnMinusResponse>() {
            @Override
            public void onResponse(Call<AdOnMinusResponse> call, Response<AdOnMinusResponse> response) {
                // The progress bar is hidden for every HTTP response, whatever its status code.
                mBinding.progressBar.setVisibility(View.GONE);

                // Only status 200 reveals the list. Any other code leaves the list in its layout's
                // initial visibility with no message.
                if (response.code() == 200) {
                    mBinding.adonItemListRv.setVisibility(View.VISIBLE);
                    // A span count of 1 lays the grid out as a single vertical column.
                    GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 1);
                    mBinding.adonItemListRv.setLayoutManager(layoutManager);
                }
            }


            @Override
            public void onFailure(Call<AdOnMinusResponse> call, Throwable t) {
                // A failure covers network or parsing errors, as opposed to error status codes,
                // which arrive in onResponse.
                mBinding.progressBar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mActivity, mActivity.getResources().getString(R.string.internet_connection_error));

            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before content is set. The dialog returned by
        // super.onCreateDialog has no content yet.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The width and height are applied in onStart because the dialog window is in use by
            // then. getDialog can return null when the fragment is not shown as a dialog.
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.WRAP_CONTENT;


            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));


        }

    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // The enter and exit animation is set through the window's layout attributes, using the
        // popup_window_animation style.
        getDialog().getWindow()
                .getAttributes().windowAnimations = R.style.popup_window_animation;
    }

    public void closeDialog() {
        this.dismiss();
    }


}
