/*
 * Exposes the single VideoView of the fragment_splash layout and offers static factories that
 * inflate that layout or wrap a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_splash to ViewDataBinding. FragmentSplashBindingImpl finds the VideoView and
 * passes it to the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

public abstract class FragmentSplashBinding extends ViewDataBinding {
    /**
     * The only view this binding exposes; its type is VideoView.
     */
    @NonNull
    public final VideoView ivLogo;

    /**
     * _localFieldCount is how many observable fields the base class tracks; the subclass passes 0.
     */
    protected FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            VideoView ivLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation of R.layout.fragment_splash with the given component, attaching to
     * root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attach, the same as root null and attachToRoot false below.
     */
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, bindingComponent);
    }

    public static FragmentSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning the binding built for R.layout.fragment_splash.
     */
    @Deprecated
    public static FragmentSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentSplashBinding)bind(bindingComponent, view, R.layout.fragment_splash);
    }
}
