/*
 * Exposes the challenge listing layout's recycler view and two nested bindings, one for the empty
 * state and one for the toolbar. It also provides static inflate and bind entry points for
 * R.layout.fragment_listing_different_challeges. Overloads without a component fetch the default
 * component and delegate, so inflateInternal and the inherited bind do the actual work.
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
 * Typed holder for R.layout.fragment_listing_different_challeges.
 */
public abstract class FragmentListingDifferentChallegesBinding extends ViewDataBinding {
    /**
     * A nested binding wrapping the empty-state view, not a view itself.
     */
    @NonNull
    public final NoDataFoundChallengeBinding ivNoData;

    @NonNull
    public final RecyclerView rcyListingDifferntChallenge;

    /**
     * Binding of the included toolbar layout; the subclass keeps it invalidated and rebound
     * together with this one.
     */
    @NonNull
    public final ToolbarCommonBinding toptoolbar;

    /**
     * Only stores references; the subclass passes a local field count of 1, for the toolbar.
     */
    protected FragmentListingDifferentChallegesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoDataFoundChallengeBinding ivNoData, RecyclerView rcyListingDifferntChallenge,
            ToolbarCommonBinding toptoolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = ivNoData;
        this.rcyListingDifferntChallenge = rcyListingDifferntChallenge;
        this.toptoolbar = toptoolbar;
    }

    @NonNull
    public static FragmentListingDifferentChallegesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params, and attachToRoot controls whether the
        // tree is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListingDifferentChallegesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentListingDifferentChallegesBinding>inflateInternal(inflater, R.layout.fragment_listing_different_challeges, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentListingDifferentChallegesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentListingDifferentChallegesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false attach leave the tree unattached for the caller to place.
        return ViewDataBinding.<FragmentListingDifferentChallegesBinding>inflateInternal(inflater, R.layout.fragment_listing_different_challeges, null, false, bindingComponent);
    }

    public static FragmentListingDifferentChallegesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentListingDifferentChallegesBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Narrowing cast of the inherited result; the view must be this layout's root.
        return (FragmentListingDifferentChallegesBinding)bind(bindingComponent, view, R.layout.fragment_listing_different_challeges);
    }
}
