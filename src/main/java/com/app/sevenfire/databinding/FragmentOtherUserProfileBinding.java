/*
 * Holds typed references to the views of fragment_other_user_profile and provides static inflate
 * and bind factories. These views include a CircularProgressBar from the app's own package, image
 * views, RelativeLayout rows, a ScrollView, many TextViews and an included toolbar binding.
 * Overloads that take no component fill in DataBindingUtil's default one and forward. All
 * inflation reaches ViewDataBinding.inflateInternal with this layout id, while bind wraps a view
 * inflated elsewhere.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.fragment_other_user_profile.
 */
public abstract class FragmentOtherUserProfileBinding extends ViewDataBinding {
    /**
     * Typed as the app's CircularProgressBar, so callers use that class's members through this
     * field.
     */
    @NonNull
    public final CircularProgressBar ProgressBar;

    @NonNull
    public final ImageView ivCoverPic;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivPause;

    /**
     * CircleImageView extends ImageView, so ImageView methods apply.
     */
    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final RelativeLayout relAssigned;

    @NonNull
    public final RelativeLayout relBlessing;

    @NonNull
    public final RelativeLayout relFinished;

    @NonNull
    public final RelativeLayout relMissed;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A ToolbarCommonBinding for the included toolbar, not a View; its views are reached through
     * its own fields.
     */
    @NonNull
    public final ToolbarCommonBinding topbar;

    @NonNull
    public final TextView tvAssinged;

    @NonNull
    public final TextView tvCommentMsg;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final TextView tvMissed;

    @NonNull
    public final TextView tvNoStatus;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusHeader;

    @NonNull
    public final TextView tvTimer;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVoice;

    /**
     * Parameters run alphabetically by field name, with the capitalised ProgressBar first. Many
     * share the TextView or RelativeLayout type, so a subclass that swaps two arguments still
     * compiles but wires the wrong views.
     */
    protected FragmentOtherUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularProgressBar ProgressBar, ImageView ivCoverPic, ImageView ivMic,
            ImageView ivPause, CircleImageView ivUser, RelativeLayout relAssigned,
            RelativeLayout relBlessing, RelativeLayout relFinished, RelativeLayout relMissed,
            ScrollView scrollView, ToolbarCommonBinding topbar, TextView tvAssinged,
            TextView tvCommentMsg, TextView tvFinished, TextView tvMissed, TextView tvNoStatus,
            TextView tvStatus, TextView tvStatusHeader, TextView tvTimer, TextView tvUserName,
            TextView tvVoice) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields, which a subclass uses
        // for topbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.ProgressBar = ProgressBar;
        this.ivCoverPic = ivCoverPic;
        this.ivMic = ivMic;
        this.ivPause = ivPause;
        this.ivUser = ivUser;
        this.relAssigned = relAssigned;
        this.relBlessing = relBlessing;
        this.relFinished = relFinished;
        this.relMissed = relMissed;
        this.scrollView = scrollView;
        this.topbar = topbar;
        this.tvAssinged = tvAssinged;
        this.tvCommentMsg = tvCommentMsg;
        this.tvFinished = tvFinished;
        this.tvMissed = tvMissed;
        this.tvNoStatus = tvNoStatus;
        this.tvStatus = tvStatus;
        this.tvStatusHeader = tvStatusHeader;
        this.tvTimer = tvTimer;
        this.tvUserName = tvUserName;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set; the four-argument overload passes
        // it on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentOtherUserProfileBinding>inflateInternal(inflater, R.layout.fragment_other_user_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<FragmentOtherUserProfileBinding>inflateInternal(inflater, R.layout.fragment_other_user_profile, null, false, bindingComponent);
    }

    public static FragmentOtherUserProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtherUserProfileBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The binder mapper picks the implementation registered for this layout id, and the cast
        // depends on that mapping.
        return (FragmentOtherUserProfileBinding)bind(bindingComponent, view, R.layout.fragment_other_user_profile);
    }
}
