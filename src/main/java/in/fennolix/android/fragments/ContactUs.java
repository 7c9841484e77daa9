/*
 * Contact form that sends a name, phone, message and email to the server. ButterKnife binds the
 * four input fields and the submit button in onCreateView. A submit tap validates the fields in
 * order and, when all of them pass, contactUs posts them behind a progress dialog. A 200 shows the
 * server message and goes back, a 401 signs the user out, and any other status is reported as an
 * invalid email. onStart sets the shared MainActivity title on every visit.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.model.ContactUsPojo;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUs extends ParentFragment {


    Unbinder unbinder;
    @BindView(R.id.edtPhone)
    TextInputEditText edtPhone;
    @BindView(R.id.edtmessage)
    TextInputEditText edtmessage;
    @BindView(R.id.edtFullName)
    TextInputEditText edtFullName;
    @BindView(R.id.edtEmail)
    TextInputEditText edtEmail;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    public ContactUs() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields no longer point at views of the
        // destroyed layout.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Contact Us");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    public void contactUs() {
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");

        // The phone is sent with a fixed +91 before the trimmed input, so typing 9876543210 sends
        // +919876543210; the arguments go in the order name, phone, message, email.
        apiInterface.contactUs(edtFullName.getText().toString().trim(), "+91" + edtPhone.getText().toString().trim(), edtmessage.getText().toString().trim(), edtEmail.getText().toString().trim()).enqueue(new Callback<ContactUsPojo>() {
            @Override
            public void onResponse(Call<ContactUsPojo> call, Response<ContactUsPojo> response) {

                // The dialog is closed first in each callback, before any branch can navigate
                // away.
                pDialog.dismissWithAnimation();
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    getActivity().onBackPressed();
                } else if (response.code() == 401) {
                    // Session no longer valid: clear stored data and return to login
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");

                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    // Every status other than 200 and 401 is reported as a bad email, whatever the
                    // server's reason.
                    AppLog.getInstance().printToast(mContext, "Please fill a valid email");
                }
            }

            @Override
            public void onFailure(Call<ContactUsPojo> call, Throwable t) {
                pDialog.dismissWithAnimation();
                Log.e("error", t.toString());
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        // Only btnSubmit is handled, as it is the only view bound to this method.
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Checks run left to right and stop at the first failure, so only that field gets
                // the error and focus; an empty name, for example, stops the chain before the
                // email is checked.
                if (validate(edtFullName) &&
                        Config.validateEmail(edtEmail, mContext) &&
                        Config.validatePhone(edtPhone, mContext) &&
                        validate(edtmessage)) {
                    contactUs();
                }
                break;
        }
    }


    /**
     * Whitespace-only text counts as empty: trim turns "   " into length 0, so the field gets the
     * error and focus and false is returned.
     */
    private boolean validate(EditText view) {
        if (view.getText().toString().trim().length() > 0) {
            return true;
        } else {

            view.setError("Please Fill This");
            view.requestFocus();
            return false;
        }
    }
}
