/*
 * Creates GalleryPresenter objects from an AnalyticsWrapper and a ChatRepository, taken from
 * providers stored at construction.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusFactory implements Factory<GalleryPresenter> {
  private final Provider<AnalyticsWrapper> clientProvider;

  private final Provider<ChatRepository> modelProvider;

  public StatusFactory(Provider<AnalyticsWrapper> clientProvider,
      Provider<ChatRepository> modelProvider) {
    this.clientProvider = clientProvider;
    this.modelProvider = modelProvider;
  }

  public static StatusFactory create(Provider<AnalyticsWrapper> clientProvider,
      Provider<ChatRepository> modelProvider) {
    return new StatusFactory(clientProvider, modelProvider);
  }

  @Override
  public GalleryPresenter get() {
    // Analytics goes first and is wrapped in a DoubleCheck Lazy, so its provider runs at most once
    // per presenter and only on first use. The repository is resolved immediately.
    return new GalleryPresenter(DoubleCheck.lazy(clientProvider), modelProvider.get());
  }
}
