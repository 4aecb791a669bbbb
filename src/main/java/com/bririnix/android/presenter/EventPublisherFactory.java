/*
 * Produces a ChatsListPresenter from a ChatRepository and an EventBus, resolving both Providers on
 * each get() so every call returns a new presenter; create() delegates to the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventPublisherFactory implements Factory<ChatsListPresenter> {
  private final Provider<ChatRepository> modelProvider;

  /**
   * This is the greenrobot EventBus, a different type from the
   * com.bririnix.android.events.EventBus that other factories use.
   */
  private final Provider<EventBus> busProvider;

  public EventPublisherFactory(Provider<ChatRepository> modelProvider,
      Provider<EventBus> busProvider) {
    this.modelProvider = modelProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ChatsListPresenter get() {
    return new ChatsListPresenter(modelProvider.get(), busProvider.get());
  }

  public static EventPublisherFactory create(Provider<ChatRepository> modelProvider,
      Provider<EventBus> busProvider) {
    return new EventPublisherFactory(modelProvider, busProvider);
  }
}
