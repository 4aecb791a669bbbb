/*
 * Supplies UpdateTaskStatusJob instances, which need both a ChatRepository and an ExecutorService;
 * get() resolves the two providers and passes them to newInstance in constructor order.
 */
package com.bririnix.android.model.jobs;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class UpdateTaskStatusJob_Factory implements Factory<UpdateTaskStatusJob> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<ExecutorService> executorProvider;

  public UpdateTaskStatusJob_Factory(Provider<ChatRepository> modelProvider,
      Provider<ExecutorService> executorProvider) {
    this.modelProvider = modelProvider;
    this.executorProvider = executorProvider;
  }

  public static UpdateTaskStatusJob_Factory create(Provider<ChatRepository> modelProvider,
      Provider<ExecutorService> executorProvider) {
    return new UpdateTaskStatusJob_Factory(modelProvider, executorProvider);
  }

  /**
   * Argument order matches the UpdateTaskStatusJob constructor: repository first, then executor.
   */
  public static UpdateTaskStatusJob newInstance(ChatRepository model, ExecutorService executor) {
    return new UpdateTaskStatusJob(model, executor);
  }

  @Override
  public UpdateTaskStatusJob get() {
    // Both providers are read on each call, so a new job is built every time, while whether jobs
    // share an executor depends on how that provider is bound.
    return newInstance(modelProvider.get(), executorProvider.get());
  }
}
