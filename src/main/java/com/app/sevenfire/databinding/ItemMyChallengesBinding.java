/*
 * Gives typed access to the six views of the challenge list row: a main panel, a play image,
 * message and date texts, and edit and delete texts. A binding is built either by inflating the
 * layout or by attaching to a view already inflated from it. The overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent() and defer to siblings that hand the layout id to
 * ViewDataBinding, whose concrete subclass fills the final fields once.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.item_my_challenges. One sent or received challenge row.
 */
public abstract class ItemMyChallengesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvMessage;

    /**
     * Parameter order is alphabetical by field name and must match the order in which subclasses
     * pass the views.
     */
    protected ItemMyChallengesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPlay, RelativeLayout rlMain, TextView tvDate, TextView tvDelete, TextView
            tvEdit, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlay = ivPlay;
        this.rlMain = rlMain;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static ItemMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the parent only supplies layout parameters, so the caller must
        // still add the returned root.
        return ViewDataBinding.<ItemMyChallengesBinding>inflateInternal(inflater, R.layout.item_my_challenges, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMyChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMyChallengesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the row is inflated detached and without parent
        // layout parameters.
        return ViewDataBinding.<ItemMyChallengesBinding>inflateInternal(inflater, R.layout.item_my_challenges, null, false, bindingComponent);
    }

    public static ItemMyChallengesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyChallengesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from item_my_challenges, creating it if needed;
        // the cast relies on that layout.
        return (ItemMyChallengesBinding)bind(bindingComponent, view, R.layout.item_my_challenges);
    }
}
