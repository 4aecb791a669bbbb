/*
 * Supplies TasksViewModel instances to Dagger, each built around the ChatRepository that the
 * stored provider yields at that moment.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenceFactory implements Factory<TasksViewModel> {
  private final Provider<ChatRepository> modelProvider;

  public PresenceFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static PresenceFactory create(Provider<ChatRepository> modelProvider) {
    return new PresenceFactory(modelProvider);
  }

  @Override
  public TasksViewModel get() {
    // Returns a new view model on each call; the factory keeps no reference to it.
    return new TasksViewModel(modelProvider.get());
  }
}
