/*
 * Wraps the root FrameLayout of fragment_challege_receive. The binding exposes no child views, so
 * it holds only the root.
 */
package com.app.sevenfire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.sevenfire.R;

/**
 * A connection of a view to it's variables
 *
 */
public final class FragmentChallegeReceiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChallegeReceiveBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallegeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChallegeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root; a true attachToParent
    // with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_challege_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallegeReceiveBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on a null root, and a cast of null that succeeds, a binding
    // with a null root would be built if this check were missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentChallegeReceiveBinding((FrameLayout) rootView);
  }
}
