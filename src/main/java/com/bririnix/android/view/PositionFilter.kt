/*
 * Per-position selection rules. isSelectable defaults to true for every position.
 */
package com.bririnix.android.view

interface PositionFilter {

    fun shouldSelect(position: Int, index: Int): Boolean

    fun isSelectable(position: Int): Boolean {
        return true
    }
}
