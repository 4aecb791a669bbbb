/*
 * On each ON_START, queues an EventCleanupRunnable for the repository onto a private single-thread
 * executor, so runs happen one at a time and off the calling thread.
 */
package com.bririnix.android.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.model.ChatRepository
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class PendingMessagesObserver(private val model: ChatRepository) : LifecycleObserver {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        executor.execute(EventCleanupRunnable(model))
    }
}
