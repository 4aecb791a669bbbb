/*
 * Assembles a RemoteGroupsDataRepository from a GroupsApi and a ProtoMapper via
 * DataModule.provideRemoteGroupsRepository. get() resolves both providers and forwards to the
 * static provideRemoteGroupsRepository, and create wraps the constructor with the same two
 * providers.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.v9.groups.GroupsApi;
import com.bririnix.android.data.groups.RemoteGroupsDataRepository;
import com.bririnix.android.model.mapper.ProtoMapper;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RemoteGroupsRepositoryFactory implements dagger.internal.Factory<RemoteGroupsDataRepository> {
  /**
   * Source of the GroupsApi the repository is built on, passed as the first argument.
   */
  private final Provider<GroupsApi> groupsDataSourceProvider;

  /**
   * Source of the ProtoMapper passed as the second argument.
   */
  private final Provider<ProtoMapper> responseMapperProvider;

  public RemoteGroupsRepositoryFactory(Provider<GroupsApi> groupsDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    this.groupsDataSourceProvider = groupsDataSourceProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public RemoteGroupsDataRepository get() {
    // Both providers are queried on every call, the GroupsApi first.
    return provideRemoteGroupsRepository(groupsDataSourceProvider.get(), responseMapperProvider.get());
  }

  public static RemoteGroupsDataRepository provideRemoteGroupsRepository(GroupsApi groupsDataSource,
      ProtoMapper responseMapper) {
    // checkNotNull rejects a null repository with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideRemoteGroupsRepository(groupsDataSource, responseMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteGroupsRepositoryFactory create(
      Provider<GroupsApi> groupsDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    return new RemoteGroupsRepositoryFactory(groupsDataSourceProvider, responseMapperProvider);
  }
}
