/*
 * Builds SignupViewModel instances for Dagger: create() wraps a MainRepository provider, and each
 * get() takes a repository from it and passes that to newInstance().
 */
package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupViewModel_Factory implements Factory<SignupViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public SignupViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignupViewModel get() {
    // Each call makes a new ViewModel; whether the repository is shared depends on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static SignupViewModel_Factory create(Provider<MainRepository> repositoryProvider) {
    return new SignupViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the ViewModel without a provider.
   */
  public static SignupViewModel newInstance(MainRepository repository) {
    return new SignupViewModel(repository);
  }
}
