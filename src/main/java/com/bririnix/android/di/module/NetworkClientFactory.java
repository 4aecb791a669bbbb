package com.bririnix.android.di.module;

import android.content.Context;
import android.net.NetworkInfo;

import javax.inject.Provider;

/**
 * Factory for ApiClientFactory#createApiClient.
 */

public final class NetworkClientFactory implements f.c.e_2<h.d0> {
  private final Provider<Context> contextProvider;

  /**
   * The NetworkInfo.State subject is injected, the same type NetworkStateSubjectFactory returns,
   * rather than created here.
   */
  private final Provider<g.b.m0.b<NetworkInfo.State>> connectivityStateProvider;

  public NetworkClientFactory(Provider<Context> contextProvider,
      Provider<g.b.m0.b<NetworkInfo.State>> connectivityStateProvider) {
    this.contextProvider = contextProvider;
    this.connectivityStateProvider = connectivityStateProvider;
  }

  @Override
  public h.d0 get() {
    return provideNetworkClient(contextProvider.get(), connectivityStateProvider.get());
  }

  /**
   * Both arguments pass straight to ApiClientFactory.createApiClient, context first and then the
   * state subject. Swapping the two would not compile.
   */
  public static h.d0 provideNetworkClient(Context context,
      g.b.m0.b<NetworkInfo.State> connectivityState) {
    return f.c.h_2.a(ApiClientFactory.createApiClient(context, connectivityState), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkClientFactory create(Provider<Context> contextProvider,
      Provider<g.b.m0.b<NetworkInfo.State>> connectivityStateProvider) {
    return new NetworkClientFactory(contextProvider, connectivityStateProvider);
  }
}
