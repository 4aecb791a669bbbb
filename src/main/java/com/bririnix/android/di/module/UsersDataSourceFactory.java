package com.bririnix.android.di.module;

import com.bririnix.android.v9.users.UsersApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class UsersDataSourceFactory implements dagger.internal.Factory<UsersApi> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public UsersDataSourceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersApi get() {
    // A retrofit2.Retrofit is requested from the provider on every call, and the UsersApi comes from
    // DataModule.provideUsersApi.
    return provideUsersDataSource(retrofitProvider.get());
  }

  public static UsersApi provideUsersDataSource(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideUsersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UsersDataSourceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new UsersDataSourceFactory(retrofitProvider);
  }
}
