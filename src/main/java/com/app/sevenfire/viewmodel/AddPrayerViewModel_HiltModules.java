package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers AddPrayerViewModel in two Dagger multibindings. BindsModule adds the view model to a
 * map of ViewModel keyed by its fully qualified class-name string. KeyModule adds that same string
 * to a set of strings. The key is written as two separate literals, so renaming or moving the
 * class means updating both to keep them equal.
 */
public final class AddPrayerViewModel_HiltModules {
  private AddPrayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.AddPrayerViewModel")
    public abstract ViewModel binds(AddPrayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.AddPrayerViewModel";
    }
  }
}
