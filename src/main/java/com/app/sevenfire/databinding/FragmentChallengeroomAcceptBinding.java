/*
 * Exposes every id-tagged view of the challenge room accept screen as a public final field, with
 * the included common toolbar held as its own nested binding. The constructor only stores
 * references that the subclass pulls from its mapped array. The static inflate and bind methods
 * create or attach an instance for fragment_challengeroom_accept, and each overload without a
 * component argument delegates to one that takes DataBindingUtil's default component.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.sevenfire.R;
import com.app.sevenfire.rounded_progress_bar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed holder for R.layout.fragment_challengeroom_accept. The challenge room: both members,
 * the days, and the prayer controls.
 */
public abstract class FragmentChallengeroomAcceptBinding extends ViewDataBinding {
    /**
     * Field names follow the layout's view ids as they stand, which is why this one starts with a
     * capital letter.
     */
    @NonNull
    public final CircularProgressBar ProgressBar;

    @NonNull
    public final TextView btnRead;

    @NonNull
    public final TextView btnWrite;

    @NonNull
    public final ImageView ivBottomStatus;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivInfoOtherUser;

    @NonNull
    public final CircleImageView ivOtherUser;

    @NonNull
    public final ImageView ivPause;

    @NonNull
    public final ImageView ivPauseBottom;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivRecord;

    @NonNull
    public final ImageView ivTopStatus;

    @NonNull
    public final CircleImageView ivUser;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final RecyclerView rvDays;

    /**
     * The toolbar is a nested binding rather than a view; its own views are reached through it.
     */
    @NonNull
    public final ToolbarCommonBinding topbar;

    @NonNull
    public final TextView tvOtherUserName;

    @NonNull
    public final TextView tvUserName;

    /**
     * Parameter order must match the subclass's super call, which casts array slots by position;
     * swapping two arguments of the same type, such as ivPause and ivPlay, would still compile and
     * attach the wrong views.
     */
    protected FragmentChallengeroomAcceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircularProgressBar ProgressBar, TextView btnRead, TextView btnWrite, ImageView
            ivBottomStatus, ImageView ivInfo, ImageView ivInfoOtherUser, CircleImageView
            ivOtherUser, ImageView ivPause, ImageView ivPauseBottom, ImageView ivPlay,
            ImageView ivRecord, ImageView ivTopStatus, CircleImageView ivUser,
            LinearLayout llMain, RecyclerView rvDays, ToolbarCommonBinding topbar,
            TextView tvOtherUserName, TextView tvUserName) {
        // _localFieldCount sizes the observer table in the parent; the subclass passes 1 for the
        // toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.ProgressBar = ProgressBar;
        this.btnRead = btnRead;
        this.btnWrite = btnWrite;
        this.ivBottomStatus = ivBottomStatus;
        this.ivInfo = ivInfo;
        this.ivInfoOtherUser = ivInfoOtherUser;
        this.ivOtherUser = ivOtherUser;
        this.ivPause = ivPause;
        this.ivPauseBottom = ivPauseBottom;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivTopStatus = ivTopStatus;
        this.ivUser = ivUser;
        this.llMain = llMain;
        this.rvDays = rvDays;
        this.topbar = topbar;
        this.tvOtherUserName = tvOtherUserName;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static FragmentChallengeroomAcceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeroomAcceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root and returns its binding; with
        // attachToRoot false the parent only supplies layout params.
        return ViewDataBinding.<FragmentChallengeroomAcceptBinding>inflateInternal(inflater, R.layout.fragment_challengeroom_accept, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChallengeroomAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the parent-less overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeroomAcceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the root's layout_ attributes are not
        // resolved against any parent.
        return ViewDataBinding.<FragmentChallengeroomAcceptBinding>inflateInternal(inflater, R.layout.fragment_challengeroom_accept, null, false, bindingComponent);
    }

    public static FragmentChallengeroomAcceptBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChallengeroomAcceptBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of fragment_challengeroom_accept.
        return (FragmentChallengeroomAcceptBinding)bind(bindingComponent, view, R.layout.fragment_challengeroom_accept);
    }
}
