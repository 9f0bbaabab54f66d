/*
 * Gives typed access to the five views of the notification row layout: a swipe-reveal container,
 * its delete panel, the main panel, and the message and date texts. Bindings come from inflating
 * the layout or from attaching to an existing view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to siblings that pass the layout id to ViewDataBinding.
 * ViewDataBinding builds the concrete subclass and fills the final fields through the protected
 * constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Typed holder for R.layout.item_layout_notification.
 */
public abstract class ItemLayoutNotificationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final LinearLayout llMain;

    /**
     * This SwipeRevealLayout is the layout's root view itself rather than a child, as the concrete
     * class shows by taking it from slot 0.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    /**
     * Parameters run alphabetically by field name, and subclasses must pass the views in exactly
     * that order.
     */
    protected ItemLayoutNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout deleteLayout, LinearLayout llMain, SwipeRevealLayout swipeLayout,
            TextView tvDate, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteLayout;
        this.llMain = llMain;
        this.swipeLayout = swipeLayout;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // view.
        return ViewDataBinding.<ItemLayoutNotificationBinding>inflateInternal(inflater, R.layout.item_layout_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent, so no layout parameters are resolved for the root.
        return ViewDataBinding.<ItemLayoutNotificationBinding>inflateInternal(inflater, R.layout.item_layout_notification, null, false, bindingComponent);
    }

    public static ItemLayoutNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutNotificationBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from item_layout_notification; the cast
        // relies on that.
        return (ItemLayoutNotificationBinding)bind(bindingComponent, view, R.layout.item_layout_notification);
    }
}
