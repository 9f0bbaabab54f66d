/*
 * Builds NotificationListViewModel instances for Dagger: create() wraps a MainRepository provider,
 * and each get() pulls a repository from it and passes it to newInstance().
 */
package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationListViewModel_Factory implements Factory<NotificationListViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public NotificationListViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotificationListViewModel get() {
    // A new ViewModel is made on every call; whether repositories are shared between them depends
    // on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static NotificationListViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new NotificationListViewModel_Factory(repositoryProvider);
  }

  public static NotificationListViewModel newInstance(MainRepository repository) {
    // Lets a caller holding a repository build the ViewModel directly, without a provider.
    return new NotificationListViewModel(repository);
  }
}
