/*
 * Lets the user view and edit a task's description. onCreate injects the presenter and asks it to
 * load the task named in the arguments, and the presenter answers through showText and
 * finishScreen. While the view exists, every text change re-applies link spans, and the save
 * button sends the current text to the presenter.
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
import androidx.core.app.ActivityCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber
import com.bririnix.android.R
import com.bririnix.android.other.rx.LinkifyHelper
import com.bririnix.android.view.custom_tabs.links.LinkSpan
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.presenter.TaskDetailsPresenter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.custom_tabs.UriActionHandler

class TaskDescriptionFragment : AbstractBaseFragment2<TasksMessageView>(), TasksMessageView {
    /**
     * Injected in onCreate before super.onCreate, so it is already set when loadTaskDetails is
     * called there.
     */
    @Inject
    override lateinit var presenter: TaskDetailsPresenter

    @BindView(R.id.et_task_description_edit)
    lateinit var input: EditText

    @Inject
    lateinit var urlOnClickNavigator: UriActionHandler

    private lateinit var unbinder: Unbinder
    private val disposables = CompositeDisposable()

    companion object TaskDescriptionFragmentFactory {
        fun newInstance(taskId: String) = TaskDescriptionFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_TASK_ID", taskId)
            }
        }

    }


    @OnClick(R.id.iv_task_description_back, R.id.tv_task_description_save)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_task_description_back -> requireActivity().onBackPressed()
            R.id.tv_task_description_save -> {
                // toString drops the link spans, so only the plain characters are sent.
                presenter.updateTaskDescription(input.text.toString())
                input.hideKeyboard()
            }
        }
    }

    override fun showText(data: String) {
        input.setText(data)
        // Puts the caret after the last loaded character, and links are then applied to the new
        // buffer that setText created.
        input.setSelection(data.length)
        applyLinks(input.text)
    }

    override fun finishScreen() {
        ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_task_description, container, false).also {
            unbinder = ButterKnife.bind(this, it)
            // Subscribed on each view creation and cleared in onDestroyView, so one view has one
            // subscription. An error is logged and ends the subscription.
            disposables += input.afterTextChangeEvents()
                .subscribe({
                    applyLinks(it.editable)
                }, Timber::e)
            input.movementMethod = BaseMovementMethod()
            // Posted so that the keyboard is requested after the view has been attached to the
            // window.
            input.post { input.showKeyboardForView() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key give "" as the task id.
        presenter.loadTaskDetails(taskId = arguments?.getString("KEY_TASK_ID") ?: "")
    }

    private fun applyLinks(editable: Editable?) {
        editable?.let {
            // The links of the last pass are dropped first, so they don't pile up with every edit.
            it.getSpans(0, it.length, LinkSpan::class.java).forEach { span -> it.removeSpan(span) }
            LinkifyHelper.linkify(it, urlOnClickNavigator)
        }
    }


    override fun onDestroyView() {
        unbinder.unbind()
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // onCreateView can add new ones.
        disposables.clear()
        super.onDestroyView()
    }
}
