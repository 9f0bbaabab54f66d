/*
 * Gives typed access to the views of fragment_my_profile, plus static factories that create the
 * binding. These views include RelativeLayout rows, TextViews, two image views, a RecyclerView and
 * a nested top bar binding. Overloads without a component argument fill in DataBindingUtil's
 * default component and forward. Every inflate path reaches ViewDataBinding.inflateInternal with
 * this layout id, while bind wraps a view inflated elsewhere. The fields are final and are set
 * once by the constructor, which the concrete subclass calls with views from its mapped array.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.fragment_my_profile.
 */
public abstract class FragmentMyProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCoverPic;

    /**
     * CircleImageView extends ImageView, so ImageView methods such as setImageResource work on it.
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
    public final RelativeLayout rlMyChallenges;

    @NonNull
    public final RelativeLayout rlMyStatus;

    @NonNull
    public final RecyclerView rvComments;

    /**
     * The binding of the included top bar, not a View; its views are reached through its own
     * fields.
     */
    @NonNull
    public final LayoutTopBarBinding topbar;

    @NonNull
    public final TextView tvAssinged;

    @NonNull
    public final TextView tvChallenges;

    @NonNull
    public final TextView tvComments;

    @NonNull
    public final TextView tvFinished;

    @NonNull
    public final TextView tvMissed;

    @NonNull
    public final TextView tvMyStatus;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVoice;

    /**
     * Parameters run in alphabetical order of field name, which differs from slot order in the
     * mapped array. Several share a type, so a swapped argument would still compile.
     */
    protected FragmentMyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCoverPic, CircleImageView ivUser, RelativeLayout relAssigned,
            RelativeLayout relBlessing, RelativeLayout relFinished, RelativeLayout relMissed,
            RelativeLayout rlMyChallenges, RelativeLayout rlMyStatus, RecyclerView rvComments,
            LayoutTopBarBinding topbar, TextView tvAssinged, TextView tvChallenges,
            TextView tvComments, TextView tvFinished, TextView tvMissed, TextView tvMyStatus,
            TextView tvUserName, TextView tvVoice) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
        // for topbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoverPic = ivCoverPic;
        this.ivUser = ivUser;
        this.relAssigned = relAssigned;
        this.relBlessing = relBlessing;
        this.relFinished = relFinished;
        this.relMissed = relMissed;
        this.rlMyChallenges = rlMyChallenges;
        this.rlMyStatus = rlMyStatus;
        this.rvComments = rvComments;
        this.topbar = topbar;
        this.tvAssinged = tvAssinged;
        this.tvChallenges = tvChallenges;
        this.tvComments = tvComments;
        this.tvFinished = tvFinished;
        this.tvMissed = tvMissed;
        this.tvMyStatus = tvMyStatus;
        this.tvUserName = tvUserName;
        this.tvVoice = tvVoice;
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null when none was set, and defers to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated root is added to root; otherwise root, if given,
        // only supplies layout params.
        return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and no attach, leaving the caller to place getRoot() in the
        // hierarchy.
        return ViewDataBinding.<FragmentMyProfileBinding>inflateInternal(inflater, R.layout.fragment_my_profile, null, false, bindingComponent);
    }

    public static FragmentMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMyProfileBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The binder mapper chooses the implementation for this layout id, and the cast depends on
        // that mapping.
        return (FragmentMyProfileBinding)bind(bindingComponent, view, R.layout.fragment_my_profile);
    }
}
