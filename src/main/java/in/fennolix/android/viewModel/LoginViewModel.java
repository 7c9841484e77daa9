/*
 * Backs a login form through data binding: phone and password live in a model object, and each
 * setter notifies its generated binding id so bound views refresh. On a login click the phone is
 * checked before the password. The first failing check writes the shared error text and only the
 * error property is notified, while passing both clears the error and publishes the success toast.
 */
package in.fennolix.android.viewModel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import in.fennolix.android.BR;
import in.fennolix.android.mvvm_model.Login_Register_Model;

public class LoginViewModel extends BaseObservable {

    /**
     * Set as the toast message when login input is valid.
     */
    private String successMessage = "1";
    /**
     * Shared by both validators and reset only on a successful login, so it keeps the last
     * failure's text until then.
     */
    private String errorMessage = null;


    public String getToastMessage() {
        return toastMessage;
    }

    // notifyPropertyChanged takes the generated binding field ids from BR
    private void setToastMessage(String toastMessage) {
        this.toastMessage = toastMessage;
        notifyPropertyChanged(BR.toastMessage);
    }

    @Bindable
    private String toastMessage = null;


    private Login_Register_Model user;

    /**
     * One model instance holds the form input for this view model's lifetime.
     */
    public LoginViewModel() {
        this.user = new Login_Register_Model();
    }


    public void setUserPhone(String phone) {
        user.setPhone(phone);
        notifyPropertyChanged(BR.userPhone);
    }

    @Bindable
    public String getUserPhone() {
        return user.getPhone();
    }

    @Bindable
    public String getError() {

        return this.errorMessage;
    }

    @Bindable
    public String getUserPassword() {
        return user.getPassword();
    }

    public void setUserPassword(String userPassword) {
        user.setPassword(userPassword);
        notifyPropertyChanged(BR.userPassword);
    }

    public void onLoginClicked() {

        // The else-if chain means a bad phone hides any password error until the phone passes.
        if (!isInputPhoneValid()) {
            notifyPropertyChanged(BR.error);
        } else if (!isInputPasswordValid()) {
            notifyPropertyChanged(BR.error);
        } else {
            // On success the error is cleared and the toast message is set to the success message.
            errorMessage = null;
            notifyPropertyChanged(BR.error);
            setToastMessage(successMessage);
        }
    }

    //Validates the input data
    public boolean isInputPhoneValid() {
        if (TextUtils.isEmpty(getUserPhone())) {
            errorMessage = "Please enter phone no";
            return false;
        } else if (getUserPhone().length() < 10) {
            errorMessage = "Phone no is not valid";
            return false;
        } else {
            return true;
        }
    }

    //Validates the input data
    public boolean isInputPasswordValid() {
        if (TextUtils.isEmpty(getUserPassword())) {
            errorMessage = "Please enter password";
            return false;
        } else if (getUserPassword().length() < 7) {
            errorMessage = "Password should be atleast 7 characters";
            return false;
        } else {
            return true;
        }
    }

}
