/*
 * Registers MemberListViewModel with Hilt through two modules: BindsModule puts it in the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to the set
 * of keys.
 */
package com.app.sevenfire.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemberListViewModel_HiltModules {
  private MemberListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.app.sevenfire.viewmodel.MemberListViewModel")
    public abstract ViewModel binds(MemberListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey above; a mismatch would leave the set key with no map entry.
      return "com.app.sevenfire.viewmodel.MemberListViewModel";
    }
  }
}
