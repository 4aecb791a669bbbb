package com.bririnix.android.di.module;

/**
 * Factory for ProvidersKt#provideEventBus.
 */

public final class EventBusFactory implements f.c.e_2<org.greenrobot.eventbus.c_2> {
  /**
   * Holds no state, so create() always returns this one instance.
   */
  private static final EventBusFactory INSTANCE = new EventBusFactory();

  @Override
  public org.greenrobot.eventbus.c_2 get() {
    return provideEventBus();
  }

  /**
   * Each call reaches ProvidersKt.provideEventBus again.
   */
  public static org.greenrobot.eventbus.c_2 provideEventBus() {
    return f.c.h_2.a(ProvidersKt.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventBusFactory create() {
    return INSTANCE;
  }
}
