/*
 * Hosts a single TaskInfoFragment for one task and serves as the listener for the picker, member
 * widget, chat and bottom-sheet interfaces it implements. The task id and a just-created flag
 * travel in the launch Intent, and createComponent turns them into the fragment. Most callbacks
 * look up the current fragment and forward to one of its methods or to its presenter. When no such
 * fragment is attached, the call does nothing; onEventStarred is empty.
 */
package com.bririnix.android.view.actions.info

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.bririnix.android.R
import com.bririnix.android.view.actions.TaskIdCallback
import com.bririnix.android.view.actions.duedate.DatePickerFragment
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialogFragment
import com.bririnix.android.view.actions.duedate.TimePickerFragment
import com.bririnix.android.view.base.AbstractSingleFragmentActivity
import com.bririnix.android.view.chat.ChatEventListener
import com.bririnix.android.view.chat.ChatViewCallbacks
import com.bririnix.android.view.memberswidget.MembersWidgetListener
import java.util.Date

class TaskInfoActivity : AbstractSingleFragmentActivity(), TimePickerFragment.OnInsertCompletedListener, TaskIdCallback, MembersWidgetListener, DueDateTimePickerDialogFragment.DueDateTimePickerListener, DatePickerFragment.DatePickerFragmentListener, TaskInfoBottomSheetDialogFragment.ActionListener, ChatViewCallbacks, ChatEventListener {

    companion object {

        /**
         * Pair is Serializable, so it can go into the Intent as is; justCreated is false when
         * omitted.
         */
        fun createIntent(context: Context, taskId: Pair<String, Long>, justCreated: Boolean = false): Intent {

            val intent = Intent(context, TaskInfoActivity::class.java)
            intent.putExtra("KEY_TASK_ID", taskId)
            intent.putExtra("KEY_JUST_CREATED", justCreated)
            return intent
        }
    }

    private fun applyEnglishLocale(): TaskInfoFragment? {

        // Returns the fragment in fragment_container only if it is a TaskInfoFragment; returns
        // null before one is attached or if another fragment sits there.
        return supportFragmentManager.findFragmentById(R.id.fragment_container) as? TaskInfoFragment
    }

    override fun createComponent(): Fragment? {

        // Reads back the Pair stored by createIntent; without that extra no fragment is created
        // and null is returned.
        val taskId = intent.getSerializableExtra("KEY_TASK_ID") as Pair<String, Long>?
        taskId?.let {

            // A missing flag falls back to false, matching the createIntent default.
            val justCreated = intent.getBooleanExtra("KEY_JUST_CREATED", false)
            return TaskInfoFragment.newInstance(it, justCreated)
        }

        return null
    }

    override fun onRetry() {

        applyEnglishLocale()?.showRecordPicker()
    }

    override fun onInsertCompleted() {

        applyEnglishLocale()?.showAddedToCalendar()
    }

    override fun onDateTimeSelected(date: Date, requestCode: Int) {

        applyEnglishLocale()?.setDueDate(date, requestCode)
    }

    override fun onDismiss() {

        applyEnglishLocale()?.pickImage()
    }

    override fun onRefresh() {

        applyEnglishLocale()?.pickDocument()
    }

    override fun onInvalidDateTime() {

        applyEnglishLocale()?.onTagsChanged()
    }

    override fun onRecycled() {

        applyEnglishLocale()?.showVideoPicker()
    }

    override fun onMarkChanged(done: Boolean) {

        // Forwards the done state chosen in the bottom sheet straight to the fragment's presenter.
        applyEnglishLocale()?.presenter?.setTaskDone(done)
    }

    override fun onDelete() {

        applyEnglishLocale()?.showDeleteTaskDialog()
    }

    override fun onLoadMore() {

        applyEnglishLocale()?.showCameraPicker()
    }

    override fun onFiles() {

        applyEnglishLocale()?.showShareTargetPicker()
    }

    override fun onAttachmentOpened(id: Long) {
        applyEnglishLocale()?.openMedia(id)
    }

    override fun onAttachmentShared(id: Long) {
        applyEnglishLocale()?.shareMedia(id)
    }

    override fun onAttachmentDeleted(id: Long) {
        applyEnglishLocale()?.presenter?.setGroupId(id)
    }

    override fun onEventSelected(id: Long) {

        applyEnglishLocale()?.onSubtaskSelected(id)
    }

    override fun onEventReplied(id: Long) {

        applyEnglishLocale()?.onClickReplyCallback(id)
    }

    override fun onEventForwarded(id: Long) {

        applyEnglishLocale()?.onSubtaskScrolled(id)
    }

    override fun onEventCopied(id: Long) {

        applyEnglishLocale()?.onMediaOpened(id)
    }

    override fun onEventEdited(id: Long) {

        applyEnglishLocale()?.onViewOpened(id)
    }

    override fun onEventStarred(id: Long) {

    }

    override fun onEventDeleted(id: Long) {

        applyEnglishLocale()?.onSubtaskAdded(id)
    }

    override fun onEventRead(id: Long) {

        applyEnglishLocale()?.showCreateTagOrCancel(id)
    }

    override fun onNotificationsToggled(isOn: Boolean) {

        // Receives the toggled value from the bottom sheet, which is the opposite of the state the
        // sheet was opened with.
        applyEnglishLocale()?.setNotifyAll(isOn)
    }

    override fun changeRole(id: Long, currentRole: String) {

        applyEnglishLocale()?.changeRole(id, currentRole)
    }

    override fun deleteMember(id: Long) {

        applyEnglishLocale()?.presenter?.setAssignee(id)
    }

    override fun onRemoveRequested() {

        applyEnglishLocale()?.clearDueDate()
    }

    override fun onLeave() {

        // Called from the bottom sheet's leave button, which is shown only when the sheet was
        // created with ableToLeave true.
        applyEnglishLocale()?.showLeaveDialog()
    }
}
