/*
 * Lets a signed-in user enter a new phone number. The Next button checks the typed number, and
 * only when it passes does it open OTPDialog with the trimmed number and this fragment as its
 * OnNumberUpdateListener. OTPDialog later calls onUpdate back, which shows a toast and pops two
 * fragments off the back stack. Each time the screen becomes visible, onStart sets the toolbar
 * title and drawer, ends any running OTP timer and refreshes the footer cart count.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import in.fennolix.android.R;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.callback.OnNumberUpdateListener;
import in.fennolix.android.databinding.UpdateNumberValidationBinding;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.views.OTPDialog;

/**
 * Second step of changing the phone number, opened by VerifyNumberFragment once the password is
 * confirmed: takes the new number and hands it to OTPDialog, which checks the OTP sent to it and
 * saves it with updatephone. On success it returns to the profile.
 */
public class UpdatedNumberValidation extends ParentFragment implements OnNumberUpdateListener {
    /**
     * Set in onCreateView before the click listener can run, so the listener always finds it
     * filled.
     */
    UpdateNumberValidationBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.update_number_validation, container, false);
        mBinding.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validatePhone shows its own toast or field error, so on false the user simply
                // stays on this screen.
                if (Config.validatePhone(mBinding.phone, mContext)) {
                    OTPDialog.getInstance(mBinding.phone.getText().toString().trim(), UpdatedNumberValidation.this)
                            .show(getFragmentManager(), "dialog");
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Update Number");
        // Ends any OTP timer still running from an earlier request, so its expiry cannot clear the
        // flags later.
        Config.stopServices();
        // Updates only the footer count (showInFooter true, showInToolbar false).
        Config.getCartList(getActivity(), true, false);
    }

    /**
     * Called by OTPDialog after updatephone succeeded; pops this screen and VerifyNumberFragment so
     * the profile reloads with the new number.
     */
    @Override
    public void onUpdate() {
        AppLog.getInstance().printToast(mContext, "Mobile number updated");
        mActivity.removeTopMultipleFragmentsAndMoveBack(2);
    }
}
