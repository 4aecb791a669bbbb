/*
 * Supplies a new ContactReader on every get(), built with the Context provider, which is called
 * only at that point and not when the factory is created.
 */
package com.bririnix.android.other.rx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<ContactReader> {
  private final Provider<Context> context;

  public ServiceFactory(Provider<Context> context) {  
    this.context = context;
  }

  public static ServiceFactory create(Provider<Context> context) {
    return new ServiceFactory(context);
  }

  @Override
  public ContactReader get() {
    return new ContactReader(context.get());
  }
}
