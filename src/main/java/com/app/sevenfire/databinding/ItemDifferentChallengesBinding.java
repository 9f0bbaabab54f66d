/*
 * Holds typed references to the views of the item_different_challenges layout: two
 * AppCompatTextViews named tvDescription and tvMessage and a plain View named viewLine. It offers
 * static factories that inflate the layout or wrap an inflated view. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.item_different_challenges to ViewDataBinding. A subclass built for the layout supplies
 * the views through the protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

public abstract class ItemDifferentChallengesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Typed as plain View, so callers get only the View API for it, such as visibility and
     * background.
     */
    @NonNull
    public final View viewLine;

    /**
     * Stores each view in its public final field. _localFieldCount is how many observable fields
     * the base class tracks.
     */
    protected ItemDifferentChallengesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView tvDescription, AppCompatTextView tvMessage,
            View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
        this.tvMessage = tvMessage;
        this.viewLine = viewLine;
    }

    /**
     * root, when non-null, supplies layout parameters; attachToRoot true also adds the view to
     * root. The default component is used.
     */
    @NonNull
    public static ItemDifferentChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation of R.layout.item_different_challenges with the given component.
     */
    @NonNull
    @Deprecated
    public static ItemDifferentChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDifferentChallengesBinding>inflateInternal(inflater, R.layout.item_different_challenges, root, attachToRoot, bindingComponent);
    }

    /**
     * No parent and no attach, the same as root null and attachToRoot false in the overload below.
     */
    @NonNull
    public static ItemDifferentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDifferentChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemDifferentChallengesBinding>inflateInternal(inflater, R.layout.item_different_challenges, null, false, bindingComponent);
    }

    public static ItemDifferentChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the base bind returning the binding built for
     * R.layout.item_different_challenges.
     */
    @Deprecated
    public static ItemDifferentChallengesBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ItemDifferentChallengesBinding)bind(bindingComponent, view, R.layout.item_different_challenges);
    }
}
