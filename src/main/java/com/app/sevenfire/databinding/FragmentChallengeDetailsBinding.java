/*
 * Declares the data binding holder for the challenge-details form. It holds name, start date, end
 * date and description fields, a submit button and an included top bar. The static factories only
 * choose the layout and binding component and defer to ViewDataBinding.
 * FragmentChallengeDetailsBindingImpl maps the views and passes them to the protected constructor.
 * topbar is itself a binding, so the top bar's views are reached through it.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;

/**
 * Typed holder for R.layout.fragment_challenge_details. Step one of creating a challenge: name,
 * dates and description.
 */
public abstract class FragmentChallengeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final EditText edEndDate;

    @NonNull
    public final EditText edtDescription;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtStartDate;

    /**
     * This field holds a nested binding, not a view. The implementation keeps it in step with
     * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * _localFieldCount counts observed slots, and the implementation passes 1, for topbar. The
     * view parameters are in field-name order, and the implementation's casts must follow it.
     */
    protected FragmentChallengeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSignup, EditText edEndDate, EditText edtDescription, EditText
            edtName, EditText edtStartDate, LayoutTopBarBinding topbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignup = btnSignup;
        this.edEndDate = edEndDate;
        this.edtDescription = edtDescription;
        this.edtName = edtName;
        this.edtStartDate = edtStartDate;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the non-deprecated entry point. It supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_challenge_details, attaching it to root only when attachToRoot is
        // true. When it is false, root only provides layout params.
        return ViewDataBinding.<FragmentChallengeDetailsBinding>inflateInternal(inflater, R.layout.fragment_challenge_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With no parent, no parent layout params are applied to the root.
        return ViewDataBinding.<FragmentChallengeDetailsBinding>inflateInternal(inflater, R.layout.fragment_challenge_details, null, false, bindingComponent);
    }

    public static FragmentChallengeDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChallengeDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from fragment_challenge_details.
        return (FragmentChallengeDetailsBinding)bind(bindingComponent, view, R.layout.fragment_challenge_details);
    }
}
