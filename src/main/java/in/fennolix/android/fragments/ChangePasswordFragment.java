/*
 * Lets a signed-in user change their password. A tap on the changePassword view checks both fields
 * with Config.validatePassword, and only if both pass does it send the trimmed old and new values
 * through apiInterface.changePassword. A progress dialog covers the request and is dismissed in
 * either callback. Success shows the server message in a toast and goes back; any other status
 * shows a generic error. Data binding inflates the layout while ButterKnife only wires the click,
 * so the unbinder taken in onCreateView must be released in onDestroyView.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.databinding.ChangePaaswordFragmentBinding;
import in.fennolix.android.model.ChangePasswordPojo;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordFragment extends ParentFragment {

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if it is unbound
     * twice.
     */
    Unbinder unbinder;
    ChangePaaswordFragmentBinding mBinding;

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.change_paasword_fragment, container, false);
        unbinder = ButterKnife.bind(this, mBinding.getRoot());
        return mBinding.getRoot();
    }

    public void changePassword() {
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        // Both values are trimmed first, so leading or trailing spaces the user types are not part
        // of the submitted passwords.
        apiInterface.changePassword("" + mBinding.oldpassword.getText().toString().trim(), "" + mBinding.newpassword.getText().toString().trim()).enqueue(new Callback<ChangePasswordPojo>() {
            @Override
            public void onResponse(Call<ChangePasswordPojo> call, Response<ChangePasswordPojo> response) {
                pDialog.dismiss();
                // Only 200 counts as success; every other status, server errors included, is shown
                // to the user as an incorrect password.
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    getActivity().onBackPressed();
                } else {
                    AppLog.getInstance().printToast(mContext, "Incorrect Password");
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordPojo> call, Throwable t) {
                // onFailure means no HTTP response arrived, so a connection error message is shown
                // instead.
                pDialog.dismiss();
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.changePassword)
    public void onViewClicked() {
        // && short-circuits, so the new password is not checked at all when the old one fails
        // validation.
        if (Config.validatePassword(mBinding.oldpassword) &&
                Config.validatePassword(mBinding.newpassword)) {
            changePassword();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Change Password");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }


}
