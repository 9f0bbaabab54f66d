package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChangePasswordFragment instance.
 */
public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
