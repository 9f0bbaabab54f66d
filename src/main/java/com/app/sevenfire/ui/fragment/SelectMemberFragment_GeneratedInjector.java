package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given SelectMemberFragment instance.
 */
public interface SelectMemberFragment_GeneratedInjector {
  void injectSelectMemberFragment(SelectMemberFragment selectMemberFragment);
}
