/*
 * Shows a bottom sheet with two copy actions, copy username and copy link, and hands each tap to
 * the host through UsernameActionListener. The listener is looked up in onAttach, buttons are
 * bound in onCreateView and unbound in onDestroyView. Each tap dismisses the sheet before calling
 * the matching callback.
 */
package com.bririnix.android.view.contact_info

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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UsernameBottomSheet : BottomSheetDialogFragment() {

    private lateinit var unbinder: Unbinder

    @BindView(R.id.button_contact_info_sheet_copy_username)
    lateinit var copyUsername: TextView

    @BindView(R.id.button_contact_info_sheet_copy_link)
    lateinit var copyLink: TextView

    companion object factory {
        fun newInstance(): UsernameBottomSheet {
            return UsernameBottomSheet()
        }
    }

    private var listener: UsernameActionListener? = null

    interface UsernameActionListener {
        fun onCopyUsername()
        fun onCopyLink()
    }

    override fun onDestroyView() {
        // unbinder is lateinit and assigned in onCreateView, so this needs that call to have run.
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves listener null when the host does not implement the interface, so
        // taps then only dismiss the sheet, whereas the chat-list sheet throws in this case.
        listener = context as? UsernameActionListener
    }

    @OnClick(R.id.button_contact_info_sheet_copy_username, R.id.button_contact_info_sheet_copy_link)
    fun onClick(view: View) {
        dismiss()
        // Any other id is ignored after the sheet is dismissed.
        when (view.id) {
            R.id.button_contact_info_sheet_copy_username -> {
                listener?.onCopyUsername()
            }
            R.id.button_contact_info_sheet_copy_link -> {
                listener?.onCopyLink()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.sheet_username, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

}
