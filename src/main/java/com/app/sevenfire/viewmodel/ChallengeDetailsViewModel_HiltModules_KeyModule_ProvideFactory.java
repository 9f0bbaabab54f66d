package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the ChallengeDetailsViewModel key string. get() delegates to the static provide(), which
 * calls KeyModule.provide() and checks the value with checkNotNullFromProvides, so a null fails
 * immediately. create() always hands back the single instance from InstanceHolder.
 */
public final class ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChallengeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily created on the first create() call through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChallengeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
