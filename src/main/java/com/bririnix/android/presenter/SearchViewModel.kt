/*
 * Bundles search results and tags keyed by id with per-category result counts.
 */
package com.bririnix.android.presenter

import com.bririnix.android.data.Tag

data class SearchViewModel (
    val data: List<SearchViewData>,
    val tags: Map<Long, Tag>,
	val chatsAndUsersCount: Int,
	val globalUsersCount: Int,
	val tasksCount: Int,
	val eventsCount: Int
)
