/*
 * Typed holder for the fragment_select_member views: a button, a text input, a RecyclerView, an
 * empty-state TextView and the nested binding of the included toolbar. The protected constructor
 * stores the objects that the subclass cast out of its bindings array. The static inflate and bind
 * overloads resolve through ViewDataBinding with this layout id, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_select_member. Step two of creating a challenge: picking
 * members.
 */
public abstract class FragmentSelectMemberBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final EditText edtUserName;

    @NonNull
    public final RecyclerView rvMember;

    /**
     * This is a binding, not a View: the toolbar's own views are reached through it, and the
     * subclass registers it as a contained binding.
     */
    @NonNull
    public final ToolbarCommonBinding topbar;

    @NonNull
    public final TextView tvNoData;

    /**
     * Assigns the arguments to the matching public final fields, and _localFieldCount goes to the
     * base class.
     */
    protected FragmentSelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnNext, EditText edtUserName, RecyclerView rvMember,
            ToolbarCommonBinding topbar, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.edtUserName = edtUserName;
        this.rvMember = rvMember;
        this.topbar = topbar;
        this.tvNoData = tvNoData;
    }

    @NonNull
    public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return ViewDataBinding.<FragmentSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_select_member, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null parent and false inflate the view detached.
        return ViewDataBinding.<FragmentSelectMemberBinding>inflateInternal(inflater, R.layout.fragment_select_member, null, false, bindingComponent);
    }

    public static FragmentSelectMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectMemberBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_select_member.
        return (FragmentSelectMemberBinding)bind(bindingComponent, view, R.layout.fragment_select_member);
    }
}
