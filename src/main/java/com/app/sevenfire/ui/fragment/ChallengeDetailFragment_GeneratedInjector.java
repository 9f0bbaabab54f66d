package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChallengeDetailFragment instance.
 */
public interface ChallengeDetailFragment_GeneratedInjector {
  void injectChallengeDetailFragment(ChallengeDetailFragment challengeDetailFragment);
}
