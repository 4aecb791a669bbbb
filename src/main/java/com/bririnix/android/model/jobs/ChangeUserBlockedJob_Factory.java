/*
 * Supplies ChangeUserBlockedJob instances to the Dagger graph: get() pulls a ChatRepository from
 * the stored provider and passes it to newInstance, which callers can also use with a repository
 * already in hand.
 */
package com.bririnix.android.model.jobs;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserBlockedJob_Factory implements Factory<ChangeUserBlockedJob> {
  private final Provider<ChatRepository> modelProvider;

  public ChangeUserBlockedJob_Factory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static ChangeUserBlockedJob_Factory create(Provider<ChatRepository> modelProvider) {
    return new ChangeUserBlockedJob_Factory(modelProvider);
  }

  public static ChangeUserBlockedJob newInstance(ChatRepository model) {
    return new ChangeUserBlockedJob(model);
  }

  @Override
  public ChangeUserBlockedJob get() {
    // A fresh job is built on every call, using whatever repository the provider yields at that
    // moment.
    return newInstance(modelProvider.get());
  }
}
