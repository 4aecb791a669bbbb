/*
 * Bottom sheet with an audio and a video button for one peer, whose unique id arrives through the
 * arguments that newInstance builds. onAttach injects dependencies, takes the host context as the
 * navigation callback if it implements one, and reads the id. onCreateView binds the buttons, and
 * onDestroyView releases that binding. Each button, and cancelling the sheet, sends an analytics
 * event tagged with the peer type; the buttons then forward to the callback.
 */
package com.bririnix.android.view.chat

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Peer
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent

import javax.inject.Inject

class ChatCallBottomSheet : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper
    private var chatCallListener: ChatNavigationCallbacks? = null
    private lateinit var unbinder: Unbinder
    /**
     * Stays empty when the sheet was created without arguments, and that empty value is what gets
     * passed on to getTypeFromUniqueId.
     */
    private var peerId = ""

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)
        super.onAttach(context)
        // A safe cast: if the host does not implement the callbacks this is null, and the buttons
        // then only track the event and dismiss.
        chatCallListener = context as? ChatNavigationCallbacks
        peerId = arguments?.getString("KEY_PEER_ID") ?: ""
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling, by back press or a tap outside, is tracked with its own event code, separate
        // from the two button events.
        analyticsWrapper.track(54, 1001, mapOf("type" to Peer.getTypeFromUniqueId(peerId)))
        super.onCancel(dialog)
    }

    companion object Factory {
        fun newInstance(uniquePeerId: String): ChatCallBottomSheet {
            return ChatCallBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("KEY_PEER_ID", uniquePeerId)
                }
            }
        }
    }

    @OnClick(R.id.button_chat_call_audio, R.id.button_chat_call_video)
    fun onClick(view: View) {
        // Dismissing first is harmless because the callback is already held in a field.
        dismiss()
        when (view.id) {
            R.id.button_chat_call_audio -> {
                analyticsWrapper.track(53, 1001, mapOf("type" to Peer.getTypeFromUniqueId(peerId)))
                chatCallListener?.onScrollToUnread()
            }
            R.id.button_chat_call_video -> {
                analyticsWrapper.track(52, 1001, mapOf("type" to Peer.getTypeFromUniqueId(peerId)))
                chatCallListener?.onScrollToTop()
            }
            else -> TODO()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sheet_chat_call, container, false)
        // The unbinder is kept for onDestroyView; since it is lateinit, onDestroyView running
        // without this call would throw.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

}
