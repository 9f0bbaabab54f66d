/*
 * Declares the binding for the toolbar_common layout: four final view fields filled by a subclass
 * constructor, plus static inflate and bind entry points. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and forward to the component-taking versions. Those pass
 * R.layout.toolbar_common to ViewDataBinding's inflateInternal or bind, so every path creates the
 * binding from that one layout id.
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

import com.app.sevenfire.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarCommonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to track; the Impl
   * subclass passes 0.
   */
  protected ToolbarCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ivLeft, ImageView ivRight, AppBarLayout topBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates toolbar_common, attaches it to root only when attachToRoot is true,
    // and returns the binding for that layout.
    return ViewDataBinding.<ToolbarCommonBinding>inflateInternal(inflater, R.layout.toolbar_common, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolbarCommonBinding>inflateInternal(inflater, R.layout.toolbar_common, null, false, component);
  }

  public static ToolbarCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind taking component, view and layout id resolves the binding for this layout.
    // Its result is cast, so it must be a ToolbarCommonBinding.
    return (ToolbarCommonBinding)bind(component, view, R.layout.toolbar_common);
  }
}
