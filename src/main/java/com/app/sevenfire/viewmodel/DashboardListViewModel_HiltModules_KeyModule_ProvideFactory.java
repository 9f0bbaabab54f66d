package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the DashboardListViewModel key string. get() delegates to the static provide(), which
 * calls KeyModule.provide() and passes the value through checkNotNullFromProvides, so a null
 * throws at once. create() returns the single stateless instance held in InstanceHolder.
 */
public final class DashboardListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashboardListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashboardListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized by the JVM on first access, so INSTANCE is created lazily.
   */
  private static final class InstanceHolder {
    private static final DashboardListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
