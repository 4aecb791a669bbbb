/*
 * Hands out one shared factory instance whose get() builds a new TrueTimeClock, with no
 * dependencies, each time.
 */
package com.bririnix.android.other;

import dagger.internal.Factory;

public final class ServiceState_Factory implements Factory<TrueTimeClock> {
  private static final ServiceState_Factory INSTANCE = new ServiceState_Factory();

  public static ServiceState_Factory create() {
    return INSTANCE;
  }

  @Override
  public TrueTimeClock get() {
    return new TrueTimeClock();
  }
}
