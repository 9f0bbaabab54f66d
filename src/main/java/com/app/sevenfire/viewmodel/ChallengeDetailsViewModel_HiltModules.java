package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Adds ChallengeDetailsViewModel to two Dagger multibindings. BindsModule puts the view model into
 * a String-keyed map of ViewModel, using its fully qualified class name as the key. KeyModule
 * contributes that identical string to a set. The name is repeated as two literals, so both must
 * change together if the class is renamed or moved.
 */
public final class ChallengeDetailsViewModel_HiltModules {
  private ChallengeDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.ChallengeDetailsViewModel")
    public abstract ViewModel binds(ChallengeDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.ChallengeDetailsViewModel";
    }
  }
}
