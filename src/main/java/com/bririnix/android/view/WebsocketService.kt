/*
 * Keeps a websocket subscription open only while the observed lifecycle is started, passing each
 * update to ChatRepository.handleUpdate. An UpgradeRequiredError logs out with 3 and an
 * UnauthorizedError with 2, and every error is logged.
 */
package com.bririnix.android.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.UnauthorizedError
import com.bririnix.android.model.UpgradeRequiredError
import com.bririnix.android.model.network.client.UpdateSocket
import com.bririnix.android.other.rx.plusAssign
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class WebsocketService(
        private val model: ChatRepository,
        private val websocket: UpdateSocket
) : LifecycleObserver {

    private val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // clear, unlike dispose, leaves the composite usable so the next ON_START can subscribe
        // again.
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        disposables += websocket.listen().subscribe(
                model::handleUpdate,
                {
                    when (it) {
                        is UpgradeRequiredError -> model.logOut(3)
                        is UnauthorizedError -> model.logOut(2)
                    }
                    Timber.e(it)
                }
        )
    }

}
