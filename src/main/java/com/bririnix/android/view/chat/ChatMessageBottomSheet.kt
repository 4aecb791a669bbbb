/*
 * Shows a bottom sheet of actions for one chat message. Its arguments say which buttons to show
 * and which event they apply to. newInstance packs the event id, six visibility flags and an
 * anchor Rect into the arguments. onAttach reads the id and resolves the host activity as the
 * listener, and onCreateView hides each button whose flag is false. Any click sends the stored id
 * to one listener callback and then dismisses the sheet, so each sheet handles at most one action.
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R

class ChatMessageBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    @BindView(R.id.button_chat_message_call)
    lateinit var call: View

    @BindView(R.id.button_chat_message_copy)
    lateinit var copy: View

    @BindView(R.id.button_chat_message_copy_number)
    lateinit var copyNumber: View

    @BindView(R.id.button_chat_message_create_task)
    lateinit var createTask: View

    @BindView(R.id.button_chat_message_delete)
    lateinit var delete: View

    @BindView(R.id.button_chat_message_edit)
    lateinit var edit: View

    @BindView(R.id.button_chat_message_forward)
    lateinit var forward: View

    @BindView(R.id.button_chat_message_reply)
    lateinit var reply: View

    /**
     * Null when the host activity does not implement ChatEventListener; clicks then only dismiss
     * the sheet.
     */
    private var listener: ChatEventListener? = null
    /**
     * Read in onAttach, before any click can reach onClick.
     */
    private var eventId: Long = 0
    private lateinit var unbinder: Unbinder

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the activity is not a
        // ChatEventListener.
        listener = activity as? ChatEventListener
        // With no arguments bundle, eventId falls back to 0.
        eventId = arguments?.getLong(KEY_ALLOW_EVENT_ID) ?: 0
        // Fails early when the anchor rect argument is missing
        val rect = arguments?.getParcelable<Rect>(KEY_RECT) as Rect
    }

    /**
     * One handler is bound to all eight buttons; the when block below tells them apart by view id.
     */
    @OnClick(
        R.id.button_chat_message_reply,
        R.id.button_chat_message_forward,
        R.id.button_chat_message_edit,
        R.id.button_chat_message_create_task,
        R.id.button_chat_message_copy,
        R.id.button_chat_message_copy_number,
        R.id.button_chat_message_call,
        R.id.button_chat_message_delete
    )
    fun onClick(view: View) {
        // Each button id goes to exactly one listener callback with the stored eventId. An id not
        // listed here does nothing but still dismisses the sheet.
        when (view.id) {
            R.id.button_chat_message_call -> listener?.onEventSelected(eventId)
            R.id.button_chat_message_copy -> listener?.onEventCopied(eventId)
            R.id.button_chat_message_copy_number -> listener?.onEventRead(eventId)
            R.id.button_chat_message_create_task -> listener?.onEventStarred(eventId)
            R.id.button_chat_message_delete -> listener?.onEventDeleted(eventId)
            R.id.button_chat_message_edit -> listener?.onEventEdited(eventId)
            R.id.button_chat_message_forward -> listener?.onEventForwarded(eventId)
            R.id.button_chat_message_reply -> listener?.onEventReplied(eventId)
        }

        // Runs after every click, whether or not a listener was found.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sheet_chat_message, container, false)
        unbinder = ButterKnife.bind(this, view)

        // A missing bundle or key counts as false, which hides the button.
        val showCreateTask = arguments?.getBoolean(KEY_ALLOW_CREATE_TASK) ?: false
        val showEdit = arguments?.getBoolean(KEY_ALLOW_EDIT) ?: false
        val showCopy = arguments?.getBoolean(KEY_ALLOW_COPY) ?: false
        val showCall = arguments?.getBoolean(KEY_ALLOW_CALL) ?: false
        val showReply = arguments?.getBoolean(KEY_ALLOW_REPLY) ?: false
        val showForward = arguments?.getBoolean(KEY_ALLOW_FORWARD) ?: false

        reply.visibility = if (showReply) VISIBLE else GONE
        forward.visibility = if (showForward) VISIBLE else GONE
        edit.visibility = if (showEdit) VISIBLE else GONE
        createTask.visibility = if (showCreateTask) VISIBLE else GONE
        copy.visibility = if (showCopy) VISIBLE else GONE
        // The copy-number and call buttons share the call flag, so they are always shown or hidden
        // together.
        copyNumber.visibility = if (showCall) VISIBLE else GONE
        call.visibility = if (showCall) VISIBLE else GONE
        // Delete takes no flag and is always shown.
        delete.visibility = VISIBLE

        return view
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and the readers in onAttach and onCreateView; renaming
         * one side alone breaks the lookup.
         */
        private const val KEY_ALLOW_CALL = "KEY_ALLOW_CALL"
        private const val KEY_ALLOW_COPY = "KEY_ALLOW_COPY"
        private const val KEY_ALLOW_CREATE_TASK = "KEY_ALLOW_CREATE_TASK"
        private const val KEY_ALLOW_EDIT = "KEY_ALLOW_EDIT"
        private const val KEY_ALLOW_EVENT_ID = "KEY_ALLOW_EVENT_ID"
        private const val KEY_ALLOW_FORWARD = "KEY_ALLOW_FORWARD"
        private const val KEY_ALLOW_REPLY = "KEY_ALLOW_REPLY"
        private const val KEY_RECT: String = "KEY_RECT"
        /**
         * Every parameter is written into the arguments bundle. The sheet must be created through
         * this method, because onAttach requires the Rect entry.
         */
        fun newInstance(
            eventId: Long,
            showCreateTask: Boolean,
            showEdit: Boolean,
            showCopy: Boolean,
            showCall: Boolean,
            showReply: Boolean,
            showForward: Boolean,
            rect: Rect
        ): ChatMessageBottomSheet {
            val bottomSheet = ChatMessageBottomSheet()
            val bundle = Bundle()
            // eventId is stored under KEY_ALLOW_EVENT_ID, the key onAttach reads it back from.
            bundle.putLong(KEY_ALLOW_EVENT_ID, eventId)
            bundle.putBoolean(KEY_ALLOW_CREATE_TASK, showCreateTask)
            bundle.putBoolean(KEY_ALLOW_EDIT, showEdit)
            bundle.putBoolean(KEY_ALLOW_COPY, showCopy)
            bundle.putBoolean(KEY_ALLOW_CALL, showCall)
            bundle.putBoolean(KEY_ALLOW_REPLY, showReply)
            bundle.putBoolean(KEY_ALLOW_FORWARD, showForward)
            bundle.putParcelable(KEY_RECT, rect)
            bottomSheet.arguments = bundle

            return bottomSheet
        }
    }
}
