/*
 * Builds GroupsDataRepository instances through Dagger's Factory contract: each get() pulls a
 * RemoteGroupsDataRepository from the stored provider and hands it to newInstance, which calls the
 * constructor.
 */
package com.bririnix.android.data.groups;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsDataRepository_Factory implements Factory<GroupsDataRepository> {
  private final Provider<RemoteGroupsDataRepository> remoteProvider;

  public GroupsDataRepository_Factory(Provider<RemoteGroupsDataRepository> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public GroupsDataRepository get() {
    // The provider is queried on every call, so two repositories share a remote only if that
    // provider's binding returns the same instance.
    return newInstance(remoteProvider.get());
  }

  public static GroupsDataRepository_Factory create(
      Provider<RemoteGroupsDataRepository> remoteProvider) {
    return new GroupsDataRepository_Factory(remoteProvider);
  }

  public static GroupsDataRepository newInstance(RemoteGroupsDataRepository remote) {
    return new GroupsDataRepository(remote);
  }
}
