/*
 * Typed holder for the fragment_setting views: two LinearLayout rows, a SwitchCompat, a plain View
 * and the nested binding of an included layout_top_bar. The protected constructor keeps the
 * objects that its subclass cast from the bindings array. The static inflate and bind overloads
 * resolve through ViewDataBinding with this layout id, using DataBindingUtil's default component
 * where none is given.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_setting.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lnrChangePassword;

    @NonNull
    public final LinearLayout lnrDeleteAccount;

    @NonNull
    public final SwitchCompat swOnOff;

    /**
     * Nested binding of the include; it is a LayoutTopBarBinding, unlike the ToolbarCommonBinding
     * held by FragmentSelectMemberBinding.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View view;

    /**
     * Assigns the arguments to the public final fields in order, and _localFieldCount goes to the
     * base class.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout lnrChangePassword, LinearLayout lnrDeleteAccount, SwitchCompat swOnOff,
            LayoutTopBarBinding topbar, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lnrChangePassword = lnrChangePassword;
        this.lnrDeleteAccount = lnrDeleteAccount;
        this.swOnOff = swOnOff;
        this.topbar = topbar;
        this.view = view;
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates the view detached, with a null parent.
        return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, bindingComponent);
    }

    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_setting.
        return (FragmentSettingBinding)bind(bindingComponent, view, R.layout.fragment_setting);
    }
}
