/*
 * Shows a frameless picker dialog that lists a task's statuses and lets the user pick one.
 * onCreate injects dependencies, takes the activity-scoped TaskStatusViewModel and asks it to load
 * the task whose id newInstance stored in the arguments. onCreateView sets up the list and an
 * adapter whose clicks update the status and close the dialog. From onStart to onStop, the view
 * model's status refills that adapter.
 */
package com.bririnix.android.view.actions.info

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.di.module.ViewModelFactory
import com.bririnix.android.presenter.TaskStatusViewModel

class TaskStatusDialogFragment : DialogFragment() {
  companion object {
    fun newInstance(taskId: String): TaskStatusDialogFragment {
      val bundle = Bundle()
      bundle.putString("KEY_TASK_ID", taskId)
      val fragment = TaskStatusDialogFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  lateinit var viewModelFactory: ViewModelFactory

  private lateinit var adapter: StatusListAdapter
  private lateinit var viewModel: TaskStatusViewModel

  @BindView(R.id.status_reminder_picker)
  lateinit var reminderRecyclerView: RecyclerView

  override fun onStart() {
    super.onStart()
    // An observer is added on every start and removed in onStop, so only one is active at a time.
    viewModel.status.observe(this) {
      // Each status is paired with whether its id equals selectedId; for example, statuses A and B
      // with B selected give (A, false) and (B, true).
      adapter.setItems(it.statuses.map { status -> status to (status.id == it.selectedId) })
    }

  }

  override fun onStop() {
    super.onStop()

    viewModel.status.removeObservers(this)
  }

  /**
   * Injection runs before the view model lookup because only inject sets viewModelFactory; the
   * host activity must implement HasComponent.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)
    // Using the activity as owner shares this view model with other users in the same activity.
    viewModel = ViewModelProvider(requireActivity(), viewModelFactory)
      .get(TaskStatusViewModel::class.java)

    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_FRAME, R.style.BriefCustomPickerDialog)

    // Without arguments or a task id, nothing is loaded.
    arguments?.getString("KEY_TASK_ID")?.let {
      viewModel.loadData(it)
    }
  }

  // region Click listeners

  @OnClick(R.id.shadow_reminder_picker)
  fun onClick(view: View) {
    when (view.id) {
      R.id.shadow_reminder_picker -> {
        dismiss()
      }
    }
  }
  // endregion

  // region DialogFragment methods
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AppCompatDialog(requireContext(), theme)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = LayoutInflater.from(context)
      .inflate(R.layout.dialog_status_picker, container, false)
    ButterKnife.bind(this, view)

    reminderRecyclerView.layoutManager = LinearLayoutManager(context)
    adapter = StatusListAdapter().apply {
      onTaskClick = {
        viewModel.updateStatus(it)
        dismiss()
      }
    }
    reminderRecyclerView.adapter = adapter

    return view
  }
  // endregion
}
