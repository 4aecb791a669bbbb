/*
 * Hands out the EventBus from ProvidersKt.provideEventBus; the factory needs no inputs, so create
 * returns one shared instance.
 */
package com.bririnix.android.di.module;

/**
 * Factory for ProvidersKt#provideEventBus.
 */

public final class EventBusFactory implements dagger.internal.Factory<org.greenrobot.eventbus.EventBus> {
  /**
   * Holds no state, so this single factory is what every call to create returns.
   */
  private static final EventBusFactory INSTANCE = new EventBusFactory();

  @Override
  public org.greenrobot.eventbus.EventBus get() {
    return provideEventBus();
  }

  public static org.greenrobot.eventbus.EventBus provideEventBus() {
    return dagger.internal.Preconditions.checkNotNull(ProvidersKt.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventBusFactory create() {
    return INSTANCE;
  }
}
