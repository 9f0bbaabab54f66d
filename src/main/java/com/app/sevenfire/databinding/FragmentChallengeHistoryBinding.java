/*
 * Declares the data binding holder for the challenge history screen: a RecyclerView of past
 * challenges, a top bar include and a no-data include. topbar is a data binding that the
 * implementation observes and forwards calls to. The static factories only choose the layout and
 * binding component and defer to ViewDataBinding. FragmentChallengeHistoryBindingImpl supplies the
 * three fields through the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_challenge_history. ivNoData is a plain (non data-binding)
 * include, bound with NoDataFoundChallengeBinding.bind.
 */
public abstract class FragmentChallengeHistoryBinding extends ViewDataBinding {
    /**
     * The implementation passes null here when the ivNoData view is not found in the inflated
     * tree.
     */
    @NonNull
    public final NoDataFoundChallengeBinding ivNoData;

    @NonNull
    public final RecyclerView rvChallengeHistory;

    /**
     * This is a nested data binding for layout_top_bar, not a view. The implementation forwards
     * invalidation, pending checks, execution and the lifecycle owner to it.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * The implementation passes 1 as _localFieldCount, for topbar. The parameters follow
     * field-name order, which its casts must match.
     */
    protected FragmentChallengeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoDataFoundChallengeBinding ivNoData, RecyclerView rvChallengeHistory,
            LayoutTopBarBinding topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.rvChallengeHistory = rvChallengeHistory;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the preferred overload. It supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_challenge_history, attaching it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentChallengeHistoryBinding>inflateInternal(inflater, R.layout.fragment_challenge_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller must place getRoot().
        return ViewDataBinding.<FragmentChallengeHistoryBinding>inflateInternal(inflater, R.layout.fragment_challenge_history, null, false, bindingComponent);
    }

    public static FragmentChallengeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChallengeHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_challenge_history.
        return (FragmentChallengeHistoryBinding)bind(bindingComponent, view, R.layout.fragment_challenge_history);
    }
}
