/*
 * Exposes the views of fragment_notification, a RecyclerView, a TextView and an included toolbar
 * binding, along with static inflate and bind factories for the layout. Factories without a
 * component argument supply DataBindingUtil's default component. They then route to
 * ViewDataBinding with this layout's id.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_notification.
 */
public abstract class FragmentNotificationBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvNotification;

    /**
     * A ToolbarCommonBinding for the included toolbar_common layout, not a View; its views are
     * reached through its own fields.
     */
    @NonNull
    public final ToolbarCommonBinding topbar;

    @NonNull
    public final TextView tvNoData;

    /**
     * The subclass passes 1 as _localFieldCount so it can observe topbar.
     */
    protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvNotification, ToolbarCommonBinding topbar, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotification = rvNotification;
        this.topbar = topbar;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null; the four-argument overload passes it on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Null parent and no attach, so the caller must add getRoot() to a container.
        return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, bindingComponent);
    }

    public static FragmentNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNotificationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The binder mapper chooses the implementation for this layout id, and the cast relies on
        // it.
        return (FragmentNotificationBinding)bind(bindingComponent, view, R.layout.fragment_notification);
    }
}
