/*
 * Handles the quick-reply intent for a chat peer. It shows a reply dialog for that peer and clears
 * the peer's notification without blocking the main thread.
 */
package com.bririnix.android.view.quick_reply

import android.os.Bundle
import com.bririnix.android.App
import com.bririnix.android.model.api.notifications.BriefNotificationManager
import com.bririnix.android.other.rx.subscribeOnIoForErrors
import com.bririnix.android.view.base.BaseActivity
import io.reactivex.Completable
import javax.inject.Inject

class ReplyActivity : BaseActivity() {

    @Inject lateinit var briefNotificationManager: BriefNotificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as App).getAppComponent().inject(this)
        if (intent != null) {
            val action = intent.action
            // With a saved state, the fragment manager restores the dialog itself, so it is shown
            // only on a fresh start.
            if ("com.bririnix.android.action.REPLY" == action && savedInstanceState == null) {
                val uniquePeerId = intent.getStringExtra("com.bririnix.android.extra.PEERID")
                ReplyDialogFragment.newInstance(uniquePeerId).show(supportFragmentManager, null)
                // Completable.fromAction defers the cancellation until subscribeOnIoForErrors
                // subscribes to it.
                val completable = Completable.fromAction { briefNotificationManager.cancelNotificationForPeerAndUpdate(uniquePeerId) }
                subscribeOnIoForErrors(completable)
            }
        } else {
            finish()
        }
    }
}
