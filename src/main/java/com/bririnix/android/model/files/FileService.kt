/*
 * An Android started service that queues file uploads and downloads on one background
 * HandlerThread, so they run one at a time in arrival order. Callers build intents with the
 * companion factories, which carry an action code and a file id. onStartCommand records each
 * pending action in actionsByFileId and posts a message keyed by the id's hash. It then publishes
 * a copy of that map through model.setLoadingState. WorkHandler runs the blocking transfer, drops
 * the entry, and stops the service once no entries remain. A cancel runs finish on an IO thread so
 * that the blocked worker is released.
 */
package com.bririnix.android.model.files

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.app.Service
import com.bririnix.android.App
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.files.handlers.UploadHandlers
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import io.reactivex.Completable
import io.reactivex.functions.Action
import javax.inject.Inject

class FileService : Service() {

    companion object {
        /**
         * Upload intents add the read-URI-permission flag so the service can read content the
         * sender points to.
         */
        fun createUploadIntent(context: Context, fileId: Long): Intent {
            return Intent(context, FileService::class.java).apply {
                putExtra(ACTION, ACTION_UPLOAD)
                flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(FILE_ID, fileId)
            }
        }

        fun createCancelIntent(context: Context, fileId: Long): Intent {
            return Intent(context, FileService::class.java).apply {
                putExtra(ACTION, ACTION_CANCEL)
                putExtra(FILE_ID, fileId)
            }
        }

        fun createRetryUploadIntent(context: Context, fileId: Long): Intent {
            return Intent(context, FileService::class.java).apply {
                putExtra(ACTION, ACTION_RETRY_UPLOAD)
                flags += Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(FILE_ID, fileId)
            }
        }

        fun createDownloadIntent(context: Context, fileId: Long): Intent {
            return Intent(context, FileService::class.java).apply {
                putExtra(ACTION, ACTION_DOWNLOAD)
                putExtra(FILE_ID, fileId)
            }
        }

        private const val ACTION = "action"
        /**
         * getIntExtra defaults to -1, so an intent without an action code is handled as a cancel.
         */
        private const val ACTION_CANCEL = -1
        private const val ACTION_UPLOAD = 1

        private const val ACTION_DOWNLOAD = 2
        private const val ACTION_RETRY_UPLOAD = 3

        private const val FILE_ID = "file_id"


    }

    private lateinit var looper: Looper
    private lateinit var handler: WorkHandler

    @Inject lateinit var uploader: FileUploader
    @Inject lateinit var downloader: FileDownloader

    @Inject lateinit var uploadHandlersStorage: UploadHandlers

    @Inject lateinit var model: ChatRepository
    override fun onCreate() {
        super.onCreate()
        (application as App).appComponent.inject(this)

        HandlerThread("FileService").apply {
            start()

            // The looper is kept so that onDestroy can quit the worker thread.
            handler = WorkHandler(looper).also { this@FileService.looper = looper }
        }
        // On versions before O, each entry from getUnreadCounts whose value is an upload, download
        // or retry code is re-sent as a start intent, and any other value is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

            for ((key, value) in model.getUnreadCounts()) {
                when (value) {
                    ACTION_UPLOAD -> {
                        startService(createUploadIntent(this, key))
                    }
                    ACTION_DOWNLOAD -> {
                        startService(createDownloadIntent(this, key))
                    }
                    ACTION_RETRY_UPLOAD -> {
                        startService(createRetryUploadIntent(this, key))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        looper.quit()
    }

    /**
     * Maps each file id to its pending action code. Both the main thread and the handler thread
     * use it, so every access synchronizes on it.
     */
    private val actionsByFileId = mutableMapOf<Long, Int>()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            // A missing id reads as 0.
            val fileId = intent.getLongExtra(FILE_ID, 0)
            when (val action = it.getIntExtra(ACTION, -1)) {
                ACTION_CANCEL -> {
                    // The recorded action tells scheduleFileAction whether to finish a download or
                    // an upload. With no entry it gets -1, which goes to the upload path.
                    val action = synchronized(actionsByFileId) { actionsByFileId.remove(fileId) } ?: -1
                    // Removes a queued message that has not started yet, while a running transfer
                    // is stopped by finish.
                    handler.removeMessages(fileId.hashCode())
                    handler.scheduleFileAction(fileId, action, startId)
                }

                ACTION_DOWNLOAD -> {
                    val fileIdHash = fileId.hashCode()
                    // If a message for this id is still queued, a repeated request is dropped.
                    if (!handler.hasMessages(fileIdHash)) {
                        val msg = handler.obtainMessage()
                        msg.arg1 = startId
                        msg.arg2 = action
                        msg.obj = intent
                        msg.what = fileIdHash
                        synchronized(actionsByFileId) { actionsByFileId[fileId] = action }
                        handler.sendMessage(msg)
                    }
                }

                else -> {
                    val fileIdHash = fileId.hashCode()
                    if (!handler.hasMessages(fileIdHash)) {
                        // The upload, retry and any unknown action codes are registered with
                        // uploadHandlersStorage before they are queued.
                        uploadHandlersStorage.registerUpload(action, fileId)
                        val msg = handler.obtainMessage()
                        msg.arg1 = startId
                        msg.arg2 = action
                        msg.obj = intent
                        msg.what = fileIdHash
                        synchronized(actionsByFileId) { actionsByFileId[fileId] = action }
                        handler.sendMessage(msg)
                    }
                }
            }
        }
        // Publishes a copy so later changes don't leak to readers, and this also runs for a null
        // intent on sticky restart.
        model.setLoadingState(synchronized(actionsByFileId) { actionsByFileId.toMutableMap() })
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private inner class WorkHandler(looper: Looper) : Handler(looper) {

        /**
         * Holds the startId of the latest message, and scheduleFileAction overwrites it with the
         * cancel's startId.
         */
        private var startId = 0

        override fun handleMessage(msg: Message) {
            startId = msg.arg1

            val intent = msg.obj as Intent
            val fileId = intent.getLongExtra(FILE_ID, 0)
            when (msg.arg2) {
                ACTION_DOWNLOAD -> {
                    // Blocks this thread until the download ends, so messages for other ids wait.
                    downloader.download(fileId)
                    // Stops only when no other actions are pending, and stopSelfResult stops only
                    // if startId is the most recent one.
                    if (synchronized(actionsByFileId) { actionsByFileId.remove(fileId); actionsByFileId.isEmpty() }) {
                        stopSelfResult(startId)
                    }
                }

                else -> {
                    uploader.upload(fileId)
                    if (synchronized(actionsByFileId) { actionsByFileId.remove(fileId); actionsByFileId.isEmpty() }) {
                        stopSelfResult(startId)
                    }
                }
            }

            model.setLoadingState(synchronized(actionsByFileId) { actionsByFileId.toMutableMap() })
        }

        fun scheduleFileAction(fileId: Long, action: Int, startId: Int) {
            // Runs on the IO scheduler because the handler thread is blocked inside download or
            // upload until finish releases it.
            Completable.fromAction(Action {
                this@WorkHandler.startId = startId
                when (action) {
                    ACTION_DOWNLOAD -> downloader.finish(fileId)
                    else -> uploader.finishUpload(fileId)
                }
            }).subscribeOnIoForErrors()
        }
    }
}
