/*
 * Dagger factory that returns a new CustomTabHelper on every get() call, through one shared
 * factory instance that holds no state.
 */
package com.bririnix.android.view.custom_tabs;

import dagger.internal.Factory;

public final class CustomTabsFactory implements Factory<CustomTabHelper> {
  private static final CustomTabsFactory INSTANCE = new CustomTabsFactory();

  public static CustomTabsFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public CustomTabHelper get() {
    return new CustomTabHelper();
  }
}
