package com.bririnix.android.di.module;

import androidx.lifecycle.d0;

import java.util.Map;

import javax.inject.Provider;

/**
 * Factory class for ViewModelFactory.
 */

public final class ViewModelFactoryFactory implements f.c.e_2<ViewModelFactory> {
  /**
   * Maps each view model class to a provider of d0, and the whole map is handed to
   * ViewModelFactory.
   */
  private final Provider<Map<Class<? extends d0>, Provider<d0>>> viewModelsProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends d0>, Provider<d0>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Creates a new ViewModelFactory on every call.
    return new ViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactoryFactory create(
        Provider<Map<Class<? extends androidx.lifecycle.d0>, Provider<d0>>> viewModelsProvider) {
    return new ViewModelFactoryFactory(viewModelsProvider);
  }
}
