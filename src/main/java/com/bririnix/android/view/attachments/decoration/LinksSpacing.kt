package com.bririnix.android.view.attachments.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves outRect unchanged, so link rows past index 1 get no offsets.
 */
internal class LinksSpacing : SpacingStrategy {
    override fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // No additional spacing needed for link list items
    }
}
