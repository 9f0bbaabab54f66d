/*
 * Builds LogoutViewModel instances for Dagger: create() wraps a MainRepository provider, and each
 * get() takes a repository from that provider and passes it to newInstance().
 */
package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public LogoutViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Each call makes a new ViewModel; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new LogoutViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the ViewModel without going through a
   * provider.
   */
  public static LogoutViewModel newInstance(MainRepository repository) {
    return new LogoutViewModel(repository);
  }
}
