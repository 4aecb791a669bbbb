/*
 * Selection state that can be changed by id, either one at a time or in bulk.
 */
package com.bririnix.android.view

interface IdSelector : SelectionState {

    fun selectIds(ids: List<Long>)

    fun toggleId(id: Long)
}
