/*
 * Assembles a RemoteAuthDataRepository from an AuthService and a ProtoMapper via
 * DataModule.provideRemoteAuthRepository. get() resolves both providers and forwards to the static
 * provideRemoteAuthRepository, and create wraps the constructor with the same two providers.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.packet.api.AuthService;
import com.bririnix.android.data.auth.RemoteAuthDataRepository;
import com.bririnix.android.model.mapper.ProtoMapper;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RemoteAuthRepositoryFactory implements dagger.internal.Factory<RemoteAuthDataRepository> {
  /**
   * Source of the AuthService the repository is built on, passed as the first argument.
   */
  private final Provider<AuthService> authDataSourceProvider;

  /**
   * Source of the ProtoMapper passed as the second argument.
   */
  private final Provider<ProtoMapper> responseMapperProvider;

  public RemoteAuthRepositoryFactory(Provider<AuthService> authDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public RemoteAuthDataRepository get() {
    // Both providers are queried on every call, the AuthService first.
    return provideRemoteAuthRepository(authDataSourceProvider.get(), responseMapperProvider.get());
  }

  public static RemoteAuthDataRepository provideRemoteAuthRepository(AuthService authDataSource,
      ProtoMapper responseMapper) {
    // checkNotNull rejects a null repository with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideRemoteAuthRepository(authDataSource, responseMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteAuthRepositoryFactory create(
      Provider<AuthService> authDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    return new RemoteAuthRepositoryFactory(authDataSourceProvider, responseMapperProvider);
  }
}
