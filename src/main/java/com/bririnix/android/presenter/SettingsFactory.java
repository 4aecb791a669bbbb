/*
 * Supplies TaskCreationPresenter instances to Dagger, each constructed from the ChatRepository
 * that the stored provider returns.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<TaskCreationPresenter> {
  private final Provider<ChatRepository> modelProvider;

  public SettingsFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static SettingsFactory create(Provider<ChatRepository> modelProvider) {
    return new SettingsFactory(modelProvider);
  }

  @Override
  public TaskCreationPresenter get() {
    // The repository is looked up on each call, and a new presenter is returned every time.
    return new TaskCreationPresenter(modelProvider.get());
  }
}
