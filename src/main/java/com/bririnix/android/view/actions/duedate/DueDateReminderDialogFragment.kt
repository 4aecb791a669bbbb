/*
 * Shows a frameless list of reminder offsets in seconds, with the one passed to newInstance
 * marked. Tapping a row posts its offset to the activity-scoped ReminderViewModel and dismisses
 * the dialog, and tapping the shadow dismisses it without a choice. DueDateTimePickerFragment
 * observes the same view model and receives the value.
 */
package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bririnix.android.R

internal class DueDateReminderDialogFragment : DialogFragment() {

  @BindView(R.id.recycler_reminder_picker)
  lateinit var reminderRecyclerView: RecyclerView

  private lateinit var adapter: ReminderAdapter

  private val viewModel: ReminderViewModel by createViewModelLazy(ReminderViewModel::class,
      DueDateViewModelStoreProducer { this.requireActivity() }, null)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Must run before onCreateDialog, which reads the theme set here.
    setStyle(STYLE_NO_FRAME, R.style.BriefCustomPickerDialog)
  }

  @OnClick(R.id.shadow_reminder_picker)
  fun onClick(v: View) {
    when (v.id) {
      R.id.shadow_reminder_picker -> dismiss()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AppCompatDialog(requireContext(), theme)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    val view = LayoutInflater.from(requireContext())
        .inflate(R.layout.dialog_reminder_picker, container, false /* attachToRoot */)
    // Binds reminderRecyclerView; touching it before this line would throw because it is lateinit.
    ButterKnife.bind(this, view)

    reminderRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    adapter = ReminderAdapter()

    val selected = arguments?.getInt(KEY_SELECTED) ?: 0
    // Seconds: none, 1 second, 5, 10 and 15 minutes, 1 and 2 hours, and 1 and 2 days, for example
    // 1 * 86400 for one day.
    val offsets = listOf(0, 1, 5 * 60, 10 * 60, 15 * 60, 1 * 3600, 2 * 3600, 1 * 86400,
        2 * 86400)
    // The index is the row position, which matches offsets because the rows are built from this
    // same list in order.
    adapter.onReminderSelected = { index ->
      viewModel.selectedOffset.setValue(offsets[index])
      dismiss()
    }
    // For example, selected 300 marks only the third row, and a value not in the list marks none.
    adapter.setReminders(offsets.map { offset -> offset to (offset == selected) })
    reminderRecyclerView.adapter = adapter

    return view
  }

  /**
   * Gives the activity's store, so this dialog and the time picker share one ReminderViewModel.
   */
  private class DueDateViewModelStoreProducer(
      private val ownerProducer: () -> FragmentActivity
  ) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
      return ownerProducer().viewModelStore
    }
  }

  companion object {

    fun newInstance(selected: Int): DueDateReminderDialogFragment {
      return DueDateReminderDialogFragment().apply {
        arguments = (Bundle().apply { putInt(KEY_SELECTED, selected) })
      }
    }

    private const val KEY_SELECTED: String = "KEY_SELECTED"
  }
}
