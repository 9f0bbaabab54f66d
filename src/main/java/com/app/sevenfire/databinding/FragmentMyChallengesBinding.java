/*
 * Exposes the views of fragment_my_challenges as typed final fields and offers static factories
 * that either inflate the layout or wrap a view that is already inflated. Every inflate and bind
 * overload ends in ViewDataBinding with this layout's resource id. When the caller gives no
 * component, DataBindingUtil's default one is filled in first. The concrete subclass then sets the
 * fields once, from the array of mapped views.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_my_challenges. challengesFrags hosts the nested my-
 * challenges graph.
 */
public abstract class FragmentMyChallengesBinding extends ViewDataBinding {
    /**
     * These TextViews are plain references to views found by id; nothing in this class sets their
     * text or listeners.
     */
    @NonNull
    public final TextView btnHistory;

    @NonNull
    public final TextView btnReceived;

    @NonNull
    public final TextView btnRequest;

    @NonNull
    public final TextView btnSent;

    @NonNull
    public final FragmentContainerView challengesFrags;

    /**
     * A binding wrapped around the view with id ivNoData rather than the view itself, so that
     * view's children are reached through its fields.
     */
    @NonNull
    public final NoDataFoundChallengeBinding ivNoData;

    @NonNull
    public final RecyclerView rvChallenges;

    /**
     * Nested binding of the included top bar; the subclass observes it as its only local field.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed fields; the subclass passes 1,
     * for topbar.
     */
    protected FragmentMyChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnHistory, TextView btnReceived, TextView btnRequest, TextView btnSent,
            FragmentContainerView challengesFrags, NoDataFoundChallengeBinding ivNoData,
            RecyclerView rvChallenges, LayoutTopBarBinding topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHistory = btnHistory;
        this.btnReceived = btnReceived;
        this.btnRequest = btnRequest;
        this.btnSent = btnSent;
        this.challengesFrags = challengesFrags;
        this.ivNoData = ivNoData;
        this.rvChallenges = rvChallenges;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set; the four-argument overload accepts
        // that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentMyChallengesBinding>inflateInternal(inflater, R.layout.fragment_my_challenges, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // getRoot() to a container.
        return ViewDataBinding.<FragmentMyChallengesBinding>inflateInternal(inflater, R.layout.fragment_my_challenges, null, false, bindingComponent);
    }

    public static FragmentMyChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyChallengesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The app-wide binder mapper picks the implementation class for this layout id, and the
        // cast relies on that mapping.
        return (FragmentMyChallengesBinding)bind(bindingComponent, view, R.layout.fragment_my_challenges);
    }
}
