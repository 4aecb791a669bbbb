/*
 * Supplies VCardConverter instances, each built from the Context resolved on that get() call; the
 * factory keeps no converter between calls.
 */
package com.bririnix.android.other;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationCenter_Factory implements Factory<VCardConverter> {
  private final Provider<Context> contextProvider;

  public NotificationCenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Only wraps the provider; no Context is read until get().
   */
  public static NotificationCenter_Factory create(Provider<Context> contextProvider) {
    return new NotificationCenter_Factory(contextProvider);
  }

  @Override
  public VCardConverter get() {
    return new VCardConverter(contextProvider.get());
  }
}
