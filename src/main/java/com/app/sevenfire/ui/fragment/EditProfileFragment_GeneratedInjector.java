package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given EditProfileFragment instance.
 */
public interface EditProfileFragment_GeneratedInjector {
  void injectEditProfileFragment(EditProfileFragment editProfileFragment);
}
