package com.bririnix.android.analytics;

/**
 * Members injector for CacheTarget.
 */

public final class CacheNameInjector implements f.b<CacheTarget> {

  /**
   * Overwrites cacheName without any check, so a null argument is stored as is. Calling it again
   * replaces the earlier value.
   */
  public static void injectName(CacheTarget instance,
      e.e.c.b<String> name) {
    instance.cacheName = name;
  }
}
