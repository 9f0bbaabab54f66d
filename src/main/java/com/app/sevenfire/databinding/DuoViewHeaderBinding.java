/*
 * Wraps an inflated duo_view_header layout and exposes its child views as final public fields, so
 * callers can use them without repeating id lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up every child by id in a fixed order and passes them all to
 * the private constructor. If any lookup fails, no instance is built and a NullPointerException
 * names the missing id. The layout root must be a RelativeLayout, because bind casts it to one.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A connection of a view to it's variables
 *
 */
public final class DuoViewHeaderBinding implements ViewBinding {
  /**
   * This is the same view that was handed to bind. getRoot returns it typed as RelativeLayout, so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are set once in the constructor and are never null on an existing instance,
   * because bind will not build one while any lookup returns null.
   */
  @NonNull
  public final FrameLayout flChallengeHistory;

  @NonNull
  public final FrameLayout flChallengeRequest;

  @NonNull
  public final FrameLayout flChallengeRoom;

  @NonNull
  public final FrameLayout flDashboard;

  @NonNull
  public final FrameLayout flMyProfile;

  @NonNull
  public final FrameLayout flSettting;

  @NonNull
  public final CircleImageView ivMyChallenges;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvChallengeHistory;

  @NonNull
  public final TextView tvChallengeRequest;

  @NonNull
  public final TextView tvChallengeRoom;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMenuDashBoard;

  @NonNull
  public final TextView tvMenuLogout;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSettings;

  /**
   * Only bind calls this constructor, after every argument has passed its null check. The
   * arguments must follow the field order: many share a type, so swapping two would still compile
   * but bind the wrong view.
   */
  private DuoViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChallengeHistory, @NonNull FrameLayout flChallengeRequest,
      @NonNull FrameLayout flChallengeRoom, @NonNull FrameLayout flDashboard,
      @NonNull FrameLayout flMyProfile, @NonNull FrameLayout flSettting,
      @NonNull CircleImageView ivMyChallenges, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvChallengeHistory, @NonNull TextView tvChallengeRequest,
      @NonNull TextView tvChallengeRoom, @NonNull TextView tvEmail,
      @NonNull TextView tvMenuDashBoard, @NonNull TextView tvMenuLogout,
      @NonNull TextView tvMyProfile, @NonNull TextView tvName, @NonNull TextView tvSettings) {
    this.rootView = rootView;
    this.flChallengeHistory = flChallengeHistory;
    this.flChallengeRequest = flChallengeRequest;
    this.flChallengeRoom = flChallengeRoom;
    this.flDashboard = flDashboard;
    this.flMyProfile = flMyProfile;
    this.flSettting = flSettting;
    this.ivMyChallenges = ivMyChallenges;
    this.rlHeader = rlHeader;
    this.tvChallengeHistory = tvChallengeHistory;
    this.tvChallengeRequest = tvChallengeRequest;
    this.tvChallengeRoom = tvChallengeRoom;
    this.tvEmail = tvEmail;
    this.tvMenuDashBoard = tvMenuDashBoard;
    this.tvMenuLogout = tvMenuLogout;
    this.tvMyProfile = tvMyProfile;
    this.tvName = tvName;
    this.tvSettings = tvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static DuoViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuoViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so LayoutInflater returns the layout root itself
    // rather than the parent, which is the view bind needs. A non-null parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.duo_view_header, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuoViewHeaderBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a check breaks out of the block it still holds
    // the id that failed.
    int id;
    // Lookups run in this order, search only views below rootView, and stop at the first null. For
    // example, if flChallengeRoom is absent, the first two lookups pass, id is set to
    // R.id.flChallengeRoom, the break skips construction, and the message ends in
    // id/flChallengeRoom.
    missingId: {
      id = R.id.flChallengeHistory;
      FrameLayout flChallengeHistory = ViewBindings.findChildViewById(rootView, id);
      if (flChallengeHistory == null) {
        break missingId;
      }

      id = R.id.flChallengeRequest;
      FrameLayout flChallengeRequest = ViewBindings.findChildViewById(rootView, id);
      if (flChallengeRequest == null) {
        break missingId;
      }

      id = R.id.flChallengeRoom;
      FrameLayout flChallengeRoom = ViewBindings.findChildViewById(rootView, id);
      if (flChallengeRoom == null) {
        break missingId;
      }

      id = R.id.flDashboard;
      FrameLayout flDashboard = ViewBindings.findChildViewById(rootView, id);
      if (flDashboard == null) {
        break missingId;
      }

      id = R.id.flMyProfile;
      FrameLayout flMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (flMyProfile == null) {
        break missingId;
      }

      id = R.id.flSettting;
      FrameLayout flSettting = ViewBindings.findChildViewById(rootView, id);
      if (flSettting == null) {
        break missingId;
      }

      id = R.id.ivMyChallenges;
      CircleImageView ivMyChallenges = ViewBindings.findChildViewById(rootView, id);
      if (ivMyChallenges == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvChallengeHistory;
      TextView tvChallengeHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeHistory == null) {
        break missingId;
      }

      id = R.id.tvChallengeRequest;
      TextView tvChallengeRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeRequest == null) {
        break missingId;
      }

      id = R.id.tvChallengeRoom;
      TextView tvChallengeRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeRoom == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMenuDashBoard;
      TextView tvMenuDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDashBoard == null) {
        break missingId;
      }

      id = R.id.tvMenuLogout;
      TextView tvMenuLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLogout == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DuoViewHeaderBinding((RelativeLayout) rootView, flChallengeHistory,
          flChallengeRequest, flChallengeRoom, flDashboard, flMyProfile, flSettting,
          ivMyChallenges, rlHeader, tvChallengeHistory, tvChallengeRequest, tvChallengeRoom,
          tvEmail, tvMenuDashBoard, tvMenuLogout, tvMyProfile, tvName, tvSettings);
    }
    // This line is reached only through a break. getResourceName turns the failed numeric id into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
