/*
 * Gives typed access to the single star image of the star item layout, and builds bindings by
 * inflating that layout or by attaching to a view already inflated from it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to their siblings. Those siblings give the
 * layout id to ViewDataBinding to create the concrete subclass.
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
 * Typed holder for R.layout.item_star. One star of a day.
 */
public abstract class ItemStarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivStar;

    /**
     * Subclasses supply the star image after mapping; the field is final and set only here.
     */
    protected ItemStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivStar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStar = ivStar;
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only lends layout parameters, and the caller adds the
        // view.
        return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates detached with no parent, so no layout parameters are resolved for the root.
        return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, null, false, bindingComponent);
    }

    public static ItemStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from item_star, creating one if needed; the cast
        // relies on that layout.
        return (ItemStarBinding)bind(bindingComponent, view, R.layout.item_star);
    }
}
