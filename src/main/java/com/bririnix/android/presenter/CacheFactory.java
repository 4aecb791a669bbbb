/*
 * Produces HubsRepository instances for Dagger, wrapping the ChatRepository taken from the
 * injected provider on each request.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<HubsRepository> {
  private final Provider<ChatRepository> modelProvider;

  public CacheFactory(Provider<ChatRepository> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static CacheFactory create(Provider<ChatRepository> modelProvider) {
    return new CacheFactory(modelProvider);
  }

  @Override
  public HubsRepository get() {
    // Builds a fresh HubsRepository on each call; this class keeps no copy of it.
    return new HubsRepository(modelProvider.get());
  }
}
