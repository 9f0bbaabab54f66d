package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given MyProfileFragment instance.
 */
public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
