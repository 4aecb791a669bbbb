/*
 * Builds a TaskInfoPresenter from six dependencies: a FileActionController, a FileTaskStarter, a
 * MediaImporter, a FileProgressTracker, a ReviewManager and a ChatRepository. The constructor
 * keeps the Providers as given, and get() resolves them together, calling get() once on each
 * provider per call. create() is a static route to the same constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.review.ReviewManager;
import com.bririnix.android.view.chat.FileProgressTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomFactory implements Factory<TaskInfoPresenter> {
  private final Provider<FileActionController> sessionProvider;

  private final Provider<FileTaskStarter> storeProvider;

  private final Provider<MediaImporter> cacheProvider;

  private final Provider<FileProgressTracker> viewProvider;

  /**
   * Supplies the ReviewManager, which becomes the fifth constructor argument.
   */
  private final Provider<ReviewManager> dispatcherProvider;

  private final Provider<ChatRepository> modelProvider;

  public ChatRoomFactory(Provider<FileActionController> sessionProvider,
      Provider<FileTaskStarter> storeProvider, Provider<MediaImporter> cacheProvider,
      Provider<FileProgressTracker> viewProvider,
      Provider<ReviewManager> dispatcherProvider, Provider<ChatRepository> modelProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.viewProvider = viewProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public TaskInfoPresenter get() {
    // The providers are read in field order, which is also the TaskInfoPresenter parameter order.
    // Each call makes a new presenter, while whether the dependencies are shared rests on each
    // provider's scope.
    return new TaskInfoPresenter(sessionProvider.get(), storeProvider.get(), cacheProvider.get(), viewProvider.get(), dispatcherProvider.get(), modelProvider.get());
  }

  public static ChatRoomFactory create(Provider<FileActionController> sessionProvider,
      Provider<FileTaskStarter> storeProvider, Provider<MediaImporter> cacheProvider,
      Provider<FileProgressTracker> viewProvider,
      Provider<ReviewManager> dispatcherProvider, Provider<ChatRepository> modelProvider) {
    return new ChatRoomFactory(sessionProvider, storeProvider, cacheProvider, viewProvider, dispatcherProvider, modelProvider);
  }
}
