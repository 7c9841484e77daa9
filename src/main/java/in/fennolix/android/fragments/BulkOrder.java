/*
 * Collects a bulk order through a data-bound form and posts it in one network call. onCreateView
 * wires the occasion spinner, the date field and the submit button. The date field opens a picker
 * whose onDateSet writes delivery_date. The submit button runs the field checks in order and calls
 * bulkOrder only when all of them pass. bulkOrder sends the trimmed field values with
 * delivery_date; success shows the server message and goes back, 401 clears the stored session and
 * restarts at Login, and any other code shows a generic toast.
 */
package in.fennolix.android.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import in.fennolix.android.R;
import in.fennolix.android.activities.Login;
import in.fennolix.android.activities.MainActivity;
import in.fennolix.android.databinding.FragBulkOrderBinding;
import in.fennolix.android.model.CommonResponse;
import in.fennolix.android.utils.AppLog;
import in.fennolix.android.utils.Config;
import in.fennolix.android.utils.Dialogs;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bulk order request form: name, phone, occasion, number of meals and people, delivery date and a
 * message, sent to the bulkorder endpoint.
 */
public class BulkOrder extends ParentFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Shown in the spinner in this order, and the selected string itself is what the request sends
     * as the occasion.
     */
    private static final String[] OCCASIONS = {"Birthday", "Wedding", "Anniversary", "Party", "Corporate Event", "Other"};
    FragBulkOrderBinding mBinding;
    /**
     * Stays null until a date is picked.
     */
    String delivery_date;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.frag_bulk_order, container, false);
        mBinding.setViewmodel(this);
        ArrayAdapter<String> occasionAdapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_dropdown_item, OCCASIONS);
        occasionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.spinner.setAdapter(occasionAdapter);
        mBinding.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDate();
            }
        });
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && chain stops at the first failing check, so only that field gets its error
                // and focus. The date comes last, and the message is never checked, so it may be
                // sent empty.
                if (validate(mBinding.fullname) &&
                        Config.validatePhone(mBinding.phone, mContext) &&
                        validate(mBinding.meal) &&
                        validate(mBinding.people) &&
                        validateDate()) {
                    bulkOrder();
                }
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MainActivity) getActivity()).lockUnlockDrawer(1);
        MainActivity.title.setText("Bulk Order");
        Config.stopServices();
        Config.getCartList(getActivity(), true, false);
    }

    /**
     * The picker starts at today and allows no earlier date.
     */
    private void chooseDate() {
        Calendar today = Calendar.getInstance();
        // newInstance takes a zero-based month, the same convention Calendar.MONTH uses, so
        // today's fields pass straight through.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setMinDate(today);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The picker reports a zero-based month, hence the +1, and nothing is zero-padded: day 5
        // with month 2 gives "5-3-" followed by the year.
        delivery_date = dayOfMonth + "-" + (month + 1) + "-" + year;
        mBinding.date.setText(delivery_date);
        // Clears the error that validateDate puts on this field when submit is pressed before a
        // date is chosen.
        mBinding.date.setError(null);
    }

    public void bulkOrder() {
        // Both reply paths dismiss this dialog before anything else, so it never outlives the
        // call.
        SweetAlertDialog pDialog = Dialogs.showProgressDialog(mActivity, "Loading...");
        // The phone is validated without a prefix and sent with "+91" put in front of the trimmed
        // digits. The occasion is the spinner's selected string, which stays the first one unless
        // the user picks another.
        apiInterface.bulkorder(mBinding.fullname.getText().toString().trim(),
                "+91" + mBinding.phone.getText().toString().trim(),
                mBinding.meal.getText().toString().trim(),
                mBinding.spinner.getSelectedItem().toString(),
                mBinding.people.getText().toString().trim(),
                delivery_date,
                mBinding.message.getText().toString().trim()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                pDialog.dismissWithAnimation();
                if (response.code() == 200) {
                    AppLog.getInstance().printToast(mContext, response.body().getMessage());
                    // Leaves the form after a success, as the back key would.
                    getActivity().onBackPressed();
                } else if (response.code() == 401) {
                    // Session expired: all four stored tables are cleared, and finishAffinity
                    // closes every activity in the task, so back cannot return to a signed-in
                    // screen.
                    mPref.clearUserPref("user_table");
                    mPref.clearUserPref("booking_table");
                    mPref.clearUserPref("search_table");
                    mPref.clearUserPref("session_table");
                    Config.moveTo(mActivity, Login.class);
                    mActivity.finishAffinity();
                } else {
                    AppLog.getInstance().printToast(mContext, "Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                pDialog.dismissWithAnimation();
                Log.e("error", t.toString());
                // Any transport failure, not only a lost connection, shows the connection-error
                // text.
                AppLog.getInstance().printToast(mContext, mContext.getResources().getString(R.string.ERROR_INTERNET_CONNECTION));
            }
        });
    }

    /**
     * Whitespace-only input counts as empty; the field is flagged and focused.
     */
    private boolean validate(TextView view) {
        if (view.getText().toString().trim().length() > 0) {
            return true;
        } else {
            view.setError("Please Fill This");
            view.requestFocus();
            return false;
        }
    }

    private boolean validateDate() {
        if (delivery_date != null) {
            return true;
        }
        mBinding.date.setError("Please select a date");
        AppLog.getInstance().printToast(mContext, "Please select a delivery date");
        return false;
    }
}
