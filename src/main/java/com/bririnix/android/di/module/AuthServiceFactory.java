package com.bririnix.android.di.module;

import com.bririnix.android.model.api.ApiService;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class AuthServiceFactory implements f.c.e_2<ApiService> {
  private final Provider<retrofit2.r> retrofitProvider;

  public AuthServiceFactory(Provider<retrofit2.r> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A retrofit2.r is requested from the provider on every call.
    return provideAuthService(retrofitProvider.get());
  }

  /**
   * Uses DataModule.provideApi. GroupsServiceFactory calls provideApiWithoutAuth on the same
   * retrofit2.r type, so the two are not interchangeable.
   */
  public static ApiService provideAuthService(retrofit2.r retrofit) {
    return f.c.h_2.a(DataModule.provideApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthServiceFactory create(Provider<retrofit2.r> retrofitProvider) {
    return new AuthServiceFactory(retrofitProvider);
  }
}
