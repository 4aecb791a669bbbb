/*
 * Supplies a ProtoMapper to Dagger by delegating to ProvidersKt.provideUserSettings; get and
 * provideProfile share the same null-checked path.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.model.mapper.ProtoMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileProvider implements Factory<ProtoMapper> {
  private static final ProfileProvider INSTANCE = new ProfileProvider();

  public static ProfileProvider getInstance() {
    return INSTANCE;
  }

  public static ProtoMapper provideProfile() {
    // A null result becomes a NullPointerException here, so a null never reaches the class being
    // injected.
    return Preconditions.checkNotNull(ProvidersKt.provideUserSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProtoMapper get() {
    return provideProfile();
  }
}
