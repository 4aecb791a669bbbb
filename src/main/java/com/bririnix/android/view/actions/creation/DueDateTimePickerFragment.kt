/*
 * Shows a time picker for the day held in its arguments, with a reminder offset that the user can
 * change. The reminder is picked in DueDateReminderDialogFragment and arrives through the
 * activity-scoped ReminderViewModel, which this fragment observes between onStart and onStop. When
 * a time is set, the day from timeInMillis is combined with the chosen hour and minute. That date
 * and the reminder are posted as a pair to the activity-scoped TaskCreationViewModel, then the
 * dialog closes. Arguments must come from newInstance, because onCreate reads them before
 * onCreateDialog uses them.
 */
package com.bririnix.android.view.actions.creation

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.widget.TimePicker

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore

import com.bririnix.android.view.actions.duedate.DueDateReminderDialogFragment
import com.bririnix.android.view.actions.duedate.DueDateTimePickerDialog
import com.bririnix.android.view.actions.duedate.ReminderViewModel

import org.threeten.bp.LocalTime

import java.util.Calendar

internal class DueDateTimePickerFragment : DialogFragment(), DueDateTimePickerDialog.TimeSetListener,
    DueDateTimePickerDialog.ReminderListener {

  /**
   * Epoch millis of the due day, or 0 when absent. onTimeSet keeps its date and overwrites only
   * the hour and minute.
   */
  private var timeInMillis: Long = 0
  /**
   * Reminder offset, in the same seconds units as the reminder picker's list; starts from the
   * arguments and follows the picker's selection.
   */
  private var reminder: Int = 0

  /**
   * Scoped to the activity's store, so the creation screen sharing that activity receives the
   * posted result.
   */
  private val viewModel: TaskCreationViewModel by createViewModelLazy(TaskCreationViewModel::class,
      TaskViewModelStoreProducer { this.requireActivity() }, null)
  private val reminderViewModel: ReminderViewModel by createViewModelLazy(ReminderViewModel::class,
      ReminderViewModelStoreProducer { this.requireActivity() }, null)

  override fun onStart() {
    super.onStart()
    // The dialog already exists by onStart, so requireDialog is safe here; each change also
    // refreshes the dialog's reminder text.
    reminderViewModel.selectedOffset.observe(this,
        androidx.lifecycle.Observer<Int> { integer ->
          reminder = integer
          (requireDialog() as DueDateTimePickerDialog).updateReminderText(reminder)
        })
  }

  override fun onStop() {
    super.onStop()
    // onStart adds a new observer each time, so removing them here keeps observers from piling up
    // across restarts.
    reminderViewModel.selectedOffset.removeObservers(this)
  }

  override fun onReminderClicked() {
    // Passes the current offset so the list can mark it; the choice comes back through
    // selectedOffset.
    DueDateReminderDialogFragment.newInstance(reminder).show(parentFragmentManager, "Reminder")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // getLong and getInt give 0 for a missing key, and the elvis covers null arguments.
    timeInMillis = arguments?.getLong(KEY_TIME_IN_MILLIS) ?: 0
    reminder = arguments?.getInt(KEY_REMINDER) ?: 0
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val now = LocalTime.now()
    // Two hours ahead, on the full hour
    val targetTime = now.plusHours(2L).withMinute(0)
    val isCurrentDate = DateUtils.isToday(timeInMillis)
    // For example, at 14:37 the picker opens at 16:00 for today, or at 14:37 for any other day;
    // LocalTime wraps, so 23:10 gives 01:00.
    val hour = if (isCurrentDate) targetTime.hour else now.hour
    val minute = if (isCurrentDate) targetTime.minute else now.minute
    // Current wall-clock time, used as the minimum only when enforceMinTime is true, that is, for
    // today.
    val curTime = Calendar.getInstance()
    val curHour = curTime.get(Calendar.HOUR_OF_DAY)
    val curMinute = curTime.get(Calendar.MINUTE)

    return DueDateTimePickerDialog(requireActivity(), timeListener = this, reminderListener = this,
        hour = hour, minute = minute,
        is24Hour = android.text.format.DateFormat.is24HourFormat(activity),
        enforceMinTime = isCurrentDate, minHour = curHour, minMinute = curMinute,
        reminderSeconds = reminder)
  }

  override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    // For example, a day of March 3 with 09:15 stored and a pick of 17:30 gives March 3 17:30;
    // seconds and millis stay as stored.
    viewModel.dueDateAndReminder.setValue(
        Calendar.getInstance().apply {
          this.timeInMillis = this@DueDateTimePickerFragment.timeInMillis
          this[Calendar.HOUR_OF_DAY] = hourOfDay
          this[Calendar.MINUTE] = minute
        }.time to reminder)

    dismiss()
  }

  /**
   * Resolves the store lazily, so requireActivity runs only on first view-model access, after the
   * fragment is attached.
   */
  private class TaskViewModelStoreProducer(
      private val ownerProducer: () -> FragmentActivity
  ) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
      return ownerProducer().viewModelStore
    }
  }

  private class ReminderViewModelStoreProducer(
      private val ownerProducer: () -> FragmentActivity
  ) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
      return ownerProducer().viewModelStore
    }
  }

  companion object {

    fun newInstance(timeInMillis: Long, reminder: Int): DueDateTimePickerFragment {
      val fragment = DueDateTimePickerFragment()
      val args = Bundle()
      args.putLong(KEY_TIME_IN_MILLIS, timeInMillis)
      args.putInt(KEY_REMINDER, reminder)
      fragment.arguments = args
      return fragment
    }

    private const val KEY_TIME_IN_MILLIS: String = "KEY_TIME_IN_MILLIS"
    private const val KEY_REMINDER: String = "KEY_REMINDER"
  }
}
