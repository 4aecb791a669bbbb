/*
 * Turns a retrofit2.Retrofit from the provider into an AuthService via DataModule.provideAuthApi.
 * get() fetches the Retrofit and defers to the static provideAuthDataSource, which callers already
 * holding a Retrofit can use directly.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.packet.api.AuthService;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class AuthDataSourceFactory implements dagger.internal.Factory<AuthService> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthDataSourceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideAuthDataSource(retrofitProvider.get());
  }

  public static AuthService provideAuthDataSource(retrofit2.Retrofit retrofit) {
    // A null result from DataModule.provideAuthApi fails here with a NullPointerException instead
    // of being returned.
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideAuthApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthDataSourceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthDataSourceFactory(retrofitProvider);
  }
}
