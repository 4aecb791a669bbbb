/*
 * Builds an EventSearchController from a single ChatRepository resolved from its Provider on each
 * get() call, so every call returns a new controller; create() just wraps the constructor.
 */
package com.bririnix.android.chat.model;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryStoreFactory implements Factory<EventSearchController> {
  private final Provider<ChatRepository> modelProvider;

  public HistoryStoreFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public EventSearchController get() {
    return new EventSearchController(modelProvider.get());
  }

  public static HistoryStoreFactory create(Provider<ChatRepository> modelProvider) {
    return new HistoryStoreFactory(modelProvider);
  }
}
