package com.bririnix.android.di.module;

import com.bririnix.android.v9.tasks.TasksApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class TasksDataSourceFactory implements dagger.internal.Factory<TasksApi> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public TasksDataSourceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TasksApi get() {
    // A retrofit2.Retrofit is requested from the provider on every call, and the TasksApi comes from
    // DataModule.provideTasksApi.
    return provideTasksDataSource(retrofitProvider.get());
  }

  public static TasksApi provideTasksDataSource(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideTasksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TasksDataSourceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new TasksDataSourceFactory(retrofitProvider);
  }
}
