package com.bririnix.android.di.module;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Factory class for ViewModelFactory.
 */

public final class ViewModelFactoryFactory implements dagger.internal.Factory<ViewModelFactory> {
  /**
   * Maps each view model class to a provider of ViewModel, and the whole map is handed to
   * ViewModelFactory.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactoryFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Creates a new ViewModelFactory on every call.
    return new ViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactoryFactory create(
        Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryFactory(viewModelsProvider);
  }
}
