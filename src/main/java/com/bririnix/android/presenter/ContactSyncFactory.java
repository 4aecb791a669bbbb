/*
 * Creates RegistrationPresenter objects from a ChatRepository, a ReviewManager and an
 * AnalyticsWrapper. All three providers are kept from construction and queried eagerly on each
 * get. Unlike the factories that wrap analytics in a Lazy, this one creates the analytics object
 * before the presenter is built.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.review.ReviewManager;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSyncFactory implements Factory<RegistrationPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<ReviewManager> settingsProvider;

  private final Provider<AnalyticsWrapper> clientProvider;

  public ContactSyncFactory(Provider<ChatRepository> modelProvider,
      Provider<ReviewManager> settingsProvider, Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
    this.clientProvider = clientProvider;
  }

  public static ContactSyncFactory create(Provider<ChatRepository> modelProvider,
      Provider<ReviewManager> settingsProvider, Provider<AnalyticsWrapper> clientProvider) {
    return new ContactSyncFactory(modelProvider, settingsProvider, clientProvider);
  }

  @Override
  public RegistrationPresenter get() {
    // The presenter receives plain instances. Any exception from a provider propagates out of get
    // before the presenter is constructed.
    return new RegistrationPresenter(modelProvider.get(), settingsProvider.get(), clientProvider.get());
  }
}
