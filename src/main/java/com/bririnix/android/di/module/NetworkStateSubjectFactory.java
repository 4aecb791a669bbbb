package com.bririnix.android.di.module;

import android.net.NetworkInfo;

/**
 * Factory for ProvidersKt#createConnectivityProcessor.
 */

public final class NetworkStateSubjectFactory implements f.c.e_2<g.b.m0.b<NetworkInfo.State>> {
  /**
   * Holds no state, so create() always returns this one instance.
   */
  private static final NetworkStateSubjectFactory INSTANCE = new NetworkStateSubjectFactory();

  @Override
  public g.b.m0.b<NetworkInfo.State> get() {
    return provideNetworkStateSubject();
  }

  /**
   * Has no inputs. NetworkClientFactory takes this subject type as its connectivity state.
   */
  public static g.b.m0.b<NetworkInfo.State> provideNetworkStateSubject() {
    return f.c.h_2.a(ProvidersKt.createConnectivityProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkStateSubjectFactory create() {
    return INSTANCE;
  }
}
