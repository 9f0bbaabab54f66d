/*
 * Creates ApiServiceImpl objects on request: get() asks the stored Provider for an APIService at
 * call time and passes it to the static newInstance, which calls the constructor. Nothing is
 * cached here, so each get() returns a new ApiServiceImpl.
 */
package com.app.sevenfire.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<APIService> apiServiceProvider;

  public ApiServiceImpl_Factory(Provider<APIService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Stores the provider without resolving it; no APIService is requested until get() runs.
   */
  public static ApiServiceImpl_Factory create(Provider<APIService> apiServiceProvider) {
    return new ApiServiceImpl_Factory(apiServiceProvider);
  }

  public static ApiServiceImpl newInstance(APIService apiService) {
    return new ApiServiceImpl(apiService);
  }
}
