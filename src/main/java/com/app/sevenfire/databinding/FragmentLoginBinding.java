/*
 * Holds the login layout's input fields and tappable views as final fields and offers static
 * inflate and bind entry points for R.layout.fragment_login. Overloads without a component fetch
 * the default one and forward to those that take it, which end in inflateInternal or the inherited
 * bind.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnLogin;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtPassword;

    /**
     * A TextView, as are imgGoogle, tvForgotPassword and tvSignup; the subclass casts its mapped
     * slot to that type.
     */
    @NonNull
    public final TextView imgFacebook;

    @NonNull
    public final TextView imgGoogle;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvSignup;

    /**
     * Only stores references; the subclass passes 0 as the local field count, since nothing in
     * this layout is observed.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnLogin, EditText edtEmail, EditText edtPassword, TextView imgFacebook,
            TextView imgGoogle, TextView tvForgotPassword, TextView tvSignup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.tvForgotPassword = tvForgotPassword;
        this.tvSignup = tvSignup;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params, and attachToRoot decides whether the
        // tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Unattached inflation; the caller must add getRoot() to a container.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Narrowing cast of the inherited result; the view must be this layout's root.
        return (FragmentLoginBinding)bind(bindingComponent, view, R.layout.fragment_login);
    }
}
