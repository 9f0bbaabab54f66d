/*
 * Gives Dagger the MemberListViewModel key string from one shared, stateless factory: create()
 * returns that instance, and get() and provide() both read KeyModule.provide().
 */
package com.app.sevenfire.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MemberListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(MemberListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is first loaded by create(), so this single instance is built lazily and
     * once.
     */
    private static final MemberListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemberListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
