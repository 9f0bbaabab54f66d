/*
 * Typed view holder for the layout_dashboard_item layout. It exposes six of the layout's views as
 * fields and offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_dashboard_item, and every bind overload
 * ends in ViewDataBinding.bind. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). LayoutDashboardItemBindingImpl finds the views in the
 * inflated tree and hands them in through the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.layout_dashboard_item.
 */
public abstract class LayoutDashboardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final LinearLayout rvUser;

    @NonNull
    public final TextView tvMemberCount;

    @NonNull
    public final TextView tvName;

    /**
     * Parameters come in alphabetical order of field name, and a subclass must pass them in that
     * order, because swapping two views of the same type still compiles. _localFieldCount is the
     * number of observable fields tracked, which is 0 for this layout.
     */
    protected LayoutDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStatus, CircleImageView ivUser, LinearLayout llCount, LinearLayout rvUser,
            TextView tvMemberCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
        this.ivUser = ivUser;
        this.llCount = llCount;
        this.rvUser = rvUser;
        this.tvMemberCount = tvMemberCount;
        this.tvName = tvName;
    }

    @NonNull
    public static LayoutDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout params and the row is not added to it,
        // which suits adapters that add rows themselves.
        return ViewDataBinding.<LayoutDashboardItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a parent.
        return ViewDataBinding.<LayoutDashboardItemBinding>inflateInternal(inflater, R.layout.layout_dashboard_item, null, false, bindingComponent);
    }

    public static LayoutDashboardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDashboardItemBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // layout_dashboard_item.
        return (LayoutDashboardItemBinding)bind(bindingComponent, view, R.layout.layout_dashboard_item);
    }
}
