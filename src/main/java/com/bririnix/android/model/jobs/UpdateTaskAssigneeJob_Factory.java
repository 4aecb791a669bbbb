/*
 * Supplies UpdateTaskAssigneeJob instances by resolving a ChatRepository provider in get() and
 * passing the result to newInstance, the single place where the job's constructor is called.
 */
package com.bririnix.android.model.jobs;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTaskAssigneeJob_Factory implements Factory<UpdateTaskAssigneeJob> {
  private final Provider<ChatRepository> modelProvider;

  public UpdateTaskAssigneeJob_Factory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static UpdateTaskAssigneeJob_Factory create(Provider<ChatRepository> modelProvider) {
    return new UpdateTaskAssigneeJob_Factory(modelProvider);
  }

  /**
   * Usable without a provider when a repository is already at hand.
   */
  public static UpdateTaskAssigneeJob newInstance(ChatRepository model) {
    return new UpdateTaskAssigneeJob(model);
  }

  @Override
  public UpdateTaskAssigneeJob get() {
    return newInstance(modelProvider.get());
  }
}
