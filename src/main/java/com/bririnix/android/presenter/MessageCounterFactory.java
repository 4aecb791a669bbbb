/*
 * Constructs a UserSearchPresenter from a UserSearch and a ChatRepository, both resolved from
 * their Providers each time get() runs. The constructor and create() only keep the providers.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCounterFactory implements Factory<UserSearchPresenter> {
  private final Provider<UserSearch> queueProvider;

  private final Provider<ChatRepository> modelProvider;

  public MessageCounterFactory(Provider<UserSearch> queueProvider,
      Provider<ChatRepository> modelProvider) {
    this.queueProvider = queueProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserSearchPresenter get() {
    // UserSearch comes first and the repository second, matching UserSearchPresenter's parameter
    // order.
    return new UserSearchPresenter(queueProvider.get(), modelProvider.get());
  }

  public static MessageCounterFactory create(Provider<UserSearch> queueProvider,
      Provider<ChatRepository> modelProvider) {
    return new MessageCounterFactory(queueProvider, modelProvider);
  }
}
