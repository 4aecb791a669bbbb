/*
 * Assembles a RemoteUsersDataRepository from a UsersApi and a ProtoMapper via
 * DataModule.provideRemoteUsersRepository. get() resolves both providers and forwards to the
 * static provideRemoteUsersRepository, and create wraps the constructor with the same two
 * providers.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.v9.users.UsersApi;
import com.bririnix.android.data.users.RemoteUsersDataRepository;
import com.bririnix.android.model.mapper.ProtoMapper;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RemoteUsersRepositoryFactory implements dagger.internal.Factory<RemoteUsersDataRepository> {
  /**
   * Source of the UsersApi the repository is built on, passed as the first argument.
   */
  private final Provider<UsersApi> usersDataSourceProvider;

  /**
   * Source of the ProtoMapper passed as the second argument.
   */
  private final Provider<ProtoMapper> responseMapperProvider;

  public RemoteUsersRepositoryFactory(Provider<UsersApi> usersDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    this.usersDataSourceProvider = usersDataSourceProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public RemoteUsersDataRepository get() {
    // Both providers are queried on every call, the UsersApi first.
    return provideRemoteUsersRepository(usersDataSourceProvider.get(), responseMapperProvider.get());
  }

  public static RemoteUsersDataRepository provideRemoteUsersRepository(UsersApi usersDataSource,
      ProtoMapper responseMapper) {
    // checkNotNull rejects a null repository with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideRemoteUsersRepository(usersDataSource, responseMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteUsersRepositoryFactory create(
      Provider<UsersApi> usersDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    return new RemoteUsersRepositoryFactory(usersDataSourceProvider, responseMapperProvider);
  }
}
