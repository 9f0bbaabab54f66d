package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given NoInternetFragment instance.
 */
public interface NoInternetFragment_GeneratedInjector {
  void injectNoInternetFragment(NoInternetFragment noInternetFragment);
}
