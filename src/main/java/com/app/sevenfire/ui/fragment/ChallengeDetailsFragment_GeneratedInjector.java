package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChallengeDetailsFragment instance.
 */
public interface ChallengeDetailsFragment_GeneratedInjector {
  void injectChallengeDetailsFragment(ChallengeDetailsFragment challengeDetailsFragment);
}
