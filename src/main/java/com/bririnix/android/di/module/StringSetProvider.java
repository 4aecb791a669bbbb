/*
 * Hands Dagger a BehaviorRelay of strings obtained from ProvidersKt.createStringRelay, through one
 * null-checked static method that get also calls.
 */
package com.bririnix.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.jakewharton.rxrelay2.BehaviorRelay;

public final class StringSetProvider implements Factory<BehaviorRelay<String>> {
  private static final StringSetProvider INSTANCE = new StringSetProvider();

  public static StringSetProvider getInstance() {
    return INSTANCE;
  }

  public static BehaviorRelay<String> provideStringSet() {
    // A null from createStringRelay fails here with NullPointerException carrying this message,
    // rather than being returned.
    return Preconditions.checkNotNull(ProvidersKt.createStringRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BehaviorRelay<String> get() {
    return provideStringSet();
  }
}
