/*
 * Implements AttachmentStore by forwarding each call, keyed by file id, to one collaborator and
 * keeping no state of its own. The calls pair up as follows: delete calls openFile, exists asks
 * hasMediaContent, evictPhoto calls prepareFile, markViewed starts the file service, getPhotoUri
 * asks getMediaUri, and refresh calls saveFile. save builds a Peer from uniquePeerId and passes
 * remote on as isChat.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.data.Peer
import com.bririnix.android.model.ChatRepository

class FileFacade(private val fileManager: MediaImporter,
                 private val fileDownloadManager: FileActionController,
                 private val fileUploadManager: FileTaskStarter,
                 private val model: ChatRepository): AttachmentStore {

    override fun delete(fileId: Long) {
        fileDownloadManager.openFile(fileId)
    }

    override fun exists(fileId: Long): Boolean {
        return fileManager.hasMediaContent(fileId)
    }

    override fun evictPhoto(fileId: Long) {
        fileUploadManager.prepareFile(fileId)
    }

    override fun markViewed(fileId: Long) {
        fileUploadManager.startFileService(fileId)
    }

    override fun getPhotoUri(fileId: Long): Uri? {
        return fileManager.getMediaUri(fileId)
    }

    override fun refresh(fileId: Long) {
        fileDownloadManager.saveFile(fileId)
    }

    override fun save(fileId: Long, uniquePeerId: String, remote: Boolean) {
        model.scheduleDeleteEvents(Peer.createPeer(uniquePeerId), fileId, isChat = remote)
    }
}
