package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ChangePasswordViewModel in two Dagger multibindings. BindsModule puts the view model
 * into a String-keyed map of ViewModel, with its fully qualified class name as the key. KeyModule
 * adds that same name to a set of strings. The key is written as two separate literals, so a class
 * rename or move requires changing both in step.
 */
public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.app.sevenfire.viewmodel.ChangePasswordViewModel";
    }
  }
}
