/*
 * Adapts file operations for the attachments screen. Every call except forward goes straight to a
 * FileFacade built from the injected importer, download controller, upload starter and repository.
 * forward writes a temporary file event directly into the repository.
 */
package com.bririnix.android.view.attachments

import android.net.Uri

import com.bririnix.android.data.TempFileEvent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.presenter.FileActionController
import com.bririnix.android.presenter.FileFacade
import com.bririnix.android.presenter.FileTaskStarter
import com.bririnix.android.presenter.MediaImporter

class AttachmentFileManager(fileManager: MediaImporter, fileDownloadManager: FileActionController, fileUploadManager: FileTaskStarter, private val model: ChatRepository) : EventForwarder {
    /**
     * The repository is handed to the facade and is also kept as a field, because forward uses it
     * without going through the facade.
     */
    private val delegate = FileFacade(fileManager, fileDownloadManager, fileUploadManager, model)

    override fun delete(id: Long) {
        return delegate.delete(id)
    }

    override fun exists(id: Long): Boolean {
        return delegate.exists(id)
    }

    override fun evictPhoto(id: Long) {
        return delegate.evictPhoto(id)
    }

    override fun markViewed(id: Long) {
        return delegate.markViewed(id)
    }

    override fun getPhotoUri(id: Long): Uri? {
        return delegate.getPhotoUri(id)
    }

    override fun refresh(id: Long) {
        return delegate.refresh(id)
    }

    override fun save(id: Long, uniquePeerId: String, preview: Boolean) {
        return delegate.save(id, uniquePeerId, preview)
    }

    /**
     * Bypasses the facade and stores the event through the repository alone.
     */
    override fun forward(eventToForward: TempFileEvent) {
        model.saveTempEvent(eventToForward)
    }

}
