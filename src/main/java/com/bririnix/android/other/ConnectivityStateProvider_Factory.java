package com.bririnix.android.other;

import android.content.Context;
import android.net.NetworkInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ConnectivityStateProvider from the Context and the g.b.m0.b carrying NetworkInfo.State.
 * Both are resolved on every get().
 */
public final class ConnectivityStateProvider_Factory implements Factory<ConnectivityStateProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider;

  public ConnectivityStateProvider_Factory(Provider<Context> contextProvider,
      Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider) {
    this.contextProvider = contextProvider;
    this.networkStateProvider = networkStateProvider;
  }

  public static ConnectivityStateProvider_Factory create(Provider<Context> contextProvider,
      Provider<g.b.m0.b<NetworkInfo.State>> networkStateProvider) {
    return new ConnectivityStateProvider_Factory(contextProvider, networkStateProvider);
  }

  @Override
  public ConnectivityStateProvider get() {
    return new ConnectivityStateProvider(contextProvider.get(), networkStateProvider.get());
  }
}
