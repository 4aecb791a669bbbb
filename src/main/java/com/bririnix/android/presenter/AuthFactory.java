/*
 * Creates GroupInviteController instances for Dagger, each built around the ChatRepository that
 * the stored provider returns at that moment.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFactory implements Factory<GroupInviteController> {
  private final Provider<ChatRepository> modelProvider;

  public AuthFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static AuthFactory create(Provider<ChatRepository> modelProvider) {
    return new AuthFactory(modelProvider);
  }

  @Override
  public GroupInviteController get() {
    // Returns a new controller on every call; this factory keeps no instance.
    return new GroupInviteController(modelProvider.get());
  }
}
