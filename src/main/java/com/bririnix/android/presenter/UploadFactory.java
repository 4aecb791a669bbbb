/*
 * Produces TaskStatusViewModel instances for Dagger, each wired to the ChatRepository that the
 * stored provider yields when get runs.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadFactory implements Factory<TaskStatusViewModel> {
  private final Provider<ChatRepository> modelProvider;

  public UploadFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static UploadFactory create(Provider<ChatRepository> modelProvider) {
    return new UploadFactory(modelProvider);
  }

  @Override
  public TaskStatusViewModel get() {
    // Returns a new view model on each call; this factory keeps no reference to it.
    return new TaskStatusViewModel(modelProvider.get());
  }
}
