/*
 * Extends the attachment store contract with one call that passes a temporary file event onward.
 */
package com.bririnix.android.view.attachments

import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.presenter.AttachmentStore

interface EventForwarder : AttachmentStore {
    fun forward(eventToForward: TempFileEvent)
}
