/*
 * Bottom sheet that creates a task. The presenter holds the selected hubs, due date, duration and
 * assignee, while this fragment shows them and forwards input. The hub, due date and assignee
 * picker dialogs open with the presenter's current values, and the activity-scoped view model's
 * live data passes their results back into the presenter. The presenter is attached to the view
 * only between onStart and onStop, but its subscriptions are cleared only in onDestroy. Arguments
 * can preselect one hub and prefill the title.
 */
package com.bririnix.android.view.actions.creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.DateFormatter
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.presenter.TaskCreationPresenter
import com.bririnix.android.view.AvatarView
import com.bririnix.android.view.actions.info.assignee.TaskAssigneeDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.Lazy
import java.util.Date
import javax.inject.Inject

/**
 * Sheet that creates a task from a title, with optional hubs, due date and assignee. The hub, due
 * date and assignee pickers report back through the activity-scoped TaskCreationViewModel.
 */
class TaskCreationBottomSheetDialogFragment : BottomSheetDialogFragment(), TaskCreationView {

    @Inject
    lateinit var presenter: TaskCreationPresenter

    @Inject
    lateinit var analyticsProvider: Lazy<AnalyticsWrapper>

    /**
     * Filled in by ButterKnife.bind in onCreateView, so none of these can be read before the view
     * exists.
     */
    lateinit var nameEditText: EditText
    lateinit var hubsIcon: View
    lateinit var hubsTextView: TextView
    lateinit var hubsIconLayout: ViewGroup
    lateinit var dueDateIcon: View
    lateinit var dueDateTextView: TextView
    lateinit var dueDateIconLayout: ViewGroup
    lateinit var assigneeTextView: TextView
    lateinit var assigneeAvatar: AvatarView
    lateinit var assigneeIconLayout: ViewGroup
    lateinit var createButton: View
    lateinit var shadowView: View
    lateinit var root: ViewGroup
    lateinit var rootPanel: View
    lateinit var layoutPanel: View

    /**
     * Nothing in this class assigns it, so it stays 0 unless set from outside; setDueDate draws a
     * chosen date in this color.
     */
    @JvmField
    var textColorPrimary: Int = 0

    private lateinit var unbinder: Unbinder
    /**
     * The due-date row's text as the layout defines it, captured before any date is shown so that
     * reset can restore it.
     */
    private var dueDateHint: CharSequence = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, because the lines below use the presenter.
        @Suppress("UNCHECKED_CAST")
        (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Loading starts here, ahead of the view, so it runs once per fragment instance and not
        // again when the view is re-created.
        presenter.loadTeamAndUsers()
        val tagId = arguments?.getLong(KEY_TAG_ID) ?: 0L
        // A sheet opened from a hub starts with that hub selected.
        if (savedInstanceState == null && tagId != 0L) {
            presenter.setHubIds(listOf(tagId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.sheet_task_creation, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Read right after bind, before setDueDate can overwrite the text.
        dueDateHint = dueDateTextView.text
        // After a restore the EditText brings back its own saved text, so the argument must not
        // overwrite what the user typed.
        if (savedInstanceState == null) {
            nameEditText.setText(arguments?.getString(KEY_TEXT) ?: "")
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so it outlives this sheet and is the same
        // instance that other fragments of the activity get.
        val viewModel = ViewModelProvider(requireActivity()).get(TaskCreationViewModel::class.java)
        // These observers use the view's lifecycle, so updates arrive only while the view is
        // active. LiveData also delivers the latest stored value when observation starts, which
        // can replay a past selection into the presenter.
        viewModel.tagIds.observe(viewLifecycleOwner, Observer { presenter.setHubIds(it) })
        viewModel.userId.observe(viewLifecycleOwner, Observer { presenter.selectUser(it) })
        // The stored value is destructured, and its date and reminder go to the presenter as the
        // due date and duration.
        viewModel.dueDateAndReminder.observe(viewLifecycleOwner, Observer { (date, reminder) ->
            presenter.setDueDateAndDuration(date, reminder)
        })
    }

    override fun onStart() {
        super.onStart()
        // Attached in onStart and detached in onStop before super, mirroring each other, so the
        // presenter has a view only while the sheet is started.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Subscriptions are cleared only here and not in onStop, so loads begun in onCreate keep
        // running across a stop.
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.tv_create_task_create -> {
                // The title is trimmed, so a title of only spaces counts as empty and no task is
                // created.
                val title = nameEditText.text.toString().trim()
                // A task needs a title.
                if (title.isNotEmpty()) {
                    presenter.createTask(title)
                }
            }
            // Tapping the shadow outside the panel closes the sheet without creating a task.
            R.id.shadow_task_creation -> dismiss()
            R.id.layout_create_task_hubs ->
                HubsDialogFragment.newInstance(presenter.getHubIds()).show(parentFragmentManager, "Hubs")
            R.id.layout_create_task_due_date ->
                DueDateDialogFragment.newInstance(presenter.getDueDate().time, presenter.getDuration())
                        .show(parentFragmentManager, "Due date")
            R.id.layout_create_task_assignee ->
                TaskAssigneeDialogFragment.newInstanceForAssignee(presenter.getSelectedUserId(), presenter.getTeamId())
                        .show(parentFragmentManager, "Assignee")
        }
    }

    /**
     * Date(0) means no due date, and the row shows its hint again.
     */
    override fun setDueDate(date: Date) {
        // Date equality compares milliseconds, so only exactly 0 ms counts as no date.
        if (date == Date(0)) {
            reset()
            return
        }
        dueDateTextView.text = DateFormatter.formatDateTime(date)
        dueDateTextView.setTextColor(textColorPrimary)
    }

    override fun setAssignee(assignee: User) {
        assigneeTextView.text = assignee.fullName
        assigneeAvatar.bindUser(assignee)
        CommonUtils.setVisible(assigneeAvatar, true)
    }

    override fun setTags(tags: List<Tag>) {
        // joinToString separates names with ", ", so hubs A and B show as "A, B"; with none
        // selected, the row shows the hubs label.
        hubsTextView.text = if (tags.isEmpty()) getString(R.string.hubs) else tags.joinToString { it.name }
    }

    override fun reset() {
        dueDateTextView.text = dueDateHint
    }

    override fun close() {
        dismiss()
    }

    override fun showMessage(message: String?) {
        // A null message shows nothing.
        message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        private const val KEY_TAG_ID = "KEY_TAG_ID"
        private const val KEY_TEXT = "KEY_TEXT"

        /**
         * tagId preselects a hub (0 for none), and text fills in the title.
         */
        fun create(tagId: Long = 0L, text: String = ""): TaskCreationBottomSheetDialogFragment =
                TaskCreationBottomSheetDialogFragment().apply {
                    // The values travel as fragment arguments, which are kept when the fragment is
                    // re-created, unlike constructor parameters.
                    arguments = Bundle().apply {
                        putLong(KEY_TAG_ID, tagId)
                        putString(KEY_TEXT, text)
                    }
                }
    }
}
