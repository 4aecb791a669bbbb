/*
 * Supplies the Segment Analytics instance by passing the provided Context to
 * ProvidersKt.provideAnalytics; get() and the static provideAnalytics share that path.
 */
package com.bririnix.android.di.module;

import android.content.Context;

import com.segment.analytics.Analytics;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#provideAnalytics.
 */

public final class AnalyticsFactory implements dagger.internal.Factory<Analytics> {
  private final Provider<Context> contextProvider;

  public AnalyticsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(contextProvider.get());
  }

  public static Analytics provideAnalytics(Context context) {
    // checkNotNull throws a NullPointerException with this message if ProvidersKt returns null, so
    // callers never receive a null Analytics.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsFactory create(Provider<Context> contextProvider) {
    return new AnalyticsFactory(contextProvider);
  }
}
