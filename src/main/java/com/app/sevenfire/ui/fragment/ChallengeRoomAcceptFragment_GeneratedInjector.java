package com.app.sevenfire.ui.fragment;

/**
 * One-method contract whose implementer injects a given ChallengeRoomAcceptFragment instance.
 */
public interface ChallengeRoomAcceptFragment_GeneratedInjector {
  void injectChallengeRoomAcceptFragment(ChallengeRoomAcceptFragment challengeRoomAcceptFragment);
}
