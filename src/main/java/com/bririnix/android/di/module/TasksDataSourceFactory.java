package com.bririnix.android.di.module;

import com.bririnix.android.v9.tasks.TasksApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class TasksDataSourceFactory implements f.c.e_2<TasksApi> {
  private final Provider<retrofit2.r> retrofitProvider;

  public TasksDataSourceFactory(Provider<retrofit2.r> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TasksApi get() {
    // A retrofit2.r is requested from the provider on every call, and the TasksApi comes from
    // DataModule.provideTasksApi.
    return provideTasksDataSource(retrofitProvider.get());
  }

  public static TasksApi provideTasksDataSource(retrofit2.r retrofit) {
    return f.c.h_2.a(DataModule.provideTasksApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TasksDataSourceFactory create(Provider<retrofit2.r> retrofitProvider) {
    return new TasksDataSourceFactory(retrofitProvider);
  }
}
