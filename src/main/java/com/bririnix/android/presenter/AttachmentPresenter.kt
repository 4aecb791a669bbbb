/*
 * Presents a task's attachment list. bindTask loads the task's media into a behavior processor.
 * subscribe then forwards that list and per-file progress changes to the view, and passes each
 * submitted URI through import, attach and upload on the IO scheduler. bindTask must run before a
 * picked URI is handled or updateFileId is called, since both read taskIdPair. The AttachmentStore
 * operations for single files all go through one shared FileFacade.
 */
package com.bririnix.android.presenter

import android.net.Uri
import com.bririnix.android.data.Media
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.actions.attachments.AttachmentListView
import com.bririnix.android.view.chat.FileProgressTracker
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.MulticastProcessor
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AttachmentPresenter(
        fileDownloadManager: FileActionController,
        private val fileUploadManager: FileTaskStarter,
        private val fileManager: MediaImporter,
        private val fileFlagsHolder: FileProgressTracker,
        model: ChatRepository) : BasePresenter<AttachmentListView>(model), AttachmentStore {

    private val fileDelegate = FileFacade(fileManager, fileDownloadManager, fileUploadManager, model)

    /**
     * Keeps the latest loaded list, so filterMedia can read it again and a view subscribing later
     * gets it at once.
     */
    private val mediaProcessor = BehaviorProcessor.create<List<Media>>()

    /**
     * Started unbounded so that submitUri can call onNext directly without an upstream
     * subscription.
     */
    private val uriProcessor = MulticastProcessor.create<Uri>().apply { startUnbounded() }

    /**
     * Set by bindTask; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var taskIdPair: Pair<String, Long>

    override fun subscribe() {
        viewSubscriptions += mediaProcessor.subscribe({ view?.showAttachments(it) }, Timber::e)
        viewSubscriptions += fileFlagsHolder.observeChanges().subscribe({ view?.refreshItem(it) }, Timber::e)
        // Picked files are imported, attached to the bound task and then uploaded
        viewSubscriptions += uriProcessor.observeOn(Schedulers.io()).flatMapSingle { fileManager.importMedia("file", it) }.subscribe({
            model.attachMedia(taskIdPair.first, it)
            fileUploadManager.uploadFileToTask(it.mediaId)
        }, Timber::e)
    }

    fun bindTask(taskIdPair: Pair<String, Long>) {
        this.taskIdPair = taskIdPair
        subscriptions += model.loadTaskDetails(taskIdPair).map(MediaListMapper).subscribeWithProcessor(mediaProcessor)
    }

    fun submitUri(uri: Uri) {
        uriProcessor.onNext(uri)
    }

    fun filterMedia(query: String) {
        // There is nothing to filter until the load started by bindTask has emitted a list.
        if (!mediaProcessor.hasValue()) return
        // Case-insensitive substring match, so the query "PDF" keeps "report.pdf". The stored list
        // is left unchanged, so a later query filters the full set.
        view?.showAttachments(mediaProcessor.value!!.filter { it.mediaName.contains(query, true) })
    }

    fun updateFileId(id: Long) {
        model.deleteTaskAttachment(taskIdPair.first, id)
    }

    override fun delete(id: Long) {
        fileDelegate.delete(id)
    }

    override fun save(id: Long, uniquePeerId: String, isOwn: Boolean) {
        fileDelegate.save(id, uniquePeerId, isOwn)
    }

    override fun exists(id: Long): Boolean = fileDelegate.exists(id)

    override fun evictPhoto(id: Long) {
        fileDelegate.evictPhoto(id)
    }

    override fun markViewed(id: Long) {
        fileDelegate.markViewed(id)
    }

    override fun getPhotoUri(id: Long) = fileDelegate.getPhotoUri(id)

    override fun refresh(id: Long) {
        fileDelegate.refresh(id)
    }
}
