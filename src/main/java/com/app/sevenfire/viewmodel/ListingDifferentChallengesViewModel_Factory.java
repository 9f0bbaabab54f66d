package com.app.sevenfire.viewmodel;

import com.app.sevenfire.repository.MainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ListingDifferentChallengesViewModel objects: get() asks the stored Provider for a
 * MainRepository at call time and hands it to newInstance, which invokes the constructor. No
 * instance is kept, so every get() builds a fresh view model. The static create() wraps a provider
 * without resolving it, and newInstance can be called directly with a repository already in hand.
 */
public final class ListingDifferentChallengesViewModel_Factory implements Factory<ListingDifferentChallengesViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public ListingDifferentChallengesViewModel_Factory(
      Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListingDifferentChallengesViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListingDifferentChallengesViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new ListingDifferentChallengesViewModel_Factory(repositoryProvider);
  }

  public static ListingDifferentChallengesViewModel newInstance(MainRepository repository) {
    return new ListingDifferentChallengesViewModel(repository);
  }
}
