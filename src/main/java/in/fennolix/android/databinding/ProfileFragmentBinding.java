/*
 * Declares typed view references and a bindable fragment variable for the profile_fragment layout,
 * plus static factories that inflate that layout or bind an existing view. Each factory ends in a
 * ViewDataBinding helper given R.layout.profile_fragment and casts the returned binding to this
 * type. The factory overloads without a component argument fill in DataBindingUtil's default
 * component, while the deprecated overloads take one explicitly. A concrete subclass passes every
 * view through the protected constructor, and each final field is set there once, so the
 * references stay fixed for the binding's life.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.fennolix.android.R;

/**
 * The 42 view fields are public and final, so callers can read the views directly once the binding
 * exists.
 */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView appNameImg;
    @NonNull
    public final TextView btnReferralCode;
    @NonNull
    public final RelativeLayout cardView2;
    @NonNull
    public final LinearLayout cardView3;
    @NonNull
    public final ImageView changeNo;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final ImageView closeEdit;
    @NonNull
    public final ImageView edtprofile;
    @NonNull
    public final EditText emailEditText;
    @NonNull
    public final CircleImageView female;
    @NonNull
    public final EditText fullNameEdt;
    @NonNull
    public final TextView fullNameEdt1;
    @NonNull
    public final TextInputLayout fullname;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final Button loginNow;
    @NonNull
    public final LinearLayout logout;
    @NonNull
    public final CircleImageView male;
    @NonNull
    public final TextView mobEditText;
    @NonNull
    public final RelativeLayout mobchangelayout;
    @NonNull
    public final TextView msg;
    @NonNull
    public final TextView msg1;
    @NonNull
    public final TextView msg2;
    /**
     * This view type comes from the app's views package, so the layout must hold that class at
     * no_internet_found_panel for the subclass's cast to succeed.
     */
    @NonNull
    public final in.fennolix.android.views.Internet_error_panel noInternetFoundPanel;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView referralcode;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final TextView test;
    @NonNull
    public final TextView test1;
    @NonNull
    public final TextView timeAgo;
    @NonNull
    public final TextView timeAgo1;
    @NonNull
    public final TextView timeAgo2;
    @NonNull
    public final TextView txtSignUp;
    @NonNull
    public final TextView txtUserCredit;
    @NonNull
    public final TextView txtUserReferral;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView type1;
    @NonNull
    public final TextView type2;
    @NonNull
    public final TextView userCredit;
    @NonNull
    public final TextView userReferral;
    @Bindable
    protected in.fennolix.android.fragments.ProfileFragment mCategory;

    /**
     * The view arguments arrive in the order the fields are declared and are stored as given.
     * _localFieldCount tells the superclass how many observable fields to track, and
     * ProfileFragmentBindingImpl passes 0.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView appNameImg
        , TextView btnReferralCode
        , RelativeLayout cardView2
        , LinearLayout cardView3
        , ImageView changeNo
        , TextView changePassword
        , ImageView closeEdit
        , ImageView edtprofile
        , EditText emailEditText
        , CircleImageView female
        , EditText fullNameEdt
        , TextView fullNameEdt1
        , TextInputLayout fullname
        , LinearLayout linearLayout2
        , LinearLayout loginLayout
        , Button loginNow
        , LinearLayout logout
        , CircleImageView male
        , TextView mobEditText
        , RelativeLayout mobchangelayout
        , TextView msg
        , TextView msg1
        , TextView msg2
        , in.fennolix.android.views.Internet_error_panel noInternetFoundPanel
        , LinearLayout profileLayout
        , ProgressBar progressBar
        , TextView referralcode
        , ScrollView scrollView
        , TextView submitBtn
        , TextView test
        , TextView test1
        , TextView timeAgo
        , TextView timeAgo1
        , TextView timeAgo2
        , TextView txtSignUp
        , TextView txtUserCredit
        , TextView txtUserReferral
        , TextView type
        , TextView type1
        , TextView type2
        , TextView userCredit
        , TextView userReferral
    ) {
        // Java requires the superclass constructor to run before the final fields below are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appNameImg = appNameImg;
        this.btnReferralCode = btnReferralCode;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.changeNo = changeNo;
        this.changePassword = changePassword;
        this.closeEdit = closeEdit;
        this.edtprofile = edtprofile;
        this.emailEditText = emailEditText;
        this.female = female;
        this.fullNameEdt = fullNameEdt;
        this.fullNameEdt1 = fullNameEdt1;
        this.fullname = fullname;
        this.linearLayout2 = linearLayout2;
        this.loginLayout = loginLayout;
        this.loginNow = loginNow;
        this.logout = logout;
        this.male = male;
        this.mobEditText = mobEditText;
        this.mobchangelayout = mobchangelayout;
        this.msg = msg;
        this.msg1 = msg1;
        this.msg2 = msg2;
        this.noInternetFoundPanel = noInternetFoundPanel;
        this.profileLayout = profileLayout;
        this.progressBar = progressBar;
        this.referralcode = referralcode;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
        this.test = test;
        this.test1 = test1;
        this.timeAgo = timeAgo;
        this.timeAgo1 = timeAgo1;
        this.timeAgo2 = timeAgo2;
        this.txtSignUp = txtSignUp;
        this.txtUserCredit = txtUserCredit;
        this.txtUserReferral = txtUserReferral;
        this.type = type;
        this.type1 = type1;
        this.type2 = type2;
        this.userCredit = userCredit;
        this.userReferral = userReferral;
    }
    /**
     * ProfileFragmentBindingImpl implements this by storing the value in mCategory and doing
     * nothing else.
     */
    public abstract void setCategory(@Nullable in.fennolix.android.fragments.ProfileFragment Category);
    @Nullable
    public in.fennolix.android.fragments.ProfileFragment getCategory() {
        return mCategory;
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.profile_fragment and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (ProfileFragmentBinding)ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false for attach matches the parentless overload above.
        return (ProfileFragmentBinding)ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }
    public static ProfileFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from profile_fragment, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the superclass returns the binding for profile_fragment. The
        // cast assumes the view came from that layout.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}
