/*
 * Builds UsersDataRepository instances for Dagger from a local and a remote provider, resolving
 * both on every get() and passing them to newInstance, which calls the constructor.
 */
package com.bririnix.android.data.users;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersDataRepository_Factory implements Factory<UsersDataRepository> {
  private final Provider<LocalUsersDataRepository> localProvider;

  private final Provider<RemoteUsersDataRepository> remoteProvider;

  public UsersDataRepository_Factory(Provider<LocalUsersDataRepository> localProvider,
      Provider<RemoteUsersDataRepository> remoteProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public UsersDataRepository get() {
    // The local provider is called before the remote one because arguments are evaluated left to
    // right; an exception from either means no repository is built.
    return newInstance(localProvider.get(), remoteProvider.get());
  }

  public static UsersDataRepository_Factory create(
      Provider<LocalUsersDataRepository> localProvider,
      Provider<RemoteUsersDataRepository> remoteProvider) {
    return new UsersDataRepository_Factory(localProvider, remoteProvider);
  }

  /**
   * Builds a repository from instances the caller already holds, bypassing the providers; local
   * comes first, as the constructor expects.
   */
  public static UsersDataRepository newInstance(LocalUsersDataRepository local,
      RemoteUsersDataRepository remote) {
    return new UsersDataRepository(local, remote);
  }
}
