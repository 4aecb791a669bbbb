/*
 * Shows a bottom sheet of attachment actions. Each button dismisses the sheet and then calls one
 * ChatViewCallbacks method on the host. The listener is the host context cast when the sheet
 * attaches, so a host that does not implement the interface gets only the dismissal. The log
 * button's visibility depends on AppConstants.enabledByDefault.
 */
package com.bririnix.android.view.chat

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
import com.bririnix.android.AppConstants
import com.bririnix.android.R
import com.bririnix.android.visible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ChatAttachmentBottomSheet : BottomSheetDialogFragment() {

    private var listener: ChatViewCallbacks? = null

    @BindView(R.id.button_chat_log)
    lateinit var logsButton: TextView

    private lateinit var unbinder: Unbinder

    /**
     * The views are unbound before the parent tears them down, so the binding does not outlive the
     * view it was made for.
     */
    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_chat_attach, container, false)
        unbinder = ButterKnife.bind(this, view)
        // The negated flag is passed to visible, so the log button follows the opposite of
        // enabledByDefault.
        logsButton.visible(!AppConstants.enabledByDefault)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves the listener null, rather than throwing, when the host lacks
        // ChatViewCallbacks.
        listener = context as? ChatViewCallbacks
    }

    @OnClick(
            R.id.button_chat_filepicker,
            R.id.button_chat_imagepicker,
            R.id.button_chat_log,
            R.id.button_chat_photo,
            R.id.button_chat_shoot_video
    )
    fun onClick(view: View) {
        // The dismissal happens first, for every bound button, before the host callback runs.
        dismiss()
        when (view.id) {
            R.id.button_chat_filepicker -> listener?.onRefresh()
            R.id.button_chat_imagepicker -> listener?.onDismiss()
            R.id.button_chat_log -> listener?.onLoadMore()
            R.id.button_chat_photo -> listener?.onRecycled()
            R.id.button_chat_shoot_video -> listener?.onRetry()
        }
    }

    companion object {

        fun newInstance() = ChatAttachmentBottomSheet()
    }
}
