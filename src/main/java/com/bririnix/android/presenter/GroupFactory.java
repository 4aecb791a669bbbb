/*
 * Builds SettingsPresenter objects from a ChatRepository, an ImageThumbnailer and an
 * AnalyticsWrapper. The repository and the thumbnailer are resolved when get runs. Analytics is
 * deferred through DoubleCheck.lazy, so its provider is called only if and when the presenter
 * first reads it.
 */
package com.bririnix.android.presenter;

import com.bririnix.android.analytics.AnalyticsWrapper;
import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.rx.ImageThumbnailer;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupFactory implements Factory<SettingsPresenter> {
  private final Provider<ChatRepository> modelProvider;

  private final Provider<ImageThumbnailer> deviceProvider;

  private final Provider<AnalyticsWrapper> clientProvider;

  public GroupFactory(Provider<ChatRepository> modelProvider,
      Provider<ImageThumbnailer> deviceProvider, Provider<AnalyticsWrapper> clientProvider) {
    this.modelProvider = modelProvider;
    this.deviceProvider = deviceProvider;
    this.clientProvider = clientProvider;
  }

  public static GroupFactory create(Provider<ChatRepository> modelProvider,
      Provider<ImageThumbnailer> deviceProvider, Provider<AnalyticsWrapper> clientProvider) {
    return new GroupFactory(modelProvider, deviceProvider, clientProvider);
  }

  @Override
  public SettingsPresenter get() {
    // Each call makes a new presenter and a new Lazy, so the deferred analytics value is cached
    // per presenter.
    return new SettingsPresenter(modelProvider.get(), deviceProvider.get(), DoubleCheck.lazy(clientProvider));
  }
}
