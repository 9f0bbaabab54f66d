package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given HomeFragment instance.
 */
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
