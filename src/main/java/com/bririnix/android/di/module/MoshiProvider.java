/*
 * Supplies the app's Moshi instance to Dagger; the static provideMoshi and the Factory get method
 * both go through the same null-checked call.
 */
package com.bririnix.android.di.module;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvider implements Factory<Moshi> {
  private static final MoshiProvider INSTANCE = new MoshiProvider();

  public static MoshiProvider getInstance() {
    return INSTANCE;
  }

  public static Moshi provideMoshi() {
    // If ProvidersKt.provideMoshi returns null, this throws NullPointerException with the given
    // message instead of passing null on.
    return Preconditions.checkNotNull(ProvidersKt.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }
}
