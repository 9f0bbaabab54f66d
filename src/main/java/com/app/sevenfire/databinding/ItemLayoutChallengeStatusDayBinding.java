/*
 * Gives typed access to the single status image of the challenge day layout, and builds bindings
 * either by inflating that layout or by attaching to a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their siblings, which
 * give the layout id to ViewDataBinding. ViewDataBinding creates the concrete subclass, whose
 * constructor fills ivChallengeStatus once.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.item_layout_challenge_status_day. One day of a challenge.
 */
public abstract class ItemLayoutChallengeStatusDayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivChallengeStatus;

    /**
     * Called only by subclasses, which supply the image after mapping the inflated tree;
     * _localFieldCount is passed straight to the base class.
     */
    protected ItemLayoutChallengeStatusDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivChallengeStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChallengeStatus = ivChallengeStatus;
    }

    @NonNull
    public static ItemLayoutChallengeStatusDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeStatusDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<ItemLayoutChallengeStatusDayBinding>inflateInternal(inflater, R.layout.item_layout_challenge_status_day, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutChallengeStatusDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeStatusDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the layout's root gets no parent-derived layout parameters.
        return ViewDataBinding.<ItemLayoutChallengeStatusDayBinding>inflateInternal(inflater, R.layout.item_layout_challenge_status_day, null, false, bindingComponent);
    }

    public static ItemLayoutChallengeStatusDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutChallengeStatusDayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for an existing view; the cast expects the view to come
        // from item_layout_challenge_status_day.
        return (ItemLayoutChallengeStatusDayBinding)bind(bindingComponent, view, R.layout.item_layout_challenge_status_day);
    }
}
