/*
 * Exposes the views of the edit-profile layout as final fields and offers static factories that
 * either inflate that layout or attach to a view that already shows it. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to the matching overload that takes one. As a result, the layout id appears in exactly three
 * places, which must agree. The constructor only stores the view references handed to it by the
 * concrete subclass, which takes them from its mapped view array.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.fragment_edit_profile.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final ImageView ivCoverPic;

    @NonNull
    public final ImageView ivCoverPicEdit;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final ImageView ivUserPicEdit;

    /**
     * Holds the binding object of the included toolbar layout, not a View, so callers reach the
     * toolbar's own views through it.
     */
    @NonNull
    public final ToolbarCommonBinding topbar;

    /**
     * _localFieldCount tells the parent how many observed slots to reserve; the concrete subclass
     * passes 1 here, for the included toolbar.
     */
    protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSignup, EditText edtEmail, EditText edtName, ImageView ivCoverPic,
            ImageView ivCoverPicEdit, CircleImageView ivUser, ImageView ivUserPicEdit,
            ToolbarCommonBinding topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignup = btnSignup;
        this.edtEmail = edtEmail;
        this.edtName = edtName;
        this.ivCoverPic = ivCoverPic;
        this.ivCoverPicEdit = ivCoverPicEdit;
        this.ivUser = ivUser;
        this.ivUserPicEdit = ivUserPicEdit;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, LayoutInflater uses it for layout params, and attachToRoot
        // decides whether the new tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the tree is inflated detached and without parent
        // layout params; the caller must add getRoot() to a container itself.
        return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, bindingComponent);
    }

    public static FragmentEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditProfileBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The inherited bind returns the base ViewDataBinding, so the cast narrows it; the view
        // passed must be the root of this layout.
        return (FragmentEditProfileBinding)bind(bindingComponent, view, R.layout.fragment_edit_profile);
    }
}
