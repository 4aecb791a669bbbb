package com.bririnix.android.view.actions.attachments

import com.bririnix.android.data.Media
import com.bririnix.android.view.base.MessageView

/**
 * Screen contract for the attachment list: full list replacement plus a single-item refresh.
 */
interface AttachmentListView: MessageView {
    /**
     * Method that will notify about a data update for a given item.
     *
     * @param mediaId specifies which ViewHolder to RE-bind.
     */
    fun refreshItem(mediaId: Long)

    /**
     * Displays attachments
     * @param attachments attachments to display
     */
    fun showAttachments(attachments: List<Media>)
}
