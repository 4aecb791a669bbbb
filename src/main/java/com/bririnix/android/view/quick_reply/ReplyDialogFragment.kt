/*
 * Shows a chat's events in a dialog over a host activity and lets the user send one quick text
 * reply. newInstance stores the unique peer id in the arguments, onCreate injects the repository
 * and detector and reads that id, and onCreateView binds the views and wires the list, toolbar and
 * input listeners. onResume loads the chat into the list and marks it as the foreground chat in
 * the detector, and onPause clears that mark. Sending, cancelling and both toolbar actions all
 * finish the host activity, so the dialog and its activity close together.
 */
package com.bririnix.android.view.quick_reply

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.di2.AppComponentImpl
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.ForegroundDetector
import com.bririnix.android.view.base.FullWidthDialogFragment
import com.bririnix.android.view.chat.ChatActivity
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.disposables.Disposable
import timber.log.Timber
import javax.inject.Inject

class ReplyDialogFragment : FullWidthDialogFragment() {
    /**
     * Created in onCreateView and disposed in onDestroyView, so the text listener never outlives
     * the views it changes.
     */
    private var inputDisposable: Disposable? = null
    @Inject
    lateinit var model: ChatRepository
    @Inject
    lateinit var detector: ForegroundDetector
    /**
     * Unique peer id from the arguments; Peer splits it into a numeric id and a peer type when the
     * full chat is opened.
     */
    private lateinit var peerId: String
    private lateinit var adapter: ReplyAdapter
    private lateinit var unbinder: Unbinder

    @BindView(R.id.chat_recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.chat_input)
    lateinit var chatInput: EditText

    @BindView(R.id.send_button)
    lateinit var sendButton: ImageButton

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * The subscription is disposed before unbinding because its callback writes to sendButton, a
     * bound view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        inputDisposable?.dispose()
        inputDisposable = null
        unbinder.unbind()
    }

    companion object {
        private const val KEY_PEER_ID = "KEY_PEER_ID"

        fun newInstance(uniquePeerId: String): ReplyDialogFragment {
            val bundle = Bundle()
            bundle.putString(KEY_PEER_ID, uniquePeerId)

            val fragment = ReplyDialogFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so events that arrived while paused are shown. When the
        // repository returns null, the list, title and detector are left unchanged.
        model.getChatWithEvents(peerId)?.let { (chat, events) ->
            adapter.replaceEvents(events)
            adapter.notifyDataSetChanged()
            toolbar.title = chat.chatName
            // While the dialog is visible the detector holds this chat id; onPause resets it to
            // null.
            detector.currentActivity = chat.id
        }
    }

    override fun onPause() {
        super.onPause()
        detector.currentActivity = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so model and detector are set before any later
        // callback reads them.
        AppComponentImpl.builder()
                .setContext(requireContext())
                .build()
                .inject(this)
        super.onCreate(savedInstanceState)
        peerId = arguments?.getString(KEY_PEER_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_quick_reply, container, false)
        unbinder = ButterKnife.bind(this, view)
        adapter = ReplyAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        toolbar.setNavigationOnClickListener { requireActivity().finish() }
        // Tapping the toolbar opens the full ChatActivity for this peer through a
        // TaskStackBuilder, then closes the host activity.
        toolbar.setOnClickListener {
            val id = Peer.getIdFromUniqueId(peerId)
            val peerType = Peer.getTypeFromUniqueId(peerId)
            val intent = ChatActivity.createIntentForPeer(requireActivity(), id, peerType)
            val sb = TaskStackBuilder.create(requireActivity())
            sb.addNextIntent(intent)
            sb.startActivities()
            requireActivity().finish()
        }
        // The send button hides while the input is empty and shows otherwise. For example, typing
        // "a" shows it and deleting that character hides it again.
        inputDisposable = chatInput.afterTextChangeEvents().subscribe {
            sendButton.visibility = if (it.editable?.isEmpty() == true) View.GONE else View.VISIBLE
        }
        return view
    }

    /**
     * Back or an outside tap cancels the dialog, and the host activity is finished with it.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireActivity().finish()
    }

    @OnClick(R.id.send_button)
    fun onClick() {
        // The chat is marked read before the reply is queued. Only errors from the save are
        // handled, by logging them.
        val peer = Peer(peerId)
        model.markAsRead(peer)

        val event = Event.createEventTextWithRuns(chatInput.text.toString(), emptyList(), model.getCurrentUser(), peer)
        model.saveEventToSend(event)
                .subscribe({}, Timber::e)

        dismiss()
        // On API 21 and above the host task is also removed from recents; older versions only
        // finish the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().finishAndRemoveTask()
        } else {
            requireActivity().finish()
        }
    }
}
