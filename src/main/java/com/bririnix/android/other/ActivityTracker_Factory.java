/*
 * Supplies BriefUriParser instances, each built with the Context resolved from the stored provider
 * on that get() call.
 */
package com.bririnix.android.other;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityTracker_Factory implements Factory<BriefUriParser> {
  private final Provider<Context> contextProvider;

  public ActivityTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ActivityTracker_Factory create(Provider<Context> contextProvider) {
    return new ActivityTracker_Factory(contextProvider);
  }

  @Override
  public BriefUriParser get() {
    // No caching: every call constructs a new parser.
    return new BriefUriParser(contextProvider.get());
  }
}
