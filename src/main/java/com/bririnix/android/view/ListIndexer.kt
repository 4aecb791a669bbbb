/*
 * Contract for counting, ordering and looking up items of a list by position, including
 * per-position titles and item ids.
 */
package com.bririnix.android.view

interface ListIndexer<T> {

    fun count(items: List<T>): Int

    fun findPosition(items: List<T>, position: Int): Int

    fun getTitle(position: Int): String

    fun getItemId(items: List<T>, position: Int): Long

    fun sortItems(items: List<T>)

    fun getItem(items: List<T>, position: Int): T?

}
