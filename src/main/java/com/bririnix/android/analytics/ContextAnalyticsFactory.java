/*
 * Builds an AnalyticsWrapper from a Context and a Segment Analytics instance, each taken from its
 * own provider when get() is called; create is a static shortcut for the constructor.
 */
package com.bririnix.android.analytics;

import android.content.Context;

import com.segment.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class for AnalyticsWrapper.
 */

public final class ContextAnalyticsFactory implements Factory<AnalyticsWrapper> {
  private final Provider<Context> contextProvider;
  private final Provider<Analytics> analyticsProvider;

  public ContextAnalyticsFactory(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsWrapper get() {
    // Both providers are queried and a new AnalyticsWrapper is constructed on every call; nothing
    // here keeps the result.
    return new AnalyticsWrapper(contextProvider.get(), analyticsProvider.get());
  }

  public static ContextAnalyticsFactory create(Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    return new ContextAnalyticsFactory(contextProvider, analyticsProvider);
  }
}
