/*
 * Wraps the text_prayer_dialog layout, with its CircleImageView, close TextView and title TextView
 * under a ConstraintLayout root. inflate produces the view tree. bind checks the three children in
 * the order ivUser, tvClose, tvTitle, and either returns a binding holding them or throws naming
 * the first absent id.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TextPrayerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private TextPrayerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivUser, @NonNull TextView tvClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivUser = ivUser;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPrayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is skipped and the null
    // parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPrayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_prayer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPrayerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivUser is missing, the lookups stop here and tvClose and tvTitle are never searched.
      id = R.id.ivUser;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups succeeded at this point. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new TextPrayerDialogBinding((ConstraintLayout) rootView, ivUser, tvClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
