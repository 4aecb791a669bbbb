/*
 * Supplies a FlowableProcessor of ViewEvent from ProvidersKt.createConnectingProcessor; it has no
 * inputs, so create always returns the same factory.
 */
package com.bririnix.android.di.module;

import com.bririnix.android.view.base.ViewEvent;

/**
 * Factory for ProvidersKt#createConnectingProcessor.
 */

public final class ViewEventSubjectFactory implements dagger.internal.Factory<io.reactivex.processors.FlowableProcessor<ViewEvent>> {
  private static final ViewEventSubjectFactory INSTANCE = new ViewEventSubjectFactory();

  @Override
  public io.reactivex.processors.FlowableProcessor<ViewEvent> get() {
    return provideViewEventSubject();
  }

  public static io.reactivex.processors.FlowableProcessor<ViewEvent> provideViewEventSubject() {
    // Nothing here keeps the processor: each call goes back to ProvidersKt, and a null result
    // throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.createConnectingProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewEventSubjectFactory create() {
    return INSTANCE;
  }
}
