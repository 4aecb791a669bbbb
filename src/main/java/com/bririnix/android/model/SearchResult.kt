package com.bririnix.android.model

import com.bririnix.android.data.Event

/**
 * Pairs the loaded events with the load state they came with.
 */
data class SearchResult(val resource: List<Event>, val networkState: LoadState)
