package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChallengeHistoryFragment instance.
 */
public interface ChallengeHistoryFragment_GeneratedInjector {
  void injectChallengeHistoryFragment(ChallengeHistoryFragment challengeHistoryFragment);
}
