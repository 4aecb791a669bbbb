/*
 * Bottom sheet offering avatar actions: open, delete, camera and gallery. newInstance stores two
 * flags in the fragment arguments, onCreateDialog reads them into fields, and onCreateView uses
 * those fields to show or hide the open and delete buttons. Every tapped button closes the sheet
 * and calls one method on the hosting context's LifecycleListener, which is obtained in onAttach.
 */
package com.bririnix.android.view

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
import com.bririnix.android.R
import com.bririnix.android.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AvatarBottomSheet : BottomSheetDialogFragment() {

    @BindView(R.id.button_settings_sheet_open) lateinit var openButton: TextView
    @BindView(R.id.button_settings_sheet_delete) lateinit var deleteButton: TextView

    private var canDelete = false
    private var showOpen = true

    private lateinit var unbinder: Unbinder
    private var listener: LifecycleListener? = null

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host context does not implement LifecycleListener, the exception is passed to
            // report instead of being thrown, and listener stays null, so taps only dismiss the
            // sheet.
            listener = context as LifecycleListener
        } catch (e: ClassCastException) {
            report(ClassCastException("${activity} must implement AvatarBottomSheetListener"))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Needs the arguments to be set, as newInstance does; without them the !! throws. Delete
        // is offered only for a non-empty avatar: isAvatarEmpty false gives canDelete true.
        canDelete = !arguments?.getBoolean(KEY_IS_AVATAR_EMPTY, false)!!
        showOpen = arguments?.getBoolean(KEY_SHOW_OPEN, true) ?: true
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.sheet_avatar, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Open shows only when there is an avatar and the caller allowed it; for example,
        // isAvatarEmpty false with showOpen false hides open but keeps delete.
        openButton.setVisible(canDelete && showOpen)
        deleteButton.setVisible(canDelete)
        return view
    }

    @OnClick(R.id.button_settings_sheet_open, R.id.button_settings_sheet_delete,
        R.id.button_settings_sheet_camera, R.id.button_settings_sheet_gallery)
    fun onClick(view: View) {
        dismiss()
        when (view.id) {
            R.id.button_settings_sheet_open -> listener?.onCreate2()
            R.id.button_settings_sheet_delete -> listener?.onDestroy2()
            R.id.button_settings_sheet_camera -> listener?.onResume2()
            R.id.button_settings_sheet_gallery -> listener?.onStop2()
        }
    }

    companion object {

        fun newInstance(isAvatarEmpty: Boolean, showOpen: Boolean = true): AvatarBottomSheet {
            val sheet = AvatarBottomSheet()
            val args = Bundle()
            args.putBoolean(KEY_IS_AVATAR_EMPTY, isAvatarEmpty)
            args.putBoolean(KEY_SHOW_OPEN, showOpen)
            sheet.arguments = args
            return sheet
        }

        private const val KEY_IS_AVATAR_EMPTY = "KEY_IS_AVATAR_EMPTY"
        private const val KEY_SHOW_OPEN = "KEY_SHOW_OPEN"
    }
}
