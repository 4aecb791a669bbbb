package com.bririnix.android.di.module;

import java.util.concurrent.ThreadFactory;

/**
 * Factory for ProvidersKt#createThreadFactory.
 */

public final class ThreadFactoryProvider implements f.c.e_2<ThreadFactory> {
  /**
   * Holds no state, so create() always returns this one instance.
   */
  private static final ThreadFactoryProvider INSTANCE = new ThreadFactoryProvider();

  @Override
  public ThreadFactory get() {
    return provideThreadFactory();
  }

  /**
   * Has no dependencies, and ProvidersKt.createThreadFactory is called again on each call.
   */
  public static ThreadFactory provideThreadFactory() {
    return f.c.h_2.a(ProvidersKt.createThreadFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ThreadFactoryProvider create() {
    return INSTANCE;
  }
}
