/*
 * Declares the typed holder for the landing screen's views: a drawer, the fragment host inside it
 * and the navigation menu. The static inflate and bind factories only choose the layout and a
 * binding component, then hand off to ViewDataBinding. ActivityLandingBindingImpl, the concrete
 * subclass, passes the three views into the protected constructor. The fields are final and set
 * once there, so a holder always refers to the views of the single tree it was built from.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.app.sevenfire.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Typed holder for R.layout.activity_landing.
 */
public abstract class ActivityLandingBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FragmentContainerView navHostFragment2;

    @NonNull
    public final NavigationView navigationView;

    /**
     * _localFieldCount is the number of observable slots the subclass watches.
     * ActivityLandingBindingImpl passes 0 because it observes nothing.
     */
    protected ActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout, FragmentContainerView navHostFragment2,
            NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navHostFragment2 = navHostFragment2;
        this.navigationView = navigationView;
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the overload to call. It supplies DataBindingUtil's default component, so any
        // app-wide binding component applies, and defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_landing, attaching it to root only when attachToRoot
        // is true, and returns the binding created for the new tree, typed through the generic
        // argument.
        return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null root and false, so the tree has no parent. The caller must place getRoot()
        // itself, for example as an activity's content view.
        return ViewDataBinding.<ActivityLandingBinding>inflateInternal(inflater, R.layout.activity_landing, null, false, bindingComponent);
    }

    public static ActivityLandingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLandingBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Reuses a view that is already inflated. The cast only holds if the view came from
        // activity_landing, because the layout id decides which binding class is created.
        return (ActivityLandingBinding)bind(bindingComponent, view, R.layout.activity_landing);
    }
}
