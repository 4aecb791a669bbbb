/*
 * Produces the BriefDb by handing the provided Context to ProvidersKt.provideDatabase; get()
 * resolves the Context and calls the static provideBriefDb.
 */
package com.bririnix.android.di.module;

import android.content.Context;

import com.bririnix.android.persistence.BriefDb;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#provideDatabase.
 */

public final class BriefDbFactory implements dagger.internal.Factory<BriefDb> {
  private final Provider<Context> contextProvider;

  public BriefDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BriefDb get() {
    return provideBriefDb(contextProvider.get());
  }

  public static BriefDb provideBriefDb(Context context) {
    // Each call goes back to ProvidersKt.provideDatabase, and a null database triggers a
    // NullPointerException carrying the message below.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BriefDbFactory create(Provider<Context> contextProvider) {
    return new BriefDbFactory(contextProvider);
  }
}
