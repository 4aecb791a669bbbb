package com.bririnix.android.view.attachments.decoration

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Internal interface for defining specific spacing logic within the [AttachmentItemDecoration].
 */
internal interface SpacingStrategy {
    /**
     * Only called for adapter positions other than 0 and 1; it may leave outRect untouched.
     */
    fun applyOffsets(outRect: Rect, view: View, parent: RecyclerView)
}
