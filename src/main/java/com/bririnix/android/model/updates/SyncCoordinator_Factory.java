/*
 * Supplies UpdateProcessor instances: each get() resolves an UpdateHandler and a ChatRepository
 * and passes them, in that order, to the UpdateProcessor constructor.
 */
package com.bririnix.android.model.updates;

import com.bririnix.android.model.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncCoordinator_Factory implements Factory<UpdateProcessor> {
  private final Provider<UpdateHandler> updatesHandlerProvider;

  private final Provider<ChatRepository> modelProvider;

  public SyncCoordinator_Factory(Provider<UpdateHandler> updatesHandlerProvider,
      Provider<ChatRepository> modelProvider) {
    this.updatesHandlerProvider = updatesHandlerProvider;
    this.modelProvider = modelProvider;
  }

  public static SyncCoordinator_Factory create(Provider<UpdateHandler> updatesHandlerProvider,
      Provider<ChatRepository> modelProvider) {
    return new SyncCoordinator_Factory(updatesHandlerProvider, modelProvider);
  }

  @Override
  public UpdateProcessor get() {
    // A new UpdateProcessor is made per call; whether processors share a handler depends on the
    // binding behind updatesHandlerProvider.
    return new UpdateProcessor(updatesHandlerProvider.get(), modelProvider.get());
  }
}
