/*
 * Binds an inflated duo_view_option layout to its two selector images, its text view and the
 * layout that holds that text. Both inflate overloads inflate the layout and defer to bind. bind
 * resolves the four child ids in a fixed order and either constructs the binding with all of them
 * or throws a NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

/**
 * A connection of a view to it's variables
 *
 */
public final class DuoViewOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView duoViewOptionSelector;

  @NonNull
  public final ImageView duoViewOptionSelectorSide;

  @NonNull
  public final TextView duoViewOptionText;

  @NonNull
  public final RelativeLayout viewOptionTextLayout;

  /**
   * Only bind calls this constructor, after every argument has been found. Two arguments are both
   * ImageView and could be swapped without a compile error, so argument order matters.
   */
  private DuoViewOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView duoViewOptionSelector, @NonNull ImageView duoViewOptionSelectorSide,
      @NonNull TextView duoViewOptionText, @NonNull RelativeLayout viewOptionTextLayout) {
    this.rootView = rootView;
    this.duoViewOptionSelector = duoViewOptionSelector;
    this.duoViewOptionSelectorSide = duoViewOptionSelectorSide;
    this.duoViewOptionText = duoViewOptionText;
    this.viewOptionTextLayout = viewOptionTextLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuoViewOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuoViewOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the call returns the layout root for bind. The addView below
    // attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.duo_view_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuoViewOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this block on null, which skips construction. id is assigned before
    // each lookup so it names the lookup that failed, and the search covers only views below
    // rootView.
    missingId: {
      id = R.id.duo_view_option_selector;
      ImageView duoViewOptionSelector = ViewBindings.findChildViewById(rootView, id);
      if (duoViewOptionSelector == null) {
        break missingId;
      }

      id = R.id.duo_view_option_selector_side;
      ImageView duoViewOptionSelectorSide = ViewBindings.findChildViewById(rootView, id);
      if (duoViewOptionSelectorSide == null) {
        break missingId;
      }

      id = R.id.duo_view_option_text;
      TextView duoViewOptionText = ViewBindings.findChildViewById(rootView, id);
      if (duoViewOptionText == null) {
        break missingId;
      }

      id = R.id.view_option_text_layout;
      RelativeLayout viewOptionTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewOptionTextLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DuoViewOptionBinding((RelativeLayout) rootView, duoViewOptionSelector,
          duoViewOptionSelectorSide, duoViewOptionText, viewOptionTextLayout);
    }
    // This line is reached only by a break from one of the checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
