/*
 * Builds FileActionController objects from a Context, a ChatRepository and a FileProgressTracker.
 * These are stored as providers and each is queried once per get call. The inputs are the same
 * three types, in the same order, that the FileTaskStarter factory uses.
 */
package com.bririnix.android.presenter;

import android.content.Context;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.chat.FileProgressTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationChannelFactory implements Factory<FileActionController> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> modelProvider;

  private final Provider<FileProgressTracker> chatProvider;

  public NotificationChannelFactory(Provider<Context> contextProvider,
      Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.chatProvider = chatProvider;
  }

  public static NotificationChannelFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider) {
    return new NotificationChannelFactory(contextProvider, modelProvider, chatProvider);
  }

  @Override
  public FileActionController get() {
    // Returns a new controller on each call; the factory holds no instance of its own.
    return new FileActionController(contextProvider.get(), modelProvider.get(), chatProvider.get());
  }
}
