package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given EditChallengeDetailsFragment instance.
 */
public interface EditChallengeDetailsFragment_GeneratedInjector {
  void injectEditChallengeDetailsFragment(
      EditChallengeDetailsFragment editChallengeDetailsFragment);
}
