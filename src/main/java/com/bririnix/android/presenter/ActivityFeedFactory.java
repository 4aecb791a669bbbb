/*
 * Builds FileTaskStarter objects for Dagger from a Context, a ChatRepository and a
 * FileProgressTracker. The constructor and the create shortcut only store the three providers.
 * Each get call queries every provider once, so nothing is resolved until an instance is
 * requested.
 */
package com.bririnix.android.presenter;

import android.content.Context;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.view.chat.FileProgressTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ActivityFeedFactory implements Factory<FileTaskStarter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> modelProvider;

  private final Provider<FileProgressTracker> chatProvider;

  public ActivityFeedFactory(Provider<Context> contextProvider,
      Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.chatProvider = chatProvider;
  }

  public static ActivityFeedFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> modelProvider, Provider<FileProgressTracker> chatProvider) {
    return new ActivityFeedFactory(contextProvider, modelProvider, chatProvider);
  }

  @Override
  public FileTaskStarter get() {
    // The arguments follow the FileTaskStarter constructor order. The three types differ, so a
    // swapped argument fails to compile instead of wiring the wrong object.
    return new FileTaskStarter(contextProvider.get(), modelProvider.get(), chatProvider.get());
  }
}
