package com.bririnix.android.view.actions.duedate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.g
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.c
import androidx.fragment.app.w
import androidx.lifecycle.i0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bririnix.android.R

/**
 * Shows a fixed list of reminder offsets. The chosen one goes to the activity-shared
 * ReminderViewModel.
 */
internal class DueDateReminderDialogFragment : c() {

  @BindView(R.id.recycler_reminder_picker)
  lateinit var reminderRecyclerView: RecyclerView

  private lateinit var adapter: ReminderAdapter

  private val viewModel: ReminderViewModel by w.a(this, ReminderViewModel::class,
      DueDateViewModelStoreProducer { this.e1() }, null)

  override fun e(savedInstanceState: Bundle?) {
    super.e(savedInstanceState)

    a(STYLE_NO_FRAME, R.style.BriefCustomPickerDialog)
  }

  @OnClick(R.id.shadow_reminder_picker)
  fun onClick(v: View) {
    when (v.id) {
      R.id.shadow_reminder_picker -> j1()
    }
  }

  override fun p(savedInstanceState: Bundle?): Dialog {
    return g(f1(), m1())
  }

  override fun a(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // attachToRoot is false because this method returns the view for the fragment to attach.
    val view = LayoutInflater.from(i0())
        .inflate(R.layout.dialog_reminder_picker, container, false /* attachToRoot */)
    ButterKnife.a(this, view)

    reminderRecyclerView.layoutManager = LinearLayoutManager(i0())
    adapter = ReminderAdapter()

    // A missing argument gives 0, which equals the first offset, so that row is marked.
    val selected = g0()?.getInt(KEY_SELECTED) ?: 0
    // Adapter indexes map back into this list, so its order must match what setReminders receives.
    // For example, 5 * 60 is 300 and 1 * 86400 is 86400.
    val offsets = listOf(0, 1, 5 * 60, 10 * 60, 15 * 60, 1 * 3600, 2 * 3600, 1 * 86400,
        2 * 86400)
    adapter.setOnReminderSelected { index ->
      viewModel.selectedOffset.value = offsets[index]
      j1()
    }
    // A row is marked only when its offset equals selected. An unlisted value marks no row.
    adapter.setReminders(offsets.map { offset -> offset to (offset == selected) })
    reminderRecyclerView.adapter = adapter

    return view
  }

  private class DueDateViewModelStoreProducer(
      private val ownerProducer: () -> FragmentActivity
  ) : Function0<i0> {
    override fun invoke(): i0 {
      return ownerProducer().I()
    }
  }

  companion object {

    fun newInstance(selected: Int): DueDateReminderDialogFragment {
      return DueDateReminderDialogFragment().apply {
        o(Bundle().apply { putInt(KEY_SELECTED, selected) })
      }
    }

    private const val KEY_SELECTED: String = "KEY_SELECTED"
  }
}
