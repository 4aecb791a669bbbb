/*
 * Builds ApiManager objects for Dagger injection from three providers, one each for ApiService,
 * AccountStatusApi and ProtoMapper. The providers are only held at construction and are first
 * queried in get(), so each get() call yields a new ApiManager built from whatever those providers
 * return at that moment.
 */
package com.bririnix.android.model.api;

import com.bririnix.android.model.mapper.ProtoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DispatchFactory implements Factory<ApiManager> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AccountStatusApi> accountStatusApiProvider;

  private final Provider<ProtoMapper> protoMapperProvider;

  public DispatchFactory(Provider<ApiService> apiServiceProvider, Provider<AccountStatusApi> accountStatusApiProvider, Provider<ProtoMapper> protoMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.accountStatusApiProvider = accountStatusApiProvider;
    this.protoMapperProvider = protoMapperProvider;
  }

  @Override
  public ApiManager get() {
    // Arguments are fetched in constructor order: service, account status API, then mapper.
    return new ApiManager(apiServiceProvider.get(), accountStatusApiProvider.get(), protoMapperProvider.get());
  }

  public static DispatchFactory create(Provider<ApiService> apiServiceProvider, Provider<AccountStatusApi> accountStatusApiProvider, Provider<ProtoMapper> protoMapperProvider) {
    return new DispatchFactory(apiServiceProvider, accountStatusApiProvider, protoMapperProvider);
  }
}
