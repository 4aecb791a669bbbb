/*
 * Shows a bottom sheet of actions for one chat: mute/unmute, archive/unarchive, edit tags and
 * delete/leave. The arguments packed by newInstance are read into fields in onCreateDialog, which
 * the dialog-fragment lifecycle runs before onCreateView uses them to label and hide buttons. Each
 * tap dismisses the sheet, records analytics for user chats and forwards the peer id and type to
 * the ChatListListener that the host must implement. That listener is held from onAttach to
 * onDetach.
 */
package com.bririnix.android.view.chatslist.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.App
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ChatListBottomSheet : BottomSheetDialogFragment() {

    /**
     * The wrapper is wrapped in a lazy handle, so it is only resolved on the first tap that tracks
     * an event.
     */
    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    private lateinit var unbinder: Unbinder
    @BindView(R.id.button_chat_list_mute)
    lateinit var muteButton: TextView
    @BindView(R.id.button_chat_list_archive)
    lateinit var archiveChatButton: TextView
    @BindView(R.id.button_chat_list_edit_tags)
    lateinit var editTagsButton: TextView
    @BindView(R.id.button_chat_list_delete)
    lateinit var deleteChatButton: TextView

    /**
     * Set in onAttach and nulled in onDetach; every call uses ?., so a tap arriving after detach
     * does nothing.
     */
    private var listener: ChatListListener? = null

    /**
     * These keep their defaults only until onCreateDialog copies the arguments into them.
     */
    private var peerId: Long = 0
    private var peerType: String = ""
    private var chatName: String = ""
    private var notifyMode: NotifyMode = NotifyMode.NOTIFY_UNKNOWN
    private var archived: Boolean = false
    /**
     * When true, the mute button is hidden.
     */
    private var self: Boolean = false

    override fun onDestroyView() {
        // Releases the views bound in onCreateView; unbinder is lateinit, so this depends on
        // onCreateView having run.
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as App).appComponent.inject(this)
        super.onAttach(context)
        // A host that does not implement ChatListListener fails here at attach time instead of on
        // the first tap.
        try {
            listener = context as ChatListListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement ChatListBottomSheetListener")
        }
    }

    @OnClick(
            R.id.button_chat_list_delete,
            R.id.button_chat_list_mute,
            R.id.button_chat_list_archive,
            R.id.button_chat_list_edit_tags)
    fun onClick(view: View) {
        // The sheet is dismissed before the action runs, so the confirmation dialog opened by
        // confirmDelete appears without the sheet behind it.
        dismiss()
        val screenName = "chat_list"
        when (view.id) {
            // For user chats a tap event with "from" = "chat_list" is recorded before
            // confirmation; the confirmation itself is tracked by the handler's dialog.
            R.id.button_chat_list_delete -> {
                if (peerType == "user") {
                    val event = 83
                    val params = mapOf("from" to screenName)
                    analyticsWrapper.get().trackEvent(
                        event,
                        1001,
                        params
                    )
                }
                listener?.confirmDelete(peerId, peerType, chatName)
            }
            R.id.button_chat_list_mute -> {
                listener?.changeNotifyMode(peerId, peerType, notifyMode)
            }
            R.id.button_chat_list_archive -> {
                if (peerType == "user") {
                    // Both the event and the "from" value depend on archived: an archived chat
                    // sends 92 with "archive_list", any other chat sends 91 with "chat_list".
                    val eventBeingClicked =
                            if (archived)
                                92
                            else
                                91
                    val params = mapOf(
                        "from" to
                                if (archived) "archive_list"
                                else screenName
                    )
                    analyticsWrapper.get().trackEvent(
                        eventBeingClicked,
                        1001,
                        params
                    )
                }
                // This passes the current archived state, not the desired one.
                listener?.setArchived(peerId, peerType, archived)
            }
            R.id.button_chat_list_edit_tags -> {
                listener?.addToHubs(peerId, peerType)
            }
            else -> TODO()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // If an argument is missing, the field falls back to 0, an empty string or false.
        peerId = arguments?.getLong("KEY_PEER_ID") ?: 0L
        peerType = arguments?.getString("KEY_PEER_TYPE") ?: ""
        chatName = arguments?.getString("KEY_CHAT_NAME") ?: ""
        notifyMode = arguments?.getSerializable("KEY_NOTIFY_MODE") as NotifyMode
        archived = arguments?.getBoolean("KEY_ARCHIVED") ?: false
        self = arguments?.getBoolean("KEY_SELF") ?: false
        // The dialog itself is the default bottom-sheet dialog; this override only loads state
        // before onCreateView runs.
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.sheet_chat_list, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Only NOTIFY_ALL shows "mute"; every other mode, including NOTIFY_UNKNOWN, shows
        // "unmute".
        muteButton.setText(if (notifyMode == NotifyMode.NOTIFY_ALL) R.string.mute else R.string.unmute)
        // Mute is hidden for archived chats and when self is true; edit tags is hidden only for
        // archived chats.
        CommonUtils.setVisible(muteButton, (!archived) && !self)
        CommonUtils.setVisible(editTagsButton, (!archived))
        archiveChatButton.setText(if (archived) R.string.unarchive else R.string.archive)
        // This matches the confirmation dialog, which uses Delete for "user" and Leave for every
        // other type.
        deleteChatButton.setText(if (peerType == "user") R.string.delete else R.string.leave)
        return view
    }

    companion object FACTORY {
        /**
         * Stores each value under the key that onCreateDialog reads; fragment arguments survive
         * recreation of the fragment, unlike constructor parameters.
         */
        fun newInstance(
                peer: Peer,
                chatName: String,
                notifyMode: NotifyMode,
                archived: Boolean,
                self: Boolean
        ): ChatListBottomSheet {
            val sheet = ChatListBottomSheet()
            val bundle = Bundle()
            bundle.putLong("KEY_PEER_ID", peer.peerId)
            bundle.putString("KEY_PEER_TYPE", peer.type)
            bundle.putString("KEY_CHAT_NAME", chatName)
            bundle.putSerializable("KEY_NOTIFY_MODE", notifyMode)
            bundle.putBoolean("KEY_ARCHIVED", archived)
            bundle.putBoolean("KEY_SELF", self)
            sheet.arguments = bundle
            return sheet
        }
    }
}
