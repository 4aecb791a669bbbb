/*
 * Bottom sheet of task actions whose labels and visible buttons are fixed by the four flags passed
 * to newInstance. onCreate takes the hosting activity as the ActionListener, and onCreateView
 * reads the arguments into the labels and local state. Every click on one of the five buttons
 * reports to the listener and then dismisses the sheet. Mark and notifications report the opposite
 * of the state the sheet was opened with, so a new sheet is needed to show a changed state.
 */
package com.bririnix.android.view.actions.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TaskInfoBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {

        fun newInstance(isDone: Boolean, notificationsOn: Boolean, ableToLeave: Boolean, ableToDelete: Boolean): TaskInfoBottomSheetDialogFragment {

            // State travels in the arguments Bundle, which the framework keeps when it recreates
            // the fragment.
            val fragment = TaskInfoBottomSheetDialogFragment()

            val args = Bundle()
            args.putBoolean(KEY_IS_DONE, isDone)
            args.putBoolean(KEY_IS_NOTIFICATIONS_ON, notificationsOn)
            args.putBoolean(KEY_IS_ABLE_TO_LEAVE, ableToLeave)
            args.putBoolean(KEY_IS_ABLE_TO_DELETE, ableToDelete)
            fragment.arguments = args

            return fragment
        }

        private const val KEY_IS_DONE = "KEY_IS_DONE"
        private const val KEY_IS_NOTIFICATIONS_ON = "KEY_IS_NOTIFICATIONS_ON"
        private const val KEY_IS_ABLE_TO_LEAVE = "KEY_IS_ABLE_TO_LEAVE"
        private const val KEY_IS_ABLE_TO_DELETE = "KEY_IS_ABLE_TO_DELETE"
    }

    interface ActionListener {

        fun onMarkChanged(done: Boolean)
        fun onNotificationsToggled(isOn: Boolean)
        fun onFiles()
        fun onLeave()
        fun onDelete()
    }

    /**
     * Null when the hosting activity does not implement ActionListener; clicks then only dismiss
     * the sheet.
     */
    private var listener: ActionListener? = null

    @BindView(R.id.btn_sheet_task_info_mark)
    lateinit var btnMark: TextView

    @BindView(R.id.btn_sheet_task_info_notifications)
    lateinit var btnNotifications: TextView

    @BindView(R.id.btn_sheet_task_info_leave)
    lateinit var btnLeave: View

    @BindView(R.id.btn_sheet_task_info_delete)
    lateinit var btnDelete: View

    private var isDone = false

    private var notificationsOn = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.sheet_task_info, container, false)
        ButterKnife.bind(this, view)

        // The elvis covers missing arguments, and a missing key also reads as false; for example,
        // isDone false gives the mark-as-done label.
        isDone = arguments?.getBoolean(KEY_IS_DONE) ?: false
        btnMark.setText(if (isDone) R.string.task_info_sheet_mark_as_undone else R.string.task_info_sheet_mark_as_done)

        notificationsOn = arguments?.getBoolean(KEY_IS_NOTIFICATIONS_ON) ?: false
        btnNotifications.setText(if (notificationsOn) R.string.task_info_sheet_disable_notifications else R.string.task_info_sheet_enable_notifications)

        // Leave and delete are hidden unless their flag is exactly true.
        btnLeave.visibility = if (arguments?.getBoolean(KEY_IS_ABLE_TO_LEAVE) == true) View.VISIBLE else View.GONE
        btnDelete.visibility = if (arguments?.getBoolean(KEY_IS_ABLE_TO_DELETE) == true) View.VISIBLE else View.GONE

        return view
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        // onCreate runs before onCreateView, so the listener is set before any button can be
        // clicked.
        this.listener = activity as? ActionListener
    }

    @OnClick(R.id.btn_sheet_task_info_files, R.id.btn_sheet_task_info_mark, R.id.btn_sheet_task_info_notifications, R.id.btn_sheet_task_info_leave, R.id.btn_sheet_task_info_delete)
    fun onClick(v: View) {

        when (v.id) {

            R.id.btn_sheet_task_info_mark -> {

                // Reports the inverse; for example, a sheet opened with isDone true sends false.
                listener?.onMarkChanged(isDone.not())
            }

            R.id.btn_sheet_task_info_notifications -> {

                listener?.onNotificationsToggled(notificationsOn.not())
            }

            R.id.btn_sheet_task_info_leave -> {

                listener?.onLeave()
            }

            R.id.btn_sheet_task_info_delete -> {

                listener?.onDelete()
            }

            R.id.btn_sheet_task_info_files -> {

                listener?.onFiles()
            }
        }

        // Runs after every handled id, so each action closes the sheet.
        dismiss()
    }
}
