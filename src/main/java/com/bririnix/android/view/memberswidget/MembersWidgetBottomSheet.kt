/*
 * Bottom sheet that offers to remove a member or toggle their role, and reports the choice to the
 * hosting context. newInstance puts the user id, current role and whether the role button may show
 * into the fragment arguments. onCreateDialog copies them into fields, which onCreateView then
 * uses to set the button's visibility and label. A tap dismisses the sheet and then calls the
 * MembersWidgetListener taken from the context in onAttach, passing the stored user id and role.
 */
package com.bririnix.android.view.memberswidget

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
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MembersWidgetBottomSheet : BottomSheetDialogFragment() {
    private var currentRole = "member"
    private var userId: Long = 0
    private lateinit var unbinder: Unbinder
    private var listener: MembersWidgetListener? = null
    private var isSelfAdmin = false

    @BindView(R.id.button_members_widget_sheet_delete) lateinit var deleteButton: TextView

    @BindView(R.id.button_members_widget_sheet_role) lateinit var changeRoleButton: TextView

    /**
     * When the host does not implement MembersWidgetListener the listener is null and a tap only
     * dismisses the sheet.
     */
    @OnClick(R.id.button_members_widget_sheet_role, R.id.button_members_widget_sheet_delete)
    fun onClick(view: View) {
        dismiss()
        when (view.id) {
            R.id.button_members_widget_sheet_delete -> {
                listener?.deleteMember(userId)
            }

            R.id.button_members_widget_sheet_role -> {
                listener?.changeRole(userId, currentRole)
            }
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView so the button fields stop pointing at
     * the destroyed view.
     */
    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? MembersWidgetListener?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.sheet_members_widget, container, false)
            .apply {
                unbinder = ButterKnife.bind(this@MembersWidgetBottomSheet, this)
                CommonUtils.setVisible(changeRoleButton, isSelfAdmin)
                // Only the exact role "member" gets the make-admin label; any other role,
                // including "admin", gets make-member.
                changeRoleButton.setText(
                    if (currentRole == "member") R.string.members_widget_sheet_make_admin
                    else R.string.members_widget_sheet_make_member
                )
            }
    }

    /**
     * DialogFragment builds its dialog before it calls onCreateView, so the fields are filled here
     * in time for the view setup; a missing id becomes 0 and a missing role "member".
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        currentRole = arguments?.getString(KEY_ROLE, "member") ?: "member"
        userId = arguments?.getLong(KEY_USER_ID, 0L) ?: 0L
        isSelfAdmin = arguments?.getBoolean(KEY_IS_SELF_ADMIN) ?: false
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        private const val KEY_ROLE = "KEY_ROLE"
        private const val KEY_USER_ID = "KEY_USER_ID"
        private const val KEY_IS_SELF_ADMIN = "KEY_IS_SELF_ADMIN"

        fun newInstance(userId: Long, currentRole: String, isSelfAdmin: Boolean): MembersWidgetBottomSheet {
            return MembersWidgetBottomSheet().apply {
                setArguments(Bundle().apply {
                    putString(KEY_ROLE, currentRole)
                    putLong(KEY_USER_ID, userId)
                    putBoolean(KEY_IS_SELF_ADMIN, isSelfAdmin)
                })
            }
        }
    }
}
