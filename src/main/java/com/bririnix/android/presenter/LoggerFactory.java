/*
 * Supplies HubsViewModel instances through a shared stateless factory; the view model takes no
 * dependencies.
 */
package com.bririnix.android.presenter;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<HubsViewModel> {
  private static final LoggerFactory INSTANCE = new LoggerFactory();

  public static LoggerFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public HubsViewModel get() {
    // Returns a new view model on every call.
    return new HubsViewModel();
  }
}
