/*
 * Receives an attachment's long id when it is opened, shared or deleted.
 */
package com.bririnix.android.view.actions

interface TaskIdCallback {
    fun onAttachmentOpened(id: Long)

    fun onAttachmentShared(id: Long)

    fun onAttachmentDeleted(id: Long)
}
