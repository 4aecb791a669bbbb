/*
 * Creates ViewModels by exact class lookup in the injected provider map, taking each instance from
 * that class's provider.
 */
package com.bririnix.android.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
        private val creators: Map<Class<out ViewModel>,
        @JvmSuppressWildcards Provider<ViewModel>>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches only the exact requested class; a superclass or interface key does not match.
        val creator = creators[modelClass]
        return creator?.get() as T
    }
}
