/*
 * A full-screen dialog lists the user's saved addresses from the server, lets the user pick one as
 * the chosen address, or opens the add-address dialog. getInstance stores the callback statically.
 * onCreate builds the Retrofit client from the stored token, and onCreateView wires the buttons
 * and calls makeViewAddressReq. On success the address list is kept in data and shown through
 * ChooseAddressAdapter; selecting a row sends that address id to the server, and a 200 reply
 * closes the dialog and calls onAddressUpdated. A 401 on the list request clears the stored
 * session and opens Login.
 */
package in.fennolix.android.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.adapters.ChooseAddressAdapter;
import in.fennolix.android.callback.OnAddressSelectCallback;
import in.fennolix.android.callback.OnAddressUpdateCallback;
import in.fennolix.android.constant.GlobalConstant;
import in.fennolix.android.databinding.DialogChooseAddressBinding;
import in.fennolix.android.model.ChooseAddressResponse;
import in.fennolix.android.model.ViewAddressResponse;
import in.fennolix.android.preferences.UserPreferences;
import in.fennolix.android.retrofit.Api;
import in.fennolix.android.retrofit.ApiInterface2;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseAddressDialog extends DialogFragment {
    private Context mContext;
    private DialogChooseAddressBinding mBinding;
    private GlobalConstant mConstant;
    private ApiInterface2 apiInterface;
    private UserPreferences mPref;
    /**
     * Static and shared by all instances; it is also passed to the adapter and to
     * Add_AddressDialog.
     */
    static OnAddressUpdateCallback callbackListener;
    private MainActivity mActivity;
    /**
     * Kept so a selected row position can be mapped back to its address; filled only by a 200 list
     * response.
     */
    List<ViewAddressResponse.Data> data;
    /**
     * The context argument is unused; only the callback is stored before a new fragment is
     * returned.
     */
    public static ChooseAddressDialog getInstance(Context context, OnAddressUpdateCallback callback)
    {
        callbackListener=  callback;
        return new ChooseAddressDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The cast requires MainActivity as host; it is later used for the progress dialog and for
        // leaving to Login.
        mActivity = (MainActivity) getActivity();
        mConstant = new GlobalConstant();
        mPref = new UserPreferences();
        mPref.preferencesInitialize(mContext);
        Api api = new Api();
        apiInterface = api.getClient(mPref.getPrefData("user_table","user_token")).create(ApiInterface2.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.dialog_choose_address, container, false);
        mBinding.closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        mBinding.addAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add dialog gets the same callback and is shown through this fragment's
                // manager before this dialog is dismissed.
                Add_AddressDialog.getInstance(mContext,callbackListener).show(getFragmentManager(),"dialog");
                closeDialog();
            }
        });

        makeViewAddressReq();
        return mBinding.getRoot();
    }
    private void makeViewAddressReq() {
        // Only the spinner changes here; the list view is made visible only on a 200 reply.
        mBinding.progressbar.setVisibility(View.VISIBLE);
        Call<ViewAddressResponse> call = apiInterface.viewAddresses();
        call.enqueue(new Callback<ViewAddressResponse>() {
            @Override
            public void onResponse(Call<ViewAddressResponse> call, Response<ViewAddressResponse> response) {
                mBinding.progressbar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    mBinding.addressRv.setVisibility(View.VISIBLE);
                    data=response.body().getData();
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
                    mBinding.addressRv.setLayoutManager(layoutManager);
                    // The select callback gets a row index into data, e.g. position 2 posts the
                    // third address's id.
                    ChooseAddressAdapter adapter = new ChooseAddressAdapter(ChooseAddressDialog.this,mContext,mConstant,getActivity(),response.body().getData(),callbackListener, new OnAddressSelectCallback() {
                        @Override
                        public void onAddressSelect(int position) {
                            ViewAddressResponse.Data address=data.get(position);
                            updateChoosedAddressAtServer(address.getAddress_id());

                        }
                    });
                    mBinding.addressRv.setAdapter(adapter);


                } else if (response.code() == 401) {
                    // A 401 is treated as an ended session: four preference tables are cleared,
                    // Login is opened, and finishAffinity closes MainActivity and the activities
                    // beneath it in the task.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                }
            }

            @Override
            public void onFailure(Call<ViewAddressResponse> call, Throwable t) {
                mBinding.progressbar.setVisibility(View.GONE);
                Log.e("error", t.toString());
                // Any failed request shows the connection error string from resources.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    private void updateChoosedAddressAtServer(String id) {
        // Dismissed with animation on every path of the request.
        SweetAlertDialog pDialog =  Dialogs.showProgressDialog(mActivity,"Loading...");
        Call<ChooseAddressResponse> call = apiInterface.chooseAddresses(id);
        call.enqueue(new Callback<ChooseAddressResponse>() {
            @Override
            public void onResponse(Call<ChooseAddressResponse> call, Response<ChooseAddressResponse> response) {
                pDialog.dismissWithAnimation();
                if (response.code() == 200) {
                    // The dialog closes before the listener is told the chosen address changed.
                    closeDialog();
                    callbackListener.onAddressUpdated();
                }
                else if (response.code() == 202) {
                    AppLog.getInstance().printToast(mContext,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ChooseAddressResponse> call, Throwable t) {
                pDialog.dismissWithAnimation();
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Called right after creation, before any content is set, which requestFeature needs.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Guards the case where getDialog returns null before stretching the window and giving it
        // a white background.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Applies the popup animation style to this dialog's window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.popup_window_animation;

    }

    /**
     * Used by the close button, the add-address button, and a successful choose; the adapter also
     * receives this dialog.
     */
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        final FragmentActivity activity = getActivity();
        // Passes the dismiss event on only when the host activity implements OnDismissListener.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }
}
