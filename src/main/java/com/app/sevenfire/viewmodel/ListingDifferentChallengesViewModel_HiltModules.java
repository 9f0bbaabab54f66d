/*
 * Registers ListingDifferentChallengesViewModel with Hilt's ViewModel lookup through two modules:
 * BindsModule adds the instance to a map keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of keys.
 */
package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ListingDifferentChallengesViewModel_HiltModules {
  /**
   * Private constructor, so this class is never instantiated and serves only to hold the two
   * modules.
   */
  private ListingDifferentChallengesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.ListingDifferentChallengesViewModel")
    public abstract ViewModel binds(ListingDifferentChallengesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.ListingDifferentChallengesViewModel";
    }
  }
}
