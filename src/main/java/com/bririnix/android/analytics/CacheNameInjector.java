/*
 * Writes a BehaviorRelay<String> into the cacheName field of a CacheTarget. It does this either
 * through injectMembers, which draws the relay from the stored provider, or through the static
 * injectName, which can be called directly with a relay.
 */
package com.bririnix.android.analytics;

import com.jakewharton.rxrelay2.BehaviorRelay;

import dagger.MembersInjector;

/**
 * Members injector for CacheTarget.
 */

public final class CacheNameInjector implements MembersInjector<CacheTarget> {

  public static void injectName(CacheTarget instance,
      BehaviorRelay<String> name) {
    instance.cacheName = name;
  }

  private final javax.inject.Provider<BehaviorRelay<String>> nameProvider;

  public CacheNameInjector(javax.inject.Provider<BehaviorRelay<String>> nameProvider) {
    this.nameProvider = nameProvider;
  }

  public static MembersInjector<CacheTarget> create(javax.inject.Provider<BehaviorRelay<String>> nameProvider) {
    return new CacheNameInjector(nameProvider);
  }

  @Override
  public void injectMembers(CacheTarget instance) {
    // Each injection calls nameProvider.get() again, so whether targets share one relay depends on
    // that provider.
    injectName(instance, nameProvider.get());
  }
}
