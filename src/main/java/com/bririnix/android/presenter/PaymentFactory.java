/*
 * Creates PageViewPresenter objects from a ChatRepository and an AnalyticsWrapper, both resolved
 * eagerly when get runs.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentFactory implements Factory<PageViewPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<AnalyticsWrapper> clientProvider;

  public PaymentFactory(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.clientProvider = clientProvider;
  }

  public static PaymentFactory create(Provider<ChatRepository> modelProvider,
      Provider<AnalyticsWrapper> clientProvider) {
    return new PaymentFactory(modelProvider, clientProvider);
  }

  @Override
  public PageViewPresenter get() {
    // Analytics is passed as an instance rather than wrapped with DoubleCheck.lazy. Its provider
    // is therefore called for every presenter built, before the constructor runs.
    return new PageViewPresenter(modelProvider.get(), clientProvider.get());
  }
}
