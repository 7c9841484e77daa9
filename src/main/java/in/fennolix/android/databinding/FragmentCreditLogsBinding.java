/*
 * Exposes typed, final references to the thirteen views of the fragment_credit_logs layout and one
 * bindable variable typed as CreditLogFragment, built on the data binding runtime in
 * ViewDataBinding. Static inflate and bind factories give the layout id to the runtime. The
 * runtime builds a subclass that locates each view and passes them to the protected constructor in
 * field order. The views are fixed after construction; the category variable is read via
 * getCategory and written only through the subclass's setCategory.
 */
package in.fennolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.fennolix.android.R;
import in.fennolix.android.fragments.CreditLogFragment;
import in.fennolix.android.views.Internet_error_panel;

public abstract class FragmentCreditLogsBinding extends ViewDataBinding {
    /**
     * Each view field is final and non-null, assigned once in the constructor.
     */
    @NonNull
    public final LinearLayout loginLayout;
    @NonNull
    public final Button loginNow;
    @NonNull
    public final TextView message;
    @NonNull
    public final Internet_error_panel noInternetFoundPanel;
    @NonNull
    public final LinearLayout parentPanel;
    /**
     * There are two separate progress bars, progress and progressBar, each tied to its own view
     * id.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView rewardsRv;
    @NonNull
    public final TextView rewardsTv;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView termsConditions;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView txtSignUp;
    /**
     * Null until setCategory is called.
     */
    @Bindable
    protected CreditLogFragment mCategory;

    /**
     * Parameters arrive in field order. Many share a type, so a swapped argument would compile yet
     * wire the wrong view.
     */
    protected FragmentCreditLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout loginLayout, Button loginNow, TextView message,
            Internet_error_panel noInternetFoundPanel, LinearLayout parentPanel,
            ProgressBar progress, ProgressBar progressBar, RecyclerView rewardsRv, TextView rewardsTv,
            NestedScrollView scrollView, TextView termsConditions, TextView textview,
            TextView txtSignUp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginLayout = loginLayout;
        this.loginNow = loginNow;
        this.message = message;
        this.noInternetFoundPanel = noInternetFoundPanel;
        this.parentPanel = parentPanel;
        this.progress = progress;
        this.progressBar = progressBar;
        this.rewardsRv = rewardsRv;
        this.rewardsTv = rewardsTv;
        this.scrollView = scrollView;
        this.termsConditions = termsConditions;
        this.textview = textview;
        this.txtSignUp = txtSignUp;
    }

    /**
     * Supplied by the subclass, which decides whether a new value also causes a rebind.
     */
    public abstract void setCategory(@Nullable CreditLogFragment category);

    @Nullable
    public CreditLogFragment getCategory() {
        return mCategory;
    }

    /**
     * Uses the default binding component from DataBindingUtil and forwards to the overload that
     * takes one.
     */
    @NonNull
    public static FragmentCreditLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentCreditLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // Inflates R.layout.fragment_credit_logs. Parent gives layout parameters, and the root is
        // added to it only when attachToParent is true.
        return ViewDataBinding.<FragmentCreditLogsBinding>inflateInternal(inflater, R.layout.fragment_credit_logs, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentCreditLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentCreditLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attaching, so the caller must place the returned root into a hierarchy.
        return ViewDataBinding.<FragmentCreditLogsBinding>inflateInternal(inflater, R.layout.fragment_credit_logs, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_credit_logs, using the default component.
     */
    public static FragmentCreditLogsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static FragmentCreditLogsBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the runtime's binding for fragment_credit_logs to this type.
        return (FragmentCreditLogsBinding)bind(component, view, R.layout.fragment_credit_logs);
    }
}
