/*
 * Supplies ForegroundDetector instances through one shared, stateless factory; each get() still
 * builds a new detector.
 */
package com.bririnix.android.other;

import dagger.internal.Factory;

public final class ForegroundDetector_Factory implements Factory<ForegroundDetector> {
  private static final ForegroundDetector_Factory INSTANCE = new ForegroundDetector_Factory();

  public static ForegroundDetector_Factory create() {
    return INSTANCE;
  }

  @Override
  public ForegroundDetector get() {
    return new ForegroundDetector();
  }
}
