package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given SignUpFragment instance.
 */
public interface SignUpFragment_GeneratedInjector {
  void injectSignUpFragment(SignUpFragment signUpFragment);
}
