package com.bririnix.android.di.module;

import com.bririnix.android.BriefJobCreator;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RetrofitFactory implements f.c.e_2<retrofit2.r> {
  private final Provider<h.d0> networkClientProvider;

  private final Provider<BriefJobCreator> apiConfigProvider;

  public RetrofitFactory(Provider<h.d0> networkClientProvider,
      Provider<BriefJobCreator> apiConfigProvider) {
    this.networkClientProvider = networkClientProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public retrofit2.r get() {
    // The network client is resolved right away, but get() is never called on apiConfigProvider
    // here. The provider itself is passed to f.c.d_2.a instead.
    return provideRetrofit(networkClientProvider.get(), f.c.d_2.a(apiConfigProvider));
  }

  /**
   * Takes f.a<BriefJobCreator> rather than the object itself, so direct callers must supply the
   * same wrapped form.
   */
  public static retrofit2.r provideRetrofit(final h.d0 networkClient,
      f.a<BriefJobCreator> apiConfig) {
    return f.c.h_2.a(DataModule.provideRetrofit(networkClient, apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(Provider<h.d0> networkClientProvider,
      Provider<BriefJobCreator> apiConfigProvider) {
    return new RetrofitFactory(networkClientProvider, apiConfigProvider);
  }
}
