/*
 * Supplies an RxJava Flowable<Date> by passing the provided Context to
 * ProvidersKt.provideTrueTime; get() resolves the Context and forwards to the static provideDate.
 */
package com.bririnix.android.di.module;

import android.content.Context;

import java.util.Date;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#provideTrueTime.
 */

public final class CurrentDateFactory implements dagger.internal.Factory<io.reactivex.Flowable<Date>> {
  private final Provider<Context> contextProvider;

  public CurrentDateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public io.reactivex.Flowable<Date> get() {
    return provideDate(contextProvider.get());
  }

  /**
   * Returns the Flowable itself, not a Date, so consumers subscribe to receive values; a null
   * Flowable is rejected with a NullPointerException.
   */
  public static io.reactivex.Flowable<Date> provideDate(Context context) {
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideTrueTime(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CurrentDateFactory create(Provider<Context> contextProvider) {
    return new CurrentDateFactory(contextProvider);
  }
}
