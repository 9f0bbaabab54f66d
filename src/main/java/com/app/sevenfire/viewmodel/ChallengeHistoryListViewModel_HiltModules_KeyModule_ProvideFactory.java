package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ChallengeHistoryListViewModel key string. get() and the static provide() both call
 * KeyModule.provide() and wrap the result in checkNotNullFromProvides, which throws on null.
 * create() returns one shared instance, since the factory keeps no state.
 */
public final class ChallengeHistoryListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeHistoryListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeHistoryListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class initialized by the JVM on first use, giving lazy creation of INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ChallengeHistoryListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeHistoryListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
