package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChallengeRoomFragment instance.
 */
public interface ChallengeRoomFragment_GeneratedInjector {
  void injectChallengeRoomFragment(ChallengeRoomFragment challengeRoomFragment);
}
