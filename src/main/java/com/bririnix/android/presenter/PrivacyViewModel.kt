package com.bririnix.android.presenter

import androidx.lifecycle.ViewModel

/**
 * The view model PrivacyFragment obtains through its ViewModelFactory. The privacy screen reads no
 * state from it: its only action, the blocked users list, is its own screen.
 */
class PrivacyViewModel : ViewModel()
