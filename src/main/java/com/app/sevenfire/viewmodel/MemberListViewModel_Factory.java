/*
 * Builds MemberListViewModel instances for Dagger: create() stores a MainRepository provider, and
 * every get() asks it for a repository and hands that to newInstance().
 */
package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberListViewModel_Factory implements Factory<MemberListViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public MemberListViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MemberListViewModel get() {
    // The repository is looked up on each call, so each get() yields a new ViewModel; repository
    // sharing depends on the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static MemberListViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new MemberListViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the ViewModel straight from a repository the caller already has, with no provider
   * involved.
   */
  public static MemberListViewModel newInstance(MainRepository repository) {
    return new MemberListViewModel(repository);
  }
}
