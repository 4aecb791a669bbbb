/*
 * Supplies a ThreadFactory from ProvidersKt.createThreadFactory; it takes no inputs, so create
 * returns a single shared instance of this class.
 */
package com.bririnix.android.di.module;

import java.util.concurrent.ThreadFactory;

/**
 * Factory for ProvidersKt#createThreadFactory.
 */

public final class ThreadFactoryProvider implements dagger.internal.Factory<ThreadFactory> {
  private static final ThreadFactoryProvider INSTANCE = new ThreadFactoryProvider();

  @Override
  public ThreadFactory get() {
    return provideThreadFactory();
  }

  public static ThreadFactory provideThreadFactory() {
    // A null ThreadFactory is rejected with a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.createThreadFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadFactoryProvider create() {
    return INSTANCE;
  }
}
