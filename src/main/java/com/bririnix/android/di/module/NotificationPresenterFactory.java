/*
 * Builds an AbstractNotificationPresenter from a Context and an ImageLoader, each drawn from its
 * own provider, through ProvidersKt.createNotificationPresenter. get() resolves both inputs and
 * forwards to the static provideNotificationPresenter, which also serves callers that already hold
 * them.
 */
package com.bririnix.android.di.module;

import android.content.Context;

import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter;
import com.bririnix.android.view.image.ImageLoader;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#createNotificationPresenter.
 */

public final class NotificationPresenterFactory implements dagger.internal.Factory<AbstractNotificationPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * Provides the ImageLoader that is passed to createNotificationPresenter as its second argument.
   */
  private final Provider<ImageLoader> notificationChannelsProvider;

  public NotificationPresenterFactory(Provider<Context> contextProvider,
      Provider<ImageLoader> notificationChannelsProvider) {
    this.contextProvider = contextProvider;
    this.notificationChannelsProvider = notificationChannelsProvider;
  }

  @Override
  public AbstractNotificationPresenter get() {
    // Both providers are read on every call, the Context before the ImageLoader.
    return provideNotificationPresenter(contextProvider.get(), notificationChannelsProvider.get());
  }

  public static AbstractNotificationPresenter provideNotificationPresenter(Context context,
      ImageLoader notificationChannels) {
    // A null presenter from ProvidersKt fails here with a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.createNotificationPresenter(context, notificationChannels), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationPresenterFactory create(Provider<Context> contextProvider,
      Provider<ImageLoader> notificationChannelsProvider) {
    return new NotificationPresenterFactory(contextProvider, notificationChannelsProvider);
  }
}
