/*
 * Selection of Selectable items that keeps the items themselves, not only their ids.
 */
package com.bririnix.android.view

import com.bririnix.android.data.Selectable

interface Selector<T : Selectable> : SelectionState {

    val firstSelected: T?

    fun toggle(item: T)

    fun isItemSelected(item: T): Boolean
}
