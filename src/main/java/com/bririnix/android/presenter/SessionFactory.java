/*
 * Creates AddContactPresenter objects from a ChatRepository, a UserSearch and an AnalyticsWrapper.
 * The repository and the search are resolved when get runs. Analytics is wrapped with
 * DoubleCheck.lazy, so its provider is not called until the presenter first needs it.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.search.UserSearch;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory<AddContactPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<UserSearch> storeProvider;

  private final Provider<AnalyticsWrapper> clientProvider;

  public SessionFactory(Provider<ChatRepository> modelProvider,
      Provider<UserSearch> storeProvider, Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
  }

  public static SessionFactory create(Provider<ChatRepository> modelProvider,
      Provider<UserSearch> storeProvider, Provider<AnalyticsWrapper> clientProvider) {
    return new SessionFactory(modelProvider, storeProvider, clientProvider);
  }

  @Override
  public AddContactPresenter get() {
    // A new Lazy is made for each presenter, so the deferred analytics value is cached per
    // instance and not across calls.
    return new AddContactPresenter(modelProvider.get(), storeProvider.get(), DoubleCheck.lazy(clientProvider));
  }
}
