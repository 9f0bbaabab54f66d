/*
 * Declares the typed view fields for the fragment_challenge_detail data-binding layout and the
 * static entry points that build a binding for it. Every inflate and bind overload ends in the
 * library's ViewDataBinding calls, given R.layout.fragment_challenge_detail and a binding
 * component. When no component is passed, the default one from DataBindingUtil is used.
 * FragmentChallengeDetailBindingImpl is the shown subclass that fills these fields through the
 * protected constructor.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * A connection of a view to it's variables
 *
 */
public abstract class FragmentChallengeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDisplayStatus;

  @NonNull
  public final CircleImageView ivOtherUser;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlOtherUser;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RecyclerView rvDays;

  /**
   * This is a nested binding object for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarCommonBinding topbar;

  @NonNull
  public final TextView tvOtherUserName;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments are
   * stored unchanged, in the order they arrive.
   */
  protected FragmentChallengeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivDisplayStatus, @NonNull CircleImageView ivOtherUser,
      @NonNull CircleImageView ivUser, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlOtherUser, @NonNull RelativeLayout rlUser,
      @NonNull RecyclerView rvDays, @NonNull ToolbarCommonBinding topbar,
      @NonNull TextView tvOtherUserName, @NonNull TextView tvStatusTitle,
      @NonNull TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDisplayStatus = ivDisplayStatus;
    this.ivOtherUser = ivOtherUser;
    this.ivUser = ivUser;
    this.llHeader = llHeader;
    this.rlOtherUser = rlOtherUser;
    this.rlUser = rlUser;
    this.rvDays = rvDays;
    this.topbar = topbar;
    this.tvOtherUserName = tvOtherUserName;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view bindings, this passes attachToParent straight to the library rather
    // than handling attachment with addView.
    return ViewDataBinding.<FragmentChallengeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChallengeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the result is detached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentChallengeDetailBinding>inflateInternal(inflater, R.layout.fragment_challenge_detail, null, false, component);
  }

  @NonNull
  public static FragmentChallengeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChallengeDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentChallengeDetailBinding)bind(component, view, R.layout.fragment_challenge_detail);
  }
}
