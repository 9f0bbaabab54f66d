/*
 * Binds an inflated duo_view_menu layout, exposing its background image and its header, options
 * and footer containers as final fields. inflate produces the view and passes its root to bind.
 * bind looks up the four children by id in turn and builds the instance only when all four exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.sevenfire.R;

/**
 * A connection of a view to it's variables
 *
 */
public final class DuoViewMenuBinding implements ViewBinding {
  /**
   * This is the layout root handed to bind; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView duoViewMenuBackground;

  @NonNull
  public final RelativeLayout duoViewMenuFooterLayout;

  @NonNull
  public final RelativeLayout duoViewMenuHeaderLayout;

  @NonNull
  public final LinearLayout duoViewMenuOptionsLayout;

  private DuoViewMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView duoViewMenuBackground, @NonNull RelativeLayout duoViewMenuFooterLayout,
      @NonNull RelativeLayout duoViewMenuHeaderLayout,
      @NonNull LinearLayout duoViewMenuOptionsLayout) {
    this.rootView = rootView;
    this.duoViewMenuBackground = duoViewMenuBackground;
    this.duoViewMenuFooterLayout = duoViewMenuFooterLayout;
    this.duoViewMenuHeaderLayout = duoViewMenuHeaderLayout;
    this.duoViewMenuOptionsLayout = duoViewMenuOptionsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuoViewMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuoViewMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind needs; a given parent still supplies layout params. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.duo_view_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuoViewMenuBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message.
    // For example, if duo_view_menu_header_layout is missing, the background and footer checks
    // pass, the third check breaks, and the exception names the header id.
    missingId: {
      id = R.id.duo_view_menu_background;
      ImageView duoViewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (duoViewMenuBackground == null) {
        break missingId;
      }

      id = R.id.duo_view_menu_footer_layout;
      RelativeLayout duoViewMenuFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (duoViewMenuFooterLayout == null) {
        break missingId;
      }

      id = R.id.duo_view_menu_header_layout;
      RelativeLayout duoViewMenuHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (duoViewMenuHeaderLayout == null) {
        break missingId;
      }

      id = R.id.duo_view_menu_options_layout;
      LinearLayout duoViewMenuOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (duoViewMenuOptionsLayout == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new DuoViewMenuBinding((RelativeLayout) rootView, duoViewMenuBackground,
          duoViewMenuFooterLayout, duoViewMenuHeaderLayout, duoViewMenuOptionsLayout);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
