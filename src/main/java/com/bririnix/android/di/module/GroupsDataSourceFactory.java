/*
 * Creates the GroupsApi from a provided retrofit2.Retrofit via DataModule.provideGroupsApi. get()
 * obtains the Retrofit and calls the static provideGroupsDataSource, which can also be used with a
 * Retrofit already in hand.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.v9.groups.GroupsApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class GroupsDataSourceFactory implements dagger.internal.Factory<GroupsApi> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public GroupsDataSourceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GroupsApi get() {
    return provideGroupsDataSource(retrofitProvider.get());
  }

  public static GroupsApi provideGroupsDataSource(retrofit2.Retrofit retrofit) {
    // A null GroupsApi from DataModule fails fast with a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideGroupsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GroupsDataSourceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new GroupsDataSourceFactory(retrofitProvider);
  }
}
