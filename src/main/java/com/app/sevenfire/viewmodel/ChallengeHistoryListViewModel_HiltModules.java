package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ChallengeHistoryListViewModel with Dagger multibindings. BindsModule binds the view
 * model into a map of ViewModel keyed by its fully qualified class name. KeyModule provides the
 * same name into a set of strings. Because the key appears as two independent literals, a rename
 * or package move of the class needs both updated identically.
 */
public final class ChallengeHistoryListViewModel_HiltModules {
  private ChallengeHistoryListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.ChallengeHistoryListViewModel")
    public abstract ViewModel binds(ChallengeHistoryListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.ChallengeHistoryListViewModel";
    }
  }
}
