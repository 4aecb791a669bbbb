/*
 * Builds a NotifyController around a ChatRepository pulled from its Provider whenever get() runs,
 * giving a new controller per call. create() is a static shortcut for the constructor.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileFactory implements Factory<NotifyController> {
  private final Provider<ChatRepository> modelProvider;

  public UserProfileFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public NotifyController get() {
    return new NotifyController(modelProvider.get());
  }

  public static UserProfileFactory create(Provider<ChatRepository> modelProvider) {
    return new UserProfileFactory(modelProvider);
  }
}
