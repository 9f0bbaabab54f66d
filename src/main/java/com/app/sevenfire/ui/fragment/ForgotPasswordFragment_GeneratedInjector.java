package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ForgotPasswordFragment instance.
 */
public interface ForgotPasswordFragment_GeneratedInjector {
  void injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment);
}
