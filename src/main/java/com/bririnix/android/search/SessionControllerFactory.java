/*
 * Builds a UserSearch around a ChatRepository drawn from a provider; create is a static shortcut
 * for the constructor.
 */
package com.bririnix.android.search;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for UserSearch.
 */

public final class SessionControllerFactory implements Factory<UserSearch> {
  private final Provider<ChatRepository> modelProvider;

  public SessionControllerFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public UserSearch get() {
    // A new UserSearch is constructed on each call, with a ChatRepository fetched afresh from
    // modelProvider.
    return new UserSearch(modelProvider.get());
  }

  public static SessionControllerFactory create(Provider<ChatRepository> modelProvider) {
    return new SessionControllerFactory(modelProvider);
  }
}
