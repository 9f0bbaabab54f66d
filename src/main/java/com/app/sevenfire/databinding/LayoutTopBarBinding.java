/*
 * Typed view holder for the layout_top_bar layout. It exposes ten of the layout's views as fields:
 * the app bar, the title, several icons and a notification view with its count text. The inflate
 * and bind overloads work like those of the dashboard item binding, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_top_bar. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views through the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed holder for R.layout.layout_top_bar.
 */
public abstract class LayoutTopBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEdit;

    /**
     * This field is a LinearLayout, not an ImageView, and the left image itself is ivLeftImg. Code
     * that treats it as an image will not compile.
     */
    @NonNull
    public final LinearLayout ivLeft;

    @NonNull
    public final ImageView ivLeftImg;

    @NonNull
    public final ImageView ivPlus;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final ImageView ivSideMenu;

    @NonNull
    public final RelativeLayout relNotificationView;

    /**
     * The layout's AppBarLayout, from the Material components library.
     */
    @NonNull
    public final AppBarLayout topBar;

    @NonNull
    public final TextView tvNotificationCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in alphabetical order of field name, and a subclass must keep that order.
     * Eight of the ten are ImageViews or TextViews, so swapping two of the same type compiles but
     * wires the wrong view.
     */
    protected LayoutTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivEdit, LinearLayout ivLeft, ImageView ivLeftImg, ImageView ivPlus,
            ImageView ivRight, ImageView ivSideMenu, RelativeLayout relNotificationView,
            AppBarLayout topBar, TextView tvNotificationCount, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEdit = ivEdit;
        this.ivLeft = ivLeft;
        this.ivLeftImg = ivLeftImg;
        this.ivPlus = ivPlus;
        this.ivRight = ivRight;
        this.ivSideMenu = ivSideMenu;
        this.relNotificationView = relNotificationView;
        this.topBar = topBar;
        this.tvNotificationCount = tvNotificationCount;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, and the bar is not added
        // to it.
        return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root has no parent layout params.
        return ViewDataBinding.<LayoutTopBarBinding>inflateInternal(inflater, R.layout.layout_top_bar, null, false, bindingComponent);
    }

    public static LayoutTopBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTopBarBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_top_bar.
        return (LayoutTopBarBinding)bind(bindingComponent, view, R.layout.layout_top_bar);
    }
}
