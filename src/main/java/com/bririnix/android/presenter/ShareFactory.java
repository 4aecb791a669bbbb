/*
 * Builds MediaImporter objects from a Context, a ChatRepository, a VCardConverter and an
 * ImageThumbnailer. The first three are resolved as soon as get runs. The thumbnailer is wrapped
 * with DoubleCheck.lazy, so it is created only when the importer first calls get on it and is then
 * reused for that importer.
 */
package com.bririnix.android.presenter;

import android.content.Context;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.other.VCardConverter;
import com.bririnix.android.other.rx.ImageThumbnailer;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareFactory implements Factory<MediaImporter> {
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> modelProvider;

  private final Provider<VCardConverter> settingsProvider;

  private final Provider<ImageThumbnailer> deviceProvider;

  public ShareFactory(Provider<Context> contextProvider, Provider<ChatRepository> modelProvider,
      Provider<VCardConverter> settingsProvider, Provider<ImageThumbnailer> deviceProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
  }

  public static ShareFactory create(Provider<Context> contextProvider,
      Provider<ChatRepository> modelProvider, Provider<VCardConverter> settingsProvider,
      Provider<ImageThumbnailer> deviceProvider) {
    return new ShareFactory(contextProvider, modelProvider, settingsProvider, deviceProvider);
  }

  @Override
  public MediaImporter get() {
    // Each importer gets its own Lazy, so deviceProvider is called at most once per importer, and
    // only if that importer uses the thumbnailer.
    return new MediaImporter(contextProvider.get(), modelProvider.get(), settingsProvider.get(), DoubleCheck.lazy(deviceProvider));
  }
}
