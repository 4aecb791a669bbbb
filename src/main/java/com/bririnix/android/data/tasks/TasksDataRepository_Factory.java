/*
 * Builds TasksDataRepository instances for Dagger from a local and a remote provider, resolving
 * both on every get() and passing them to newInstance, which calls the constructor.
 */
package com.bririnix.android.data.tasks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TasksDataRepository_Factory implements Factory<TasksDataRepository> {
  private final Provider<LocalTasksDataRepository> localProvider;

  private final Provider<RemoteTasksDataRepository> remoteProvider;

  public TasksDataRepository_Factory(Provider<LocalTasksDataRepository> localProvider,
      Provider<RemoteTasksDataRepository> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public TasksDataRepository get() {
    // Java evaluates arguments left to right, so the local provider is called before the remote
    // one; if it throws, the remote is never requested.
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static TasksDataRepository_Factory create(
      Provider<LocalTasksDataRepository> localProvider,
      Provider<RemoteTasksDataRepository> remoteProvider) {
    return new TasksDataRepository_Factory(localProvider, remoteProvider);
  }

  /**
   * Builds a repository straight from ready instances, skipping the providers; the argument order
   * must match the constructor, local first.
   */
  public static TasksDataRepository newInstance(LocalTasksDataRepository local,
      RemoteTasksDataRepository remote) {
    return new TasksDataRepository(local, remote);
  }
}
