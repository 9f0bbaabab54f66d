package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ChallengeHistoryListViewModel objects: get() requests a MainRepository from the stored
 * Provider at the moment of the call and forwards it to newInstance, which runs the constructor.
 * Nothing is retained between calls, so every get() yields a new view model. Callers with a
 * repository in hand can use newInstance directly.
 */
public final class ChallengeHistoryListViewModel_Factory implements Factory<ChallengeHistoryListViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ChallengeHistoryListViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChallengeHistoryListViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChallengeHistoryListViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new ChallengeHistoryListViewModel_Factory(repositoryProvider);
  }

  public static ChallengeHistoryListViewModel newInstance(MainRepository repository) {
    return new ChallengeHistoryListViewModel(repository);
  }
}
