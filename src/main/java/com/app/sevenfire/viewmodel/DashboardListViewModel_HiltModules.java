package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Adds DashboardListViewModel to two Dagger multibindings. BindsModule binds it into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule contributes the same string to a
 * set of strings. The key exists as two duplicate literals, so both must be kept equal whenever
 * the class is renamed or moved.
 */
public final class DashboardListViewModel_HiltModules {
  private DashboardListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.DashboardListViewModel")
    public abstract ViewModel binds(DashboardListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.DashboardListViewModel";
    }
  }
}
