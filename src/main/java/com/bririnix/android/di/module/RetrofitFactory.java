package com.bririnix.android.di.module;

import com.bririnix.android.BriefJobCreator;

import javax.inject.Provider;

/**
 * Factory class for DataModule.
 */

public final class RetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {
  private final Provider<okhttp3.OkHttpClient> networkClientProvider;

  private final Provider<BriefJobCreator> apiConfigProvider;

  public RetrofitFactory(Provider<okhttp3.OkHttpClient> networkClientProvider,
      Provider<BriefJobCreator> apiConfigProvider) {
    this.networkClientProvider = networkClientProvider;
    this.apiConfigProvider = apiConfigProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    // The network client is resolved right away, but get() is never called on apiConfigProvider
    // here. The provider itself is passed to DoubleCheck.lazy instead.
    return provideRetrofit(networkClientProvider.get(), dagger.internal.DoubleCheck.lazy(apiConfigProvider));
  }

  /**
   * Takes dagger.Lazy<BriefJobCreator> rather than the object itself, so direct callers must supply the
   * same wrapped form.
   */
  public static retrofit2.Retrofit provideRetrofit(final okhttp3.OkHttpClient networkClient,
      dagger.Lazy<BriefJobCreator> apiConfig) {
    return dagger.internal.Preconditions.checkNotNull(DataModule.provideRetrofit(networkClient, apiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(Provider<okhttp3.OkHttpClient> networkClientProvider,
      Provider<BriefJobCreator> apiConfigProvider) {
    return new RetrofitFactory(networkClientProvider, apiConfigProvider);
  }
}
