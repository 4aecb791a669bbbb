package com.bririnix.android.view.attachments.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves outRect as passed in, so docs rows get no extra offsets.
 */
internal class DocsSpacing : SpacingStrategy {
    override fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // No additional spacing needed for docs list items
    }
}
