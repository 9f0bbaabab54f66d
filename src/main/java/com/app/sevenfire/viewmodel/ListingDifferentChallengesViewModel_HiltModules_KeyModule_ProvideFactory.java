/*
 * Supplies the ListingDifferentChallengesViewModel key string to Dagger from one shared, stateless
 * factory: create() returns that instance, and both get() and the static provide() read the string
 * from KeyModule.provide().
 */
package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListingDifferentChallengesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ListingDifferentChallengesViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(ListingDifferentChallengesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on the first create() call, so the JVM builds this single
     * instance lazily and once.
     */
    private static final ListingDifferentChallengesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ListingDifferentChallengesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
