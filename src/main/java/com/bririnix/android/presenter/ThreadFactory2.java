/*
 * Builds RegistrationPresenter2 objects from a ChatRepository and an AnalyticsWrapper, both
 * resolved from providers on every get call.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ThreadFactory2 implements Factory<RegistrationPresenter2> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<AnalyticsWrapper> clientProvider;

  public ThreadFactory2(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.clientProvider = clientProvider;
  }

  public static ThreadFactory2 create(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    return new ThreadFactory2(modelProvider, clientProvider);
  }

  @Override
  public RegistrationPresenter2 get() {
    // Both dependencies are passed as ready instances, so the analytics provider is called each
    // time a presenter is created, before its constructor runs.
    return new RegistrationPresenter2(modelProvider.get(), clientProvider.get());
  }
}
