package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given LoginFragment instance.
 */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
