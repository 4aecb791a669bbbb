/*
 * Resolves all four providers on every get() and hands the results, in constructor order, to a new
 * UpdateHandler; nothing is cached between calls.
 */
package com.bririnix.android.model.updates;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.api.notifications.BriefNotificationManager;
import com.bririnix.android.model.store.LocalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces UpdateHandler from the repository, the LocalDataStore, an org.greenrobot.eventbus.EventBus
 * instance and the notification manager.
 */
public final class UpdatesHandler_Factory implements Factory<UpdateHandler> {
  private final Provider<ChatRepository> modelProvider;

  /**
   * Typed LocalDataStore and passed as the constructor's second argument.
   */
  private final Provider<LocalDataStore> settingsProvider;

  /**
   * The EventBus type is written fully qualified instead of imported; the value is only passed
   * through to UpdateHandler.
   */
  private final Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private final Provider<BriefNotificationManager> notificationManagerProvider;

  public UpdatesHandler_Factory(Provider<ChatRepository> modelProvider,
      Provider<LocalDataStore> settingsProvider,
      Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
      Provider<BriefNotificationManager> notificationManagerProvider) {
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Only stores the providers; resolution happens later, in get().
   */
  public static UpdatesHandler_Factory create(Provider<ChatRepository> modelProvider,
      Provider<LocalDataStore> settingsProvider,
      Provider<org.greenrobot.eventbus.EventBus> eventBusProvider,
      Provider<BriefNotificationManager> notificationManagerProvider) {
    return new UpdatesHandler_Factory(modelProvider, settingsProvider, eventBusProvider, notificationManagerProvider);
  }

  @Override
  public UpdateHandler get() {
    // Order is repository, store, event bus, notification manager; the first two could not be
    // swapped anyway, since their types differ.
    return new UpdateHandler(modelProvider.get(), settingsProvider.get(), eventBusProvider.get(), notificationManagerProvider.get());
  }
}
