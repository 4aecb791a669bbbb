package com.bririnix.android.view.attachments.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bririnix.android.R

/**
 * A [RecyclerView.ItemDecoration] that dynamically applies spacing and structure
 * specific to the attachment type (Docs, Links, or Media).
 *
 */
class AttachmentItemDecoration(
    context: Context,
    type: AttachmentType
) : RecyclerView.ItemDecoration() {

    /**
     * Enum defining the supported attachment layout configurations.
     */
    enum class AttachmentType { DOCS, LINKS, MEDIA }

    private val defaultPadding =
        context.resources.getDimensionPixelSize(R.dimen.default_list_padding)

    /**
     * Chosen once at construction, so a different type needs a new decoration.
     */
    private val strategy = when (type) {
        AttachmentType.DOCS -> DocsSpacing()
        AttachmentType.LINKS -> LinksSpacing()
        AttachmentType.MEDIA -> MediaSpacing(context)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views that are being removed or are not yet bound give RecyclerView.NO_POSITION (-1),
        // which falls through to the strategy.
        val adapterPosition = parent.getChildAdapterPosition(view)

        // Positions 0 and 1 never reach the strategy, so media margins are never applied to them.
        when (adapterPosition) {
            0 -> {
                // No offset needed for the first element.
                return
            }
            // Add default padding above the item at index 1.
            1 -> {
                outRect.top = defaultPadding
                return
            }
        }

        strategy.applyOffsets(outRect, view, parent)
    }
}
