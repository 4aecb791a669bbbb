package com.bririnix.android.model.files.handlers

import com.bririnix.android.model.ChatRepository
import java.util.concurrent.ConcurrentHashMap

class UploadHandlers (private val model: ChatRepository) {

    interface UploadListener {
        fun pause(fileId: Long)
        fun cancel(fileId: Long)
        fun complete(fileId: Long)
    }

    private val uploads = ConcurrentHashMap<Long, UploadListener>()

    /**
     * Uploads (FileService action 1) and retried uploads (action 3) get a listener. Other types
     * register nothing, so later cancel, complete or pause calls for that id do nothing.
     */
    fun registerUpload(fileType: Int, fileId: Long) {
        val listener: UploadListener = when (fileType) {
            1, 3 -> ModelUploadListener(model)
            else -> return
        }
        uploads[fileId] = listener
    }

    private fun removeUpload(fileId: Long): UploadListener? {
        return uploads.remove(fileId)
    }

    /**
     * Each action removes the listener first, so a registration fires at most once. A second call
     * finds nothing.
     */
    fun cancel(fileId: Long) = removeUpload(fileId)?.cancel(fileId)
    fun complete(fileId: Long) = removeUpload(fileId)?.complete(fileId)
    fun pause(fileId: Long) = removeUpload(fileId)?.pause(fileId)
}
