package com.bririnix.android.other;

import android.net.NetworkInfo;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.updates.UpdateProcessor;
import com.bririnix.android.view.base.ViewEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces UpdateCheckListener from a network-state g.b.m0.b, the repository, the UpdateProcessor
 * and a ViewEvent g.b.m0.b.
 */
public final class UpdateCheckListener_Factory implements Factory<UpdateCheckListener> {
  private final Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider;

  private final Provider<ChatRepository> modelProvider;

  private final Provider<UpdateProcessor> syncCoordinatorProvider;

  private final Provider<g.b.m0.b<ViewEvent>> viewEventsProvider;

  public UpdateCheckListener_Factory(Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider,
      Provider<ChatRepository> modelProvider,
      Provider<UpdateProcessor> syncCoordinatorProvider,
      Provider<g.b.m0.b<ViewEvent>> viewEventsProvider) {
    this.networkStateProvider = networkStateProvider;
    this.modelProvider = modelProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.viewEventsProvider = viewEventsProvider;
  }

  public static UpdateCheckListener_Factory create(Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider,
      Provider<ChatRepository> modelProvider,
      Provider<UpdateProcessor> syncCoordinatorProvider,
      Provider<g.b.m0.b<ViewEvent>> viewEventsProvider) {
    return new UpdateCheckListener_Factory(networkStateProvider, modelProvider, syncCoordinatorProvider, viewEventsProvider);
  }

  @Override
  public UpdateCheckListener get() {
    // All four are resolved on each get(). The two g.b.m0.b providers differ only in type
    // argument, so keep their order matching the constructor.
    return new UpdateCheckListener(networkStateProvider.get(), modelProvider.get(), syncCoordinatorProvider.get(), viewEventsProvider.get());
  }
}
