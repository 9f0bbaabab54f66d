/*
 * Gives typed access to the member picker row's circular avatar, selection image and name text. It
 * creates bindings by inflating the layout or by attaching to an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to siblings that give the layout
 * id to ViewDataBinding, which builds the concrete subclass and sets the three final fields.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.item_select_member. One member to pick.
 */
public abstract class ItemSelectMemberBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final TextView tvName;

    /**
     * Subclasses must pass the views in this alphabetical field order, with the selection image
     * first.
     */
    protected ItemSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSelected, CircleImageView ivUser, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelected = ivSelected;
        this.ivUser = ivUser;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, the row stays detached, and root is used only for its layout
        // parameters.
        return ViewDataBinding.<ItemSelectMemberBinding>inflateInternal(inflater, R.layout.item_select_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent means the row's root gets no parent-derived layout parameters.
        return ViewDataBinding.<ItemSelectMemberBinding>inflateInternal(inflater, R.layout.item_select_member, null, false, bindingComponent);
    }

    public static ItemSelectMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSelectMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a view inflated from item_select_member, creating it if not yet
        // present; the cast relies on that layout.
        return (ItemSelectMemberBinding)bind(bindingComponent, view, R.layout.item_select_member);
    }
}
