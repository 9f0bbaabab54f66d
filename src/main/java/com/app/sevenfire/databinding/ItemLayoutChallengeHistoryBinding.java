/*
 * Typed holder for a swipeable challenge-history row: the root SwipeRevealLayout, a delete panel,
 * the history row itself, a status icon and three text views. The protected constructor stores the
 * objects that the subclass cast from its bindings array, and the static inflate and bind
 * overloads resolve through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is passed.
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
import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Typed holder for R.layout.item_layout_challenge_history. The root swipeLayout reveals
 * deleteLayout behind llHistory.
 */
public abstract class ItemLayoutChallengeHistoryBinding extends ViewDataBinding {
    /**
     * The panel exposed when the row is swiped.
     */
    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final ImageView ivStatus;

    /**
     * The foreground row that the swipe moves aside.
     */
    @NonNull
    public final LinearLayout llHistory;

    /**
     * The layout's root view, so the root is reachable directly under this name.
     */
    @NonNull
    public final SwipeRevealLayout swipeLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvStatusMessage;

    /**
     * Stores each argument in its public final field, and _localFieldCount goes to the base class.
     */
    protected ItemLayoutChallengeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout deleteLayout, ImageView ivStatus, LinearLayout llHistory, SwipeRevealLayout
            swipeLayout, TextView tvDate, TextView tvMessage, TextView tvStatusMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteLayout = deleteLayout;
        this.ivStatus = ivStatus;
        this.llHistory = llHistory;
        this.swipeLayout = swipeLayout;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvStatusMessage = tvStatusMessage;
    }

    @NonNull
    public static ItemLayoutChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters; a list adapter normally
        // inflates rows this way.
        return ViewDataBinding.<ItemLayoutChallengeHistoryBinding>inflateInternal(inflater, R.layout.item_layout_challenge_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLayoutChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLayoutChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false inflate the row detached.
        return ViewDataBinding.<ItemLayoutChallengeHistoryBinding>inflateInternal(inflater, R.layout.item_layout_challenge_history, null, false, bindingComponent);
    }

    public static ItemLayoutChallengeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLayoutChallengeHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from item_layout_challenge_history.
        return (ItemLayoutChallengeHistoryBinding)bind(bindingComponent, view, R.layout.item_layout_challenge_history);
    }
}
