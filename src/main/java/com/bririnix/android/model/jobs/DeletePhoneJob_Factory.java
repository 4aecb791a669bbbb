/*
 * Supplies DeletePhoneJob instances: create wraps a ChatRepository provider, and each get()
 * resolves it and builds the job through newInstance.
 */
package com.bririnix.android.model.jobs;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePhoneJob_Factory implements Factory<DeletePhoneJob> {
  private final Provider<ChatRepository> modelProvider;

  public DeletePhoneJob_Factory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static DeletePhoneJob_Factory create(Provider<ChatRepository> modelProvider) {
    return new DeletePhoneJob_Factory(modelProvider);
  }

  public static DeletePhoneJob newInstance(ChatRepository model) {
    return new DeletePhoneJob(model);
  }

  @Override
  public DeletePhoneJob get() {
    // Nothing is cached here, so two get() calls give two separate jobs.
    return newInstance(modelProvider.get());
  }
}
