/*
 * Holds typed references to every view of the fragment_signup layout: the name, email, password
 * and confirm inputs with their TextInputLayout wrappers and labels, a checkbox with its texts,
 * the signup button and a login text. It also offers static factories that inflate that layout or
 * wrap a view already inflated from it. Overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_signup to ViewDataBinding. FragmentSignupBindingImpl finds each view and hands
 * it to the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSignupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final EditText edtConfirm;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final CheckBox imgeCheck;

    /**
     * Root of the layout: FragmentSignupBindingImpl fills it from slot 0 of its mapped bindings,
     * the slot that holds the root view, so it has no separate private root field.
     */
    @NonNull
    public final RelativeLayout rlSignup;

    @NonNull
    public final TextInputLayout tlConfirm;

    @NonNull
    public final TextInputLayout tlEmail;

    @NonNull
    public final TextInputLayout tlName;

    @NonNull
    public final TextInputLayout tlPassword;

    @NonNull
    public final TextView tvCheckEnable;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvPassword;

    @NonNull
    public final TextView tvTNC;

    /**
     * Stores each view argument in the public final field of the same name, so callers reach views
     * directly without lookups. _localFieldCount tells the base class how many observable fields
     * to track, and the subclass passes 0.
     */
    protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomView, AppCompatButton btnSignup, EditText edtConfirm, EditText edtEmail,
            EditText edtName, EditText edtPassword, CheckBox imgeCheck, RelativeLayout rlSignup,
            TextInputLayout tlConfirm, TextInputLayout tlEmail, TextInputLayout tlName,
            TextInputLayout tlPassword, TextView tvCheckEnable, AppCompatTextView tvConfirm,
            AppCompatTextView tvEmail, TextView tvHeader, TextView tvLogin, AppCompatTextView tvName,
            AppCompatTextView tvPassword, TextView tvTNC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.btnSignup = btnSignup;
        this.edtConfirm = edtConfirm;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.edtPassword = edtPassword;
        this.imgeCheck = imgeCheck;
        this.rlSignup = rlSignup;
        this.tlConfirm = tlConfirm;
        this.tlEmail = tlEmail;
        this.tlName = tlName;
        this.tlPassword = tlPassword;
        this.tvCheckEnable = tvCheckEnable;
        this.tvConfirm = tvConfirm;
        this.tvEmail = tvEmail;
        this.tvHeader = tvHeader;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvPassword = tvPassword;
        this.tvTNC = tvTNC;
    }

    /**
     * When root is non-null it supplies layout parameters for the inflated view, and attachToRoot
     * true also adds the view to root, as LayoutInflater does. The call then goes on through the
     * overload that takes a component.
     */
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation: inflateInternal inflates R.layout.fragment_signup and returns the
     * binding for it, typed by the explicit type argument.
     */
    @NonNull
    @Deprecated
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and no attach, which is the same as root null and attachToRoot false
     * in the overload below.
     */
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, R.layout.fragment_signup, null, false, bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from fragment_signup, using the default binding
     * component.
     */
    public static FragmentSignupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the base bind returning the binding built for the layout id passed
        // in.
        return (FragmentSignupBinding)bind(bindingComponent, view, R.layout.fragment_signup);
    }
}
