package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates AddPrayerViewModel objects: get() resolves a MainRepository from the stored Provider at
 * call time and passes it to newInstance, which calls the constructor. Nothing is cached, so each
 * get() returns a new view model. newInstance can also be called directly with an existing
 * repository.
 */
public final class AddPrayerViewModel_Factory implements Factory<AddPrayerViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public AddPrayerViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddPrayerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddPrayerViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new AddPrayerViewModel_Factory(repositoryProvider);
  }

  public static AddPrayerViewModel newInstance(MainRepository repository) {
    return new AddPrayerViewModel(repository);
  }
}
