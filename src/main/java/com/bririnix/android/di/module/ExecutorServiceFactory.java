/*
 * Builds an ExecutorService by passing a ThreadFactory from a provider to
 * ProvidersKt.createSingleThreadExecutor; get() resolves the ThreadFactory and forwards to the
 * static provideExecutorService.
 */
package com.bririnix.android.di.module;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.inject.Provider;

/**
 * Factory for ProvidersKt#createSingleThreadExecutor.
 */

public final class ExecutorServiceFactory implements dagger.internal.Factory<ExecutorService> {
  private final Provider<ThreadFactory> threadFactoryProvider;

  public ExecutorServiceFactory(Provider<ThreadFactory> threadFactoryProvider) {
    this.threadFactoryProvider = threadFactoryProvider;
  }

  @Override
  public ExecutorService get() {
    // The ThreadFactory is fetched and createSingleThreadExecutor is called again on every get();
    // nothing here keeps the executor.
    return provideExecutorService(threadFactoryProvider.get());
  }

  public static ExecutorService provideExecutorService(ThreadFactory threadFactory) {
    // A null executor from ProvidersKt raises a NullPointerException instead of being returned.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.createSingleThreadExecutor(threadFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExecutorServiceFactory create(Provider<ThreadFactory> threadFactoryProvider) {
    return new ExecutorServiceFactory(threadFactoryProvider);
  }
}
