/*
 * Constructs a NewBroadcastPresenter from a UserSearch and a ChatRepository taken from their
 * Providers on every get() call, so each call returns a separate presenter. create() is a static
 * alias for the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageQueueFactory implements Factory<NewBroadcastPresenter> {
  private final Provider<UserSearch> queueProvider;

  private final Provider<ChatRepository> modelProvider;

  public MessageQueueFactory(Provider<UserSearch> queueProvider,
      Provider<ChatRepository> modelProvider) {
    this.queueProvider = queueProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NewBroadcastPresenter get() {
    // Uses the same argument order as MessageCounterFactory, search first and repository second.
    return new NewBroadcastPresenter(queueProvider.get(), modelProvider.get());
  }

  public static MessageQueueFactory create(Provider<UserSearch> queueProvider,
      Provider<ChatRepository> modelProvider) {
    return new MessageQueueFactory(queueProvider, modelProvider);
  }
}
