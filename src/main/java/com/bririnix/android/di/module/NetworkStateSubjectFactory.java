/*
 * Supplies a FlowableProcessor of NetworkInfo.State from ProvidersKt.createConnectivityProcessor;
 * since it takes no inputs, create returns one shared factory.
 */
package com.bririnix.android.di.module;

import android.net.NetworkInfo;

/**
 * Factory for ProvidersKt#createConnectivityProcessor.
 */

public final class NetworkStateSubjectFactory implements dagger.internal.Factory<io.reactivex.processors.FlowableProcessor<NetworkInfo.State>> {
  /**
   * Stateless, so this one instance is reused by create.
   */
  private static final NetworkStateSubjectFactory INSTANCE = new NetworkStateSubjectFactory();

  @Override
  public io.reactivex.processors.FlowableProcessor<NetworkInfo.State> get() {
    return provideNetworkStateSubject();
  }

  public static io.reactivex.processors.FlowableProcessor<NetworkInfo.State> provideNetworkStateSubject() {
    // Each call goes back to ProvidersKt.createConnectivityProcessor; nothing here keeps the
    // processor, and a null result throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.createConnectivityProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkStateSubjectFactory create() {
    return INSTANCE;
  }
}
