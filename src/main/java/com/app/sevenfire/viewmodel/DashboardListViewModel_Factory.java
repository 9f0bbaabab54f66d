package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates DashboardListViewModel objects: get() resolves a MainRepository from the stored Provider
 * when called and passes it to newInstance, which calls the constructor. Because nothing is
 * cached, each get() returns a new view model. newInstance also accepts an existing repository
 * directly, bypassing the provider.
 */
public final class DashboardListViewModel_Factory implements Factory<DashboardListViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public DashboardListViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static DashboardListViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new DashboardListViewModel_Factory(repositoryProvider);
  }

  public static DashboardListViewModel newInstance(MainRepository repository) {
    return new DashboardListViewModel(repository);
  }
}
