/*
 * Removes every item decoration from a RecyclerView, last index first, so removals don't shift the
 * remaining indices.
 */
package com.bririnix.android.view.attachments

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.removeAllDecorations() {
    for (position in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(position)
    }
}
