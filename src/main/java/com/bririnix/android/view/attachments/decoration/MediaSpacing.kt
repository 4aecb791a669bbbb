/*
 * Gives each non-text item in the media grid the same margin on all four sides, read once in
 * pixels from a dimension resource; text views keep whatever offsets were already set.
 */
package com.bririnix.android.view.attachments.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bririnix.android.R

/**
 * Spacing strategy for media (grid-based).
 */
internal class MediaSpacing(
    context: Context
) : SpacingStrategy {
    private val margin = context.resources.getDimensionPixelSize(R.dimen.shared_media_grid_margin)

    override fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        // Apply margin only to views that are not TextViews
        if (view !is TextView) {
            // Neighbouring cells each add their margin, so a margin of 8 px leaves a 16 px gap
            // between them.
            outRect.apply {
                left = margin
                right = margin
                top = margin
                bottom = margin
            }
        }
    }
}
