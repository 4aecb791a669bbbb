/*
 * Produces a ChatListPresenter from a ChatRepository and an EventBus, pulling one of each from its
 * Provider per get() call; this is a separate type from the ChatsListPresenter built by
 * EventPublisherFactory.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventRelayFactory implements Factory<ChatListPresenter> {
  private final Provider<ChatRepository> modelProvider;

  /**
   * Typed to the greenrobot EventBus imported above, so it needs a binding for that class rather
   * than the app's own bus.
   */
  private final Provider<EventBus> busProvider;

  public EventRelayFactory(Provider<ChatRepository> modelProvider, Provider<EventBus> busProvider) {
    this.modelProvider = modelProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ChatListPresenter get() {
    return new ChatListPresenter(modelProvider.get(), busProvider.get());
  }

  public static EventRelayFactory create(Provider<ChatRepository> modelProvider,
      Provider<EventBus> busProvider) {
    return new EventRelayFactory(modelProvider, busProvider);
  }
}
