/*
 * Puts the given ViewModelFactory into a PrivacyFragment's viewModelFactory field, replacing any
 * value already there.
 */
package com.bririnix.android.view.settings;

import com.bririnix.android.di.module.ViewModelFactory;

public final class PrivacyFragmentMembersInjector {
  public static void injectSettingsUseCase(PrivacyFragment instance,
      ViewModelFactory settingsUseCase) {
    instance.viewModelFactory = settingsUseCase;
  }
}
