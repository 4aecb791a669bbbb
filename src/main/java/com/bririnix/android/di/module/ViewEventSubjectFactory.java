package com.bririnix.android.di.module;

import com.bririnix.android.view.base.ViewEvent;

/**
 * Factory for ProvidersKt#createConnectingProcessor.
 */

public final class ViewEventSubjectFactory implements f.c.e_2<g.b.m0.b<ViewEvent>> {
  /**
   * Holds no state, so create() always returns this one shared instance.
   */
  private static final ViewEventSubjectFactory INSTANCE = new ViewEventSubjectFactory();

  @Override
  public g.b.m0.b<ViewEvent> get() {
    return provideViewEventSubject();
  }

  /**
   * Takes no arguments, and every call reaches ProvidersKt.createConnectingProcessor again.
   */
  public static g.b.m0.b<ViewEvent> provideViewEventSubject() {
    return f.c.h_2.a(ProvidersKt.createConnectingProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewEventSubjectFactory create() {
    return INSTANCE;
  }
}
