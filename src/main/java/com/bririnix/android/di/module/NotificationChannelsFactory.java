/*
 * Supplies an ImageLoader from ProvidersKt.provideImageLoader; the factory takes no inputs, so
 * create returns a single shared instance.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.view.image.ImageLoader;

/**
 * Factory for ProvidersKt#provideImageLoader.
 */

public final class NotificationChannelsFactory implements dagger.internal.Factory<ImageLoader> {
  private static final NotificationChannelsFactory INSTANCE = new NotificationChannelsFactory();

  @Override
  public ImageLoader get() {
    return provideNotificationChannels();
  }

  /**
   * Returns whatever ProvidersKt.provideImageLoader yields, and throws a NullPointerException with
   * this message if that is null.
   */
  public static ImageLoader provideNotificationChannels() {
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationChannelsFactory create() {
    return INSTANCE;
  }
}
