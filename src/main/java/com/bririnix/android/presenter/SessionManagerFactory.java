/*
 * Builds a MainPresenter from a ChatRepository, a FileTaskStarter, a FileActionController and the
 * app's own EventBus, each resolved from its Provider once per get() call. The constructor and
 * static create() only store the four providers, so no dependency is touched until get() runs.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.events.EventBus;
import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<MainPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<FileTaskStarter> storeProvider;

  private final Provider<FileActionController> clientProvider;

  /**
   * Typed to com.bririnix.android.events.EventBus, not greenrobot's, so it uses the same bus type
   * that ChatPresenterFactory injects.
   */
  private final Provider<EventBus> settingsProvider;

  public SessionManagerFactory(Provider<ChatRepository> modelProvider,
      Provider<FileTaskStarter> storeProvider, Provider<FileActionController> clientProvider,
      Provider<EventBus> settingsProvider) {
    this.modelProvider = modelProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order repository, task starter, action controller, bus must match
    // MainPresenter's constructor.
    return new MainPresenter(modelProvider.get(), storeProvider.get(), clientProvider.get(), settingsProvider.get());
  }

  public static SessionManagerFactory create(Provider<ChatRepository> modelProvider,
      Provider<FileTaskStarter> storeProvider, Provider<FileActionController> clientProvider,
      Provider<EventBus> settingsProvider) {
    return new SessionManagerFactory(modelProvider, storeProvider, clientProvider, settingsProvider);
  }
}
