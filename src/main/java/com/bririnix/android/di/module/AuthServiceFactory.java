package com.bririnix.android.di.module;

import com.bririnix.android.model.api.ApiService;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class AuthServiceFactory implements dagger.internal.Factory<ApiService> {
  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public AuthServiceFactory(Provider<retrofit2.Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A retrofit2.Retrofit is requested from the provider on every call.
    return provideAuthService(retrofitProvider.get());
  }

  /**
   * Uses DataModule.provideApi. GroupsServiceFactory calls provideApiWithoutAuth on the same
   * retrofit2.Retrofit type, so the two are not interchangeable.
   */
  public static ApiService provideAuthService(retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthServiceFactory create(Provider<retrofit2.Retrofit> retrofitProvider) {
    return new AuthServiceFactory(retrofitProvider);
  }
}
