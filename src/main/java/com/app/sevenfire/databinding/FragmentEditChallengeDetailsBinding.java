/*
 * Exposes the edit challenge details screen's views as public final fields: name, start and end
 * dates, description, information, the submit button and the included top bar as a nested binding.
 * The subclass supplies the references by position through the constructor. The static inflate and
 * bind methods create or attach an instance for fragment_edit_challenge_details, with
 * component-free overloads delegating to the default component.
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
 * Typed holder for R.layout.fragment_edit_challenge_details. Edits a sent challenge; the dates
 * are shown read-only.
 */
public abstract class FragmentEditChallengeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnSignup;

    @NonNull
    public final EditText edEndDate;

    @NonNull
    public final EditText edtDescription;

    @NonNull
    public final EditText edtInformation;

    @NonNull
    public final EditText edtName;

    @NonNull
    public final EditText edtStartDate;

    /**
     * The top bar is held as its own binding, so its views are reached through it.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    /**
     * Five EditText parameters sit next to each other; the subclass must pass slots in exactly
     * this order, or date and text fields would be swapped without a compile error.
     */
    protected FragmentEditChallengeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnSignup, EditText edEndDate, EditText edtDescription, EditText
            edtInformation, EditText edtName, EditText edtStartDate, LayoutTopBarBinding
            topbar) {
        // The subclass passes 1 here, the observer slot for the top bar.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSignup = btnSignup;
        this.edEndDate = edEndDate;
        this.edtDescription = edtDescription;
        this.edtInformation = edtInformation;
        this.edtName = edtName;
        this.edtStartDate = edtStartDate;
        this.topbar = topbar;
    }

    @NonNull
    public static FragmentEditChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_edit_challenge_details under root; with attachToRoot false, root only
        // supplies layout params.
        return ViewDataBinding.<FragmentEditChallengeDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_challenge_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentEditChallengeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // The parent is null and nothing is attached, so the caller receives a detached root.
        return ViewDataBinding.<FragmentEditChallengeDetailsBinding>inflateInternal(inflater, R.layout.fragment_edit_challenge_details, null, false, bindingComponent);
    }

    public static FragmentEditChallengeDetailsBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditChallengeDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of fragment_edit_challenge_details.
        return (FragmentEditChallengeDetailsBinding)bind(bindingComponent, view, R.layout.fragment_edit_challenge_details);
    }
}
