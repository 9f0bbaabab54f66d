/*
 * Wraps the no_data_found_challenge layout, whose ConstraintLayout root holds an image and two
 * text views. inflate builds the tree and hands it to bind. bind finds the three children by id in
 * order and throws on the first one absent. conParentView and rootView end up as the same object.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

public final class NoDataFoundChallengeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conParentView;

  @NonNull
  public final AppCompatImageView imgEmotion;

  @NonNull
  public final AppCompatTextView tvEmotionClickText;

  @NonNull
  public final AppCompatTextView tvEmotionTitle;

  private NoDataFoundChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conParentView, @NonNull AppCompatImageView imgEmotion,
      @NonNull AppCompatTextView tvEmotionClickText, @NonNull AppCompatTextView tvEmotionTitle) {
    this.rootView = rootView;
    this.conParentView = conParentView;
    this.imgEmotion = imgEmotion;
    this.tvEmotionClickText = tvEmotionClickText;
    this.tvEmotionTitle = tvEmotionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataFoundChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataFoundChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so it returns the layout root itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.no_data_found_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataFoundChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Any break in this labeled block skips the return below and falls through to the throw, with
    // id keeping the last id tried.
    missingId: {
      // the root view itself serves as the parent container
      ConstraintLayout conParentView = (ConstraintLayout) rootView;

      id = R.id.imgEmotion;
      AppCompatImageView imgEmotion = ViewBindings.findChildViewById(rootView, id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = R.id.tvEmotionClickText;
      AppCompatTextView tvEmotionClickText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionClickText == null) {
        break missingId;
      }

      id = R.id.tvEmotionTitle;
      AppCompatTextView tvEmotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionTitle == null) {
        break missingId;
      }

      // Both rootView casts yield the same object. A root of another type has already failed with
      // ClassCastException at the conParentView cast, before any lookup ran.
      return new NoDataFoundChallengeBinding((ConstraintLayout) rootView, conParentView, imgEmotion,
          tvEmotionClickText, tvEmotionTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example
    // ending in id/tvEmotionTitle, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
