/*
 * Creates MainRepository objects: get() resolves an ApiServiceImpl from the stored Provider at
 * call time and hands it to newInstance, which calls the MainRepository constructor. No instance
 * is kept, so every get() builds a new repository.
 */
package com.app.sevenfire.repository;

import com.app.sevenfire.network.ApiServiceImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiServiceImpl> apiServiceProvider;

  public MainRepository_Factory(Provider<ApiServiceImpl> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static MainRepository_Factory create(Provider<ApiServiceImpl> apiServiceProvider) {
    return new MainRepository_Factory(apiServiceProvider);
  }

  /**
   * Static entry point that skips the provider when an ApiServiceImpl is already at hand.
   */
  public static MainRepository newInstance(ApiServiceImpl apiService) {
    return new MainRepository(apiService);
  }
}
