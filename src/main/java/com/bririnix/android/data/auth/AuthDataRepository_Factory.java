/*
 * Builds AuthDataRepository instances through Dagger's Factory contract: each get() pulls a
 * RemoteAuthDataRepository from the one stored provider and passes it to newInstance, which calls
 * the constructor.
 */
package com.bririnix.android.data.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataRepository_Factory implements Factory<AuthDataRepository> {
  private final Provider<RemoteAuthDataRepository> remoteProvider;

  public AuthDataRepository_Factory(Provider<RemoteAuthDataRepository> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public AuthDataRepository get() {
    // The provider is asked again on every call, so whether repositories share one remote depends
    // on how that provider is bound.
    return newInstance(remoteProvider.get());
  }

  public static AuthDataRepository_Factory create(
      Provider<RemoteAuthDataRepository> remoteProvider) {
    return new AuthDataRepository_Factory(remoteProvider);
  }

  public static AuthDataRepository newInstance(RemoteAuthDataRepository remote) {
    return new AuthDataRepository(remote);
  }
}
