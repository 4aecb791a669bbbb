/*
 * Wires ConnectivityStateProvider into the Dagger graph by passing it the Context and a processor
 * of NetworkInfo.State values. Its lifecycle adapter later calls the provider's foreground and
 * background hooks on ON_START and ON_STOP.
 */
package com.bririnix.android.other;

import android.content.Context;
import android.net.NetworkInfo;

import dagger.internal.Factory;
import io.reactivex.processors.FlowableProcessor;

import javax.inject.Provider;

/**
 * Builds ConnectivityStateProvider from the Context and the FlowableProcessor carrying NetworkInfo.State.
 * Both are resolved on every get().
 */
public final class ConnectivityStateProvider_Factory implements Factory<ConnectivityStateProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Handed through unchanged as the constructor's second argument.
   */
  private final Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider;

  public ConnectivityStateProvider_Factory(Provider<Context> contextProvider,
      Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider) {
    this.contextProvider = contextProvider;
    this.networkStateProvider = networkStateProvider;
  }

  /**
   * Only stores providers; nothing is resolved until get().
   */
  public static ConnectivityStateProvider_Factory create(Provider<Context> contextProvider,
      Provider<FlowableProcessor<NetworkInfo.State>> networkStateProvider) {
    return new ConnectivityStateProvider_Factory(contextProvider, networkStateProvider);
  }

  @Override
  public ConnectivityStateProvider get() {
    return new ConnectivityStateProvider(contextProvider.get(), networkStateProvider.get());
  }
}
