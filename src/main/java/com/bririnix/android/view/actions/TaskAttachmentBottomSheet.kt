/*
 * Shows a bottom sheet with open, share and delete actions for one attachment, identified by a
 * file id. newInstance stores the id in the arguments, onCreateDialog reads it back into fileId,
 * and onCreateView inflates the sheet and binds the three buttons. A tap closes the sheet and
 * reports the id to the host through TaskIdCallback, which onAttach takes from the context.
 */
package com.bririnix.android.view.actions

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bririnix.android.R

internal class TaskAttachmentBottomSheet : BottomSheetDialogFragment() {

    @BindView(R.id.button_task_attachment_open)
    lateinit var openButton: TextView

    @BindView(R.id.button_task_attachment_share)
    lateinit var shareButton: TextView

    @BindView(R.id.button_task_attachment_delete)
    lateinit var deleteButton: TextView

    private var fileId: Long = 0L

    private lateinit var unbinder: Unbinder

    /**
     * Null when the host context does not implement TaskIdCallback, so taps then only close the
     * sheet.
     */
    private var listener: TaskIdCallback? = null

    override fun onDestroyView() {
        // unbinder is assigned in onCreateView, so that call must have happened before this one.
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? TaskIdCallback
    }

    @OnClick(R.id.button_task_attachment_open, R.id.button_task_attachment_delete, R.id.button_task_attachment_share)
    fun onClick(view: View) {
        // Dismissal comes before the dispatch, so every tap closes the sheet, even when no
        // listener is attached.
        dismiss()
        when (view.id) {
            R.id.button_task_attachment_open -> listener?.onAttachmentOpened(fileId)
            R.id.button_task_attachment_delete -> listener?.onAttachmentDeleted(fileId)
            R.id.button_task_attachment_share -> listener?.onAttachmentShared(fileId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bnd = arguments
        // Missing arguments and a missing key both give 0L, the same value as the field's default.
        fileId = bnd?.getLong(KEY_FILE_ID) ?: 0L
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sheet_task_attachment, container, false).also {
            unbinder = ButterKnife.bind(this, it)
        }
    }

    companion object TaskAttachmentBottomSheetFactory {
        const val KEY_FILE_ID = "KEY_FILE_ID"

        fun newInstance(fileId: Long) = TaskAttachmentBottomSheet().apply {
            arguments = Bundle().apply {
                putLong(TaskAttachmentBottomSheet.KEY_FILE_ID, fileId)
            }
        }

    }
}
