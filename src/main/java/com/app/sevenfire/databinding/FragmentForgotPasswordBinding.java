/*
 * Holds the three views of the forgot-password layout and provides the static ways to obtain an
 * instance. An instance can come from inflating the layout, with or without a parent, or from
 * binding a view that already shows it. Overloads without a component fetch the default one and
 * delegate, so all real work happens in inflateInternal or the inherited bind, both keyed by
 * R.layout.fragment_forgot_password.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_forgot_password.
 */
public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final ImageView imgBack;

    /**
     * The concrete subclass passes a local field count of 0, since this layout has no included or
     * observed bindings.
     */
    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSend, EditText edtEmail, ImageView imgBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.edtEmail = edtEmail;
        this.imgBack = imgBack;
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root, LayoutInflater uses it for layout params, and attachToRoot decides
        // whether the new tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false attach mean the returned root is unattached, so the caller must
        // place getRoot() in a container.
        return ViewDataBinding.<FragmentForgotPasswordBinding>inflateInternal(inflater, R.layout.fragment_forgot_password, null, false, bindingComponent);
    }

    public static FragmentForgotPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentForgotPasswordBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast narrows the inherited ViewDataBinding result; the view passed must be the root
        // of this layout.
        return (FragmentForgotPasswordBinding)bind(bindingComponent, view, R.layout.fragment_forgot_password);
    }
}
