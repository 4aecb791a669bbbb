/*
 * Immutable list state holding the loaded events with loading, more-to-load and filtering flags;
 * isFilteringFlag returns isFiltering.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Event

data class SharedFilesState(
        val isLoading: Boolean = false,
        val events: List<Event> = emptyList(),
        val hasMoreToLoad: Boolean = false,
        val isFiltering: Boolean = false
) {

    val isFilteringFlag: Boolean
        get() = isFiltering

}
