/*
 * Supplies a new ImageThumbnailer on every get(), built with the Context provider, which is called
 * only at that point and not when the factory is created.
 */
package com.bririnix.android.other.rx;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<ImageThumbnailer> {
  private final Provider<Context> context;

  public ProviderFactory(Provider<Context> context) {  
    this.context = context;
  }

  public static ProviderFactory create(Provider<Context> context) {
    return new ProviderFactory(context);
  }

  @Override
  public ImageThumbnailer get() {
    return new ImageThumbnailer(context.get());
  }
}
