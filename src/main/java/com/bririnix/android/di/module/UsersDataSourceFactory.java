package com.bririnix.android.di.module;

import com.bririnix.android.v9.users.UsersApi;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class UsersDataSourceFactory implements f.c.e_2<UsersApi> {
  private final Provider<retrofit2.r> retrofitProvider;

  public UsersDataSourceFactory(Provider<retrofit2.r> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UsersApi get() {
    // A retrofit2.r is requested from the provider on every call, and the UsersApi comes from
    // DataModule.provideUsersApi.
    return provideUsersDataSource(retrofitProvider.get());
  }

  public static UsersApi provideUsersDataSource(retrofit2.r retrofit) {
    return f.c.h_2.a(DataModule.provideUsersApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UsersDataSourceFactory create(Provider<retrofit2.r> retrofitProvider) {
    return new UsersDataSourceFactory(retrofitProvider);
  }
}
