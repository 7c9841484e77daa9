package in.fennolix.android.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import in.fennolix.android.callback.OtpListener;

/**
 * Entry field for the sign-up OTP (five digits, as the screens generate it). When the last digit
 * is typed the listener gets the whole code; wrongOTP marks a rejected code, setOTP shows a code
 * read from the SMS.
 */
public class OtpView extends AppCompatEditText {
    private static final int OTP_LENGTH = 5;

    private OtpListener listener;

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        setGravity(Gravity.CENTER);
    }

    public void setListener(OtpListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before listener is assigned.
        if (listener != null && text.length() == OTP_LENGTH) {
            listener.onOtpEntered(text.toString());
        }
    }

    /**
     * Flags the code as wrong and selects it, so typing again replaces it.
     */
    public void wrongOTP() {
        setError("Wrong OTP");
        selectAll();
    }

    /**
     * Shows a code the screen has already checked; the listener is not called for it.
     */
    public void setOTP(String otp) {
        OtpListener current = listener;
        listener = null;
        setText(otp);
        listener = current;
    }
}
