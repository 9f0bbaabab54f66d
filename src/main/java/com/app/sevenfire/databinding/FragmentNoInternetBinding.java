/*
 * Wraps the fragment_no_internet layout, which has no views exposed by id, so the binding offers
 * only the root through getRoot(). The static inflate and bind overloads add DataBindingUtil's
 * default component when the caller passes none. They resolve everything through this layout's
 * resource id.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_no_internet.
 */
public abstract class FragmentNoInternetBinding extends ViewDataBinding {
    /**
     * Takes no view parameters, since the layout exposes none; the subclass passes a local field
     * count of 0.
     */
    protected FragmentNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root, if given, only supplies layout params for the inflated
        // root.
        return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, the caller must attach getRoot() itself.
        return ViewDataBinding.<FragmentNoInternetBinding>inflateInternal(inflater, R.layout.fragment_no_internet, null, false, bindingComponent);
    }

    public static FragmentNoInternetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNoInternetBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the implementation for this layout id through the binder mapper and casts it to
        // this type.
        return (FragmentNoInternetBinding)bind(bindingComponent, view, R.layout.fragment_no_internet);
    }
}
