/*
 * Supplies SharedPreferences by handing the provided Context to
 * ProvidersKt.provideSharedPreferences; get() resolves the Context and calls the static
 * providePreferences.
 */
package com.bririnix.android.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#provideSharedPreferences.
 */

public final class PreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // contextProvider is queried anew on each call.
    return providePreferences(contextProvider.get());
  }

  public static SharedPreferences providePreferences(Context context) {
    // A null SharedPreferences from ProvidersKt raises a NullPointerException with this message
    // instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }
}
