/*
 * Supplies EventBus instances to Dagger from a stateless singleton factory.
 */
package com.bririnix.android.events;

import dagger.internal.Factory;

public final class ServiceSingletonFactory implements Factory<EventBus> {
  private static final ServiceSingletonFactory INSTANCE = new ServiceSingletonFactory();

  public static ServiceSingletonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public EventBus get() {
    // Builds a new bus on every call; this factory caches nothing.
    return new EventBus();
  }
}
