package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AddPrayerViewModel key string. get() and the static provide() both call
 * KeyModule.provide() and pass the result through checkNotNullFromProvides, which throws if it is
 * null. create() returns one shared, stateless instance.
 */
public final class AddPrayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddPrayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddPrayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder only on first access to INSTANCE, which gives lazy creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final AddPrayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddPrayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
