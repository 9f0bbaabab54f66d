package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given OtherUserProfileFragment instance.
 */
public interface OtherUserProfileFragment_GeneratedInjector {
  void injectOtherUserProfileFragment(OtherUserProfileFragment otherUserProfileFragment);
}
