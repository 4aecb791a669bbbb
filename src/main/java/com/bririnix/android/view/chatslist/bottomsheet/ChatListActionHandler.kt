/*
 * Turns the chat-list sheet's actions into app behaviour: notify-mode and archive taps go straight
 * to the presenter, "edit tags" opens the hubs screen, and delete shows a confirmation dialog
 * before the presenter clears the peer. The two actions that need a window, addToHubs and
 * confirmDelete, use the activity set through setActivity. Between clearActivity and the next
 * setActivity, those two actions do nothing.
 */
package com.bririnix.android.view.chatslist.bottomsheet

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.presenter.NotifyController
import com.bririnix.android.view.add_tag.AddToHubsActivity

class ChatListActionHandler(
    private val presenter: NotifyController,
    private val analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
) : ChatListListener {
    /**
     * Set by setActivity and nulled by clearActivity, so this handler holds no reference to an
     * activity that has been cleared.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun clearActivity() {
        this.activity = null
    }

    override fun changeNotifyMode(peerId: Long, peerType: String, notifyMode: NotifyMode) {
        presenter.setNotifyMode(peerId, peerType, notifyMode)
    }

    override fun addToHubs(peerId: Long, peerType: String) {
        activity?.let {
            // The peer type and id are combined into the single identifier that the hubs screen is
            // started with.
            val uniqueId = Peer.generateUniqueId(peerType, peerId)
            ContextCompat.startActivity(
                it,
                AddToHubsActivity.createIntent(it, uniqueId),
                null
            )
        }
    }

    /**
     * oldValue is the chat's current archived state and is passed on unchanged; this method does
     * not invert it.
     */
    override fun setArchived(peerId: Long, peerType: String, oldValue: Boolean) {
        presenter.setMuted(peerId, peerType, oldValue)
    }

    override fun confirmDelete(peerId: Long, peerType: String, chatName: String) {
        // Only a peerType of exactly "user" gets a warning naming chatName and a Delete button;
        // any other type gets the fixed group warning and a Leave button.
        activity?.let { activity ->
            val (message, positiveButtonText) =
                if (peerType == "user")
                    Pair(
                        activity.getString(R.string.user_chat_delete_warning, chatName),
                        activity.getString(R.string.delete)
                    )
                else
                    Pair(
                        activity.getString(R.string.group_chat_delete_warning),
                        activity.getString(R.string.leave)
                    )
            AlertDialog.Builder(activity).apply {
                setMessage(message)
                // Confirming does three things in order: it tracks an event for user chats, clears
                // the peer through the presenter and then dismisses the dialog. Cancel only
                // dismisses, so the presenter is never called.
                setPositiveButton(positiveButtonText) { dialog, _ ->
                    if (peerType == "user") {
                        // This is recorded only on confirmation, separately from the event the
                        // bottom sheet records when the delete button is first tapped.
                        analyticsWrapper.get().trackEvent(
                            84,
                            1001
                        )
                    }
                    presenter.clearPeer(peerId, peerType)
                    dialog.dismiss()
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }.show()
        }
    }
}
