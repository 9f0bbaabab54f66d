/*
 * This is a view binding (not data binding) for day_star_dialog, covering a title, a description,
 * a star list and a close text. inflate always inflates without attaching, adds the root to the
 * parent itself when asked, and then calls bind. bind looks up each child by id and builds the
 * holder only when all four are found; otherwise it throws. There is no rebind cycle: the fields
 * are plain references fixed at construction.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

/**
 * Views of the day dialog: the day's title and message, its stars and a close button.
 */
public final class DayStarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance. That guarantees
   * every field is non-null.
   */
  private DayStarDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvStar,
      @NonNull TextView tvClose, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvStar = rvStar;
    this.tvClose = tvClose;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayStarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayStarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the dialog root
    // rather than the parent. bind needs that root.
    View root = inflater.inflate(R.layout.day_star_dialog, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayStarDialogBinding bind(@NonNull View rootView) {
    // id keeps the id being looked up, so the exception names the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to the single throw below. Reaching the
    // return means all four views were found.
    missingId: {
      id = R.id.rvStar;
      // findChildViewById searches below rootView, so a view with the same id outside this
      // dialog's tree is not picked up.
      RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new DayStarDialogBinding((LinearLayout) rootView, rvStar, tvClose, tvDes, tvTitle);
    }
    // getResourceName gives the package-qualified name, for example "com.app.sevenfire:id/tvDes"
    // when tvDes is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
