package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ChallengeDetailsViewModel objects: get() asks the stored Provider for a MainRepository
 * each time it runs and gives it to newInstance, which invokes the constructor. No result is
 * cached, so repeated get() calls produce distinct view models. newInstance is also usable
 * directly when a repository is already available.
 */
public final class ChallengeDetailsViewModel_Factory implements Factory<ChallengeDetailsViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ChallengeDetailsViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChallengeDetailsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChallengeDetailsViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new ChallengeDetailsViewModel_Factory(repositoryProvider);
  }

  public static ChallengeDetailsViewModel newInstance(MainRepository repository) {
    return new ChallengeDetailsViewModel(repository);
  }
}
