/*
 * Builds the OkHttpClient by passing a Context and a FlowableProcessor of NetworkInfo.State, each
 * from its own provider, to ApiClientFactory.createApiClient. get() resolves both providers and
 * forwards to the static provideNetworkClient, and create wraps the constructor.
 */
package com.bririnix.android.di.module;

import android.content.Context;
import android.net.NetworkInfo;

import javax.inject.Provider;

/**
 * Factory for ApiClientFactory#createApiClient.
 */

public final class NetworkClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the processor of connectivity states that is handed to createApiClient together with
   * the Context.
   */
  private final Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> connectivityStateProvider;

  public NetworkClientFactory(Provider<Context> contextProvider,
      Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> connectivityStateProvider) {
    this.contextProvider = contextProvider;
    this.connectivityStateProvider = connectivityStateProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Both providers are read on every call, the Context first and then the state processor.
    return provideNetworkClient(contextProvider.get(), connectivityStateProvider.get());
  }

  public static okhttp3.OkHttpClient provideNetworkClient(Context context,
      io.reactivex.processors.FlowableProcessor<NetworkInfo.State> connectivityState) {
    // A null client from createApiClient raises a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(ApiClientFactory.createApiClient(context, connectivityState), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkClientFactory create(Provider<Context> contextProvider,
      Provider<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> connectivityStateProvider) {
    return new NetworkClientFactory(contextProvider, connectivityStateProvider);
  }
}
