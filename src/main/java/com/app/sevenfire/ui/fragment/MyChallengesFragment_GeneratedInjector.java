package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given MyChallengesFragment instance.
 */
public interface MyChallengesFragment_GeneratedInjector {
  void injectMyChallengesFragment(MyChallengesFragment myChallengesFragment);
}
