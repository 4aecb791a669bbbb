/*
 * Supplies BriefNotificationManager for Dagger by resolving five providers on each get() and
 * forwarding the values to newInstance: the Android Context, SharedPreferences, a
 * ForegroundDetector, a ChatRepository and an AbstractNotificationPresenter. None of them is
 * wrapped lazily, so every manager request also pulls a ChatRepository from its provider.
 */
package com.bririnix.android.model.api.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririnix.android.model.ChatRepository;
import com.bririnix.android.model.api.notifications.presenters.AbstractNotificationPresenter;
import com.bririnix.android.other.ForegroundDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BriefNotificationManager_Factory implements Factory<BriefNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ForegroundDetector> detectorProvider;

  private final Provider<ChatRepository> modelProvider;

  /**
   * Declared as the abstract presenter type, so the concrete presenter the manager receives is
   * decided by whatever binding supplies this provider.
   */
  private final Provider<AbstractNotificationPresenter> notificationPresenterProvider;

  public BriefNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ForegroundDetector> detectorProvider, Provider<ChatRepository> modelProvider,
      Provider<AbstractNotificationPresenter> notificationPresenterProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.detectorProvider = detectorProvider;
    this.modelProvider = modelProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public BriefNotificationManager get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order; if
    // one throws, the later ones are skipped and no manager is built.
    return newInstance(contextProvider.get(), preferencesProvider.get(), detectorProvider.get(), modelProvider.get(), notificationPresenterProvider.get());
  }

  public static BriefNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ForegroundDetector> detectorProvider, Provider<ChatRepository> modelProvider,
      Provider<AbstractNotificationPresenter> notificationPresenterProvider) {
    return new BriefNotificationManager_Factory(contextProvider, preferencesProvider, detectorProvider, modelProvider, notificationPresenterProvider);
  }

  /**
   * Builds the manager from ready instances, bypassing the providers, for example when
   * constructing it directly with chosen collaborators.
   */
  public static BriefNotificationManager newInstance(Context context,
      SharedPreferences preferences, ForegroundDetector detector, ChatRepository model,
      AbstractNotificationPresenter notificationPresenter) {
    return new BriefNotificationManager(context, preferences, detector, model, notificationPresenter);
  }
}
