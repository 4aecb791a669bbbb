/*
 * Bottom sheet that offers three notification modes. A tap dismisses the sheet and reports the
 * matching NotifyMode to the host. The host is found in onAttach by casting the context to
 * NotifyModeListener. The ButterKnife binding made in onCreateView is released in onDestroyView.
 */
package com.bririnix.android.view.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.data.NotifyMode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotifyModeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null when the attaching context is not a NotifyModeListener; in that case a tap only
     * dismisses the sheet.
     */
    private var listener: NotifyModeListener? = null

    private lateinit var unbinder: Unbinder

    @OnClick(R.id.btn_notify_mode_all, R.id.btn_notify_mode_mention, R.id.btn_notify_mode_nothing)
    fun onClick(view: View) {
        // Dismissed before the callback, so the sheet closes whichever button was pressed.
        dismiss()
        when (view.id) {
            R.id.btn_notify_mode_all -> listener?.onNotifyModeSelected(NotifyMode.NOTIFY_ALL)
            R.id.btn_notify_mode_mention -> listener?.onNotifyModeSelected(NotifyMode.NOTIFY_MENTION)
            R.id.btn_notify_mode_nothing -> listener?.onNotifyModeSelected(NotifyMode.NOTIFY_NONE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_settings_notify_mode, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            listener = context as? NotifyModeListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement NotifyModeBottomSheetListener")
        }
    }

    override fun onDestroyView() {
        unbinder.unbind()

        super.onDestroyView()
    }

    companion object {

        /**
         * Each read builds a new, unattached sheet rather than returning a shared one.
         */
        val instance: NotifyModeBottomSheet
            get() = NotifyModeBottomSheet()
    }
}
