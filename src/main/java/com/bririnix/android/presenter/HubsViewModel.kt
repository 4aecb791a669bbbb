/*
 * An AndroidX ViewModel with no members of its own.
 */
package com.bririnix.android.presenter

import androidx.lifecycle.ViewModel

class HubsViewModel : ViewModel()
