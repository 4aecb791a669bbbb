/*
 * Wires UpdateCheckListener into the Dagger graph. The factory only stores its four providers;
 * each get() resolves them and calls the constructor, so every call yields a new listener. Its
 * lifecycle adapter later drives the listener through onCreate, onBecameForeground and onDestroy.
 */
package com.bririnix.android.other;

import android.net.NetworkInfo;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.updates.UpdateProcessor;
import com.bririnix.android.view.base.ViewEvent;

import dagger.internal.Factory;
import io.reactivex.processors.FlowableProcessor;

import javax.inject.Provider;

/**
 * Produces UpdateCheckListener from a network-state FlowableProcessor, the repository, the UpdateProcessor
 * and a ViewEvent FlowableProcessor.
 */
public final class UpdateCheckListener_Factory implements Factory<UpdateCheckListener> {
  /**
   * Network state stream; the first constructor argument.
   */
  private final Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider;

  private final Provider<ChatRepository> modelProvider;

  /**
   * Typed UpdateProcessor, the type SyncCoordinator_Factory supplies.
   */
  private final Provider<UpdateProcessor> syncCoordinatorProvider;

  /**
   * View event stream; the last constructor argument, after the repository and the processor.
   */
  private final Provider<FlowableProcessor<ViewEvent>> viewEventsProvider;

  public UpdateCheckListener_Factory(Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider,
      Provider<ChatRepository> modelProvider,
      Provider<UpdateProcessor> syncCoordinatorProvider,
      Provider<FlowableProcessor<ViewEvent>> viewEventsProvider) {
    this.networkStateProvider = networkStateProvider;
    this.modelProvider = modelProvider;
    this.syncCoordinatorProvider = syncCoordinatorProvider;
    this.viewEventsProvider = viewEventsProvider;
  }

  public static UpdateCheckListener_Factory create(Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider,
      Provider<ChatRepository> modelProvider,
      Provider<UpdateProcessor> syncCoordinatorProvider,
      Provider<FlowableProcessor<ViewEvent>> viewEventsProvider) {
    return new UpdateCheckListener_Factory(networkStateProvider, modelProvider, syncCoordinatorProvider, viewEventsProvider);
  }

  @Override
  public UpdateCheckListener get() {
    // All four are resolved on each get(). The two FlowableProcessor providers differ only in type
    // argument, so keep their order matching the constructor.
    return new UpdateCheckListener(networkStateProvider.get(), modelProvider.get(), syncCoordinatorProvider.get(), viewEventsProvider.get());
  }
}
