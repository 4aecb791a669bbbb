/*
 * Assembles a RemoteTasksDataRepository from a TasksApi and a ProtoMapper via
 * DataModule.provideRemoteTasksRepository. get() resolves both providers and forwards to the
 * static provideRemoteTasksRepository, and create wraps the constructor with the same two
 * providers.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.v9.tasks.TasksApi;
import com.bririnix.android.data.tasks.RemoteTasksDataRepository;
import com.bririnix.android.model.mapper.ProtoMapper;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RemoteTasksRepositoryFactory implements dagger.internal.Factory<RemoteTasksDataRepository> {
  /**
   * Source of the TasksApi the repository is built on, passed as the first argument.
   */
  private final Provider<TasksApi> tasksDataSourceProvider;

  /**
   * Source of the ProtoMapper passed as the second argument.
   */
  private final Provider<ProtoMapper> responseMapperProvider;

  public RemoteTasksRepositoryFactory(Provider<TasksApi> tasksDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    this.tasksDataSourceProvider = tasksDataSourceProvider;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public RemoteTasksDataRepository get() {
    // Both providers are queried on every call, the TasksApi first.
    return provideRemoteTasksRepository(tasksDataSourceProvider.get(), responseMapperProvider.get());
  }

  public static RemoteTasksDataRepository provideRemoteTasksRepository(TasksApi tasksDataSource,
      ProtoMapper responseMapper) {
    // checkNotNull rejects a null repository with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideRemoteTasksRepository(tasksDataSource, responseMapper), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteTasksRepositoryFactory create(
      Provider<TasksApi> tasksDataSourceProvider,
      Provider<ProtoMapper> responseMapperProvider) {
    return new RemoteTasksRepositoryFactory(tasksDataSourceProvider, responseMapperProvider);
  }
}
