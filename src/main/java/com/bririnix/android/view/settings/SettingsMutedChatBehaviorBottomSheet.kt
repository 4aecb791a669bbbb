/*
 * Bottom sheet that asks whether to jump or stay for muted-chat behavior. Either button dismisses
 * the sheet and then calls the matching MutedChatBehaviorListener method on the host. The listener
 * comes from the attaching context in onAttach. The view binding made in onCreateView is undone in
 * onDestroyView.
 */
package com.bririnix.android.view.settings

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

class SettingsMutedChatBehaviorBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null when the host context does not implement MutedChatBehaviorListener; in that case taps
     * only dismiss the sheet.
     */
    private var listener: MutedChatBehaviorListener? = null

    @BindView(R.id.button_settings_sheet_behavior_jump)
    lateinit var jumpButton: TextView
    @BindView(R.id.button_settings_sheet_behavior_stay)
    lateinit var stayButton: TextView

    private lateinit var unbinder: Unbinder

    @OnClick(R.id.button_settings_sheet_behavior_jump, R.id.button_settings_sheet_behavior_stay)
    fun onClick(view: View) {
        dismiss()
        when (view.id) {
            R.id.button_settings_sheet_behavior_jump -> listener?.onJumpClicked()
            R.id.button_settings_sheet_behavior_stay -> listener?.onStayClicked()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // as? yields null instead of throwing when the host does not implement the interface.
        listener = context as? MutedChatBehaviorListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_settings_muted_chat_behavior, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        unbinder.unbind()

        super.onDestroyView()
    }

    companion object {

        /**
         * Builds a new sheet on every read.
         */
        val instance: SettingsMutedChatBehaviorBottomSheet
            get() = SettingsMutedChatBehaviorBottomSheet()
    }
}
