/*
 * Declares the data binding holder for the challenge room screen: a RecyclerView list, a top bar
 * include, a no-data include and a separate no-records text view. The static inflate and bind
 * factories only choose the layout and a binding component, then defer to ViewDataBinding. A
 * concrete subclass maps the views and passes them into the protected constructor.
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
 * Typed holder for R.layout.fragment_challenge_room. ivNoData is a plain (non data-binding)
 * include, bound with NoDataFoundChallengeBinding.bind.
 */
public abstract class FragmentChallengeRoomBinding extends ViewDataBinding {
    /**
     * This holds a view binding wrapped around the included view, not a raw view.
     */
    @NonNull
    public final NoDataFoundChallengeBinding ivNoData;

    @NonNull
    public final RecyclerView rvList;

    /**
     * This is a nested data binding for the top bar. Its views are reached through its own fields.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * This is a plain TextView, separate from the ivNoData include.
     */
    @NonNull
    public final TextView tvNoRecodeFound;

    /**
     * Parameters follow field-name order (ivNoData, rvList, topbar, tvNoRecodeFound), and a
     * subclass's casts must match it.
     */
    protected FragmentChallengeRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoDataFoundChallengeBinding ivNoData, RecyclerView rvList, LayoutTopBarBinding topbar,
            TextView tvNoRecodeFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.rvList = rvList;
        this.topbar = topbar;
        this.tvNoRecodeFound = tvNoRecodeFound;
    }

    @NonNull
    public static FragmentChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the preferred overload. It supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_challenge_room, attaching it to root only when attachToRoot is true.
        // When it is false, root only provides layout params.
        return ViewDataBinding.<FragmentChallengeRoomBinding>inflateInternal(inflater, R.layout.fragment_challenge_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChallengeRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout params apply and the caller places the
        // root.
        return ViewDataBinding.<FragmentChallengeRoomBinding>inflateInternal(inflater, R.layout.fragment_challenge_room, null, false, bindingComponent);
    }

    public static FragmentChallengeRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChallengeRoomBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from fragment_challenge_room.
        return (FragmentChallengeRoomBinding)bind(bindingComponent, view, R.layout.fragment_challenge_room);
    }
}
