/*
 * Shows a task's notes in an editable field whose links stay tappable. onCreate asks the presenter
 * for the notes of the task id in the arguments, and the presenter answers through showText.
 * Saving hands the text to the presenter and hides the keyboard, and the presenter closes the
 * screen through finishScreen. Every edit re-runs linkify on the text. Views are bound together
 * with the text subscription in onCreateView, and both are released in onDestroyView.
 */
package com.bririnix.android.view.actions

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.method.BaseMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.other.rx.LinkifyHelper
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.TaskNotesPresenter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TaskNotesFragment : AbstractBaseFragment2<TasksMessageView>(), TasksMessageView {
    @Inject override lateinit var presenter: TaskNotesPresenter
    @Inject lateinit var urlOnClickNavigator: UriActionHandler
    @BindView(R.id.input) lateinit var input: EditText

    private lateinit var unbinder: Unbinder
    private val disposables = CompositeDisposable()

    /**
     * One handler serves both views and tells them apart by id.
     */
    @OnClick(R.id.tv_task_notes_save, R.id.iv_task_notes_back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_task_notes_back -> {
                requireActivity().onBackPressed()
            }
            R.id.tv_task_notes_save -> {
                presenter.saveNotes(input.text.toString())
                input.hideKeyboard()
            }
        }
    }

    /**
     * Unbinding and clearing here end the view bindings and the text subscription made in
     * onCreateView, since each view gets its own.
     */
    override fun onDestroyView() {
        unbinder.unbind()
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A missing id becomes an empty string.
        presenter.loadNotes(arguments?.getString("KEY_TASK_ID") ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_task_notes, container, false).also { view ->
            unbinder = ButterKnife.bind(this, view)
            // Errors from the stream are logged rather than crashing the screen.
            val textChangeObservable = RxTextView.afterTextChangeEvents(input)
                .subscribe({ linkify(it.editable()) }, Timber::e)
            disposables += textChangeObservable
            input.movementMethod = BaseMovementMethod()
        }
    }

    /**
     * The cursor goes to the end of the loaded text before links are applied.
     */
    override fun showText(data: String) {
        input.setText(data)
        input.setSelection(data.length)
        linkify(input.text)
    }

    override fun finishScreen() {
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    /**
     * A null editable is ignored.
     */
    private fun linkify(editable: Editable?) {
        editable?.let { text ->
            // The links of the last pass are dropped first, so they don't pile up with every edit.
            text.getSpans(0, text.length, LinkSpan::class.java).forEach { text.removeSpan(it) }
            LinkifyHelper.linkify(text, urlOnClickNavigator)
        }
    }

    companion object {
        fun newInstance(taskId: String): TaskNotesFragment {
            return TaskNotesFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_TASK_ID", taskId)
                }
            }
        }
    }
}
