/*
 * Exposes the change password screen's views as public final fields: three password inputs, two
 * text input layouts, the submit button and the included common toolbar as a nested binding. The
 * subclass supplies the references through the constructor. The static inflate and bind methods
 * create or attach an instance for fragment_change_password, with component-free overloads
 * delegating to the default component.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed holder for R.layout.fragment_change_password.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final EditText edtConfirm;

    @NonNull
    public final EditText edtNewPassword;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final TextInputLayout tlPassword;

    @NonNull
    public final TextInputLayout tlpass;

    /**
     * This screen names its nested toolbar toptoolbar rather than topbar, so code written for the
     * challenge screens cannot reach it under that name.
     */
    @NonNull
    public final ToolbarCommonBinding toptoolbar;

    /**
     * The subclass passes its array slots in exactly this order; two TextInputLayout and three
     * EditText parameters sit side by side, so a swap would compile and bind the wrong view.
     */
    protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSignup, EditText edtConfirm, EditText edtNewPassword,
            EditText edtPassword, TextInputLayout tlPassword, TextInputLayout tlpass,
            ToolbarCommonBinding toptoolbar) {
        // _localFieldCount is 1 from the subclass, one observer slot for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignup = btnSignup;
        this.edtConfirm = edtConfirm;
        this.edtNewPassword = edtNewPassword;
        this.edtPassword = edtPassword;
        this.tlPassword = tlPassword;
        this.tlpass = tlpass;
        this.toptoolbar = toptoolbar;
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_change_password under root; with attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the new root is returned detached.
        return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, bindingComponent);
    }

    public static FragmentChangePasswordBinding bind(@NonNull View view) {
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChangePasswordBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of fragment_change_password.
        return (FragmentChangePasswordBinding)bind(bindingComponent, view, R.layout.fragment_change_password);
    }
}
