/*
 * Shows one media attachment of a task as a fixed-width tile in a list. create inflates the row,
 * and the constructor binds views and resources and hands the file container to
 * FileLayoutViewHolder2, which draws the content. The constructor also gives the container a
 * tinted background with the theme's touch feedback over it, and create wires clicks and long
 * clicks to position-based callbacks. bind stores the Media item and passes it on to the file
 * holder.
 */
package com.bririnix.android.view.actions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.view.chat.BaseItemViewHolder
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.chat.vh.simpleviews.FileLayoutViewHolder2
import com.bririnix.android.view.image.ImageLoader

internal class TaskAttachmentViewHolder(itemView: View, imageLoader: ImageLoader, fileFlagsHolder: FileProgressTracker)
    : BaseItemViewHolder<Media>(itemView) {

    @BindView(R.id.ll_task_attachment_file_layout_container)
    lateinit var fileLayout: ViewGroup

    @BindColor(R.color.task_attachment_background)
    @JvmField
    var attachmentBg = 0

    @BindDimen(R.dimen.task_attachment_width)
    @JvmField
    var attachmentWidth = 0

    @BindDimen(R.dimen.task_attachment_margin)
    @JvmField
    var attachmentMargin = 0

    private val fileHolder : FileLayoutViewHolder2


    init {
        // Binding must come first: fileLayout, attachmentBg and attachmentWidth are read just
        // below and hold no bound values until then.
        ButterKnife.bind(this, itemView)
        fileHolder = FileLayoutViewHolder2(fileLayout, fileFlagsHolder, imageLoader)
        val outValue = TypedValue()
        fileLayout.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // The tinted rectangle is the bottom layer and the selectableItemBackground drawable sits
        // over it, so press feedback draws on top of the fill.
        fileLayout.background = LayerDrawable(arrayOf<Drawable?>(ShapeDrawable(RectShape()).apply {
                setColorFilter(attachmentBg, PorterDuff.Mode.SRC_OVER)
            }, ResourcesCompat.getDrawable(fileLayout.resources, outValue.resourceId, fileLayout.context.theme)))
            (fileLayout.layoutParams as ViewGroup.MarginLayoutParams).apply{
                // The container's layout params must be MarginLayoutParams or the cast throws;
                // they are assigned back after the width change so the view takes the new width.
                width = attachmentWidth
            }.run {
            fileLayout.layoutParams = this
        }
    }

    override fun bind(data: Media) {
        item = data
        fileHolder.bind(data)
    }

    companion object TaskAttachmentViewHolderFactory {

        fun create(parent: ViewGroup, imageLoader: ImageLoader, fileFlagsHolder: FileProgressTracker
                   , onClick: ((position: Int) -> Boolean)?
                   , onLongClick: ((position: Int) -> Boolean)?): TaskAttachmentViewHolder {
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_task_attachment, parent, false)
                    .let { itemView ->
                        TaskAttachmentViewHolder.run {
                            TaskAttachmentViewHolder(itemView, imageLoader, fileFlagsHolder)
                        }
                    }.apply {
                        // adapterPosition is -1 while the holder has no bound position, for
                        // example during removal, and such taps are dropped. The callback's
                        // Boolean result is ignored here.
                        fileLayout.setOnClickListener { adapterPosition.takeIf { it != -1 }?.let { onClick?.invoke(it) } }
                        fileLayout.setOnLongClickListener {
                            // Gives false when there is no position or no callback, so the long
                            // press is then not consumed.
                            adapterPosition.takeIf { it != -1 }?.let { onLongClick?.invoke(it) } ?: false
                        }
                    }.run {
                        return this
                    }

        }

    }

}
