/*
 * Onboarding step where the user names a team workspace and submits it to
 * RegistrationPresenter.createTeam. onCreate injects dependencies and records an analytics event.
 * onCreateView binds the views and creates one indefinite Snackbar, which later carries error
 * text. It also subscribes to the field's text changes and editor actions. Typing dismisses any
 * error and enables submit only for a non-blank name, and the Done key reuses onClick. The
 * presenter then drives showLoading, hideLoading and showError, and showError re-enables the
 * button that onClick disabled.
 */
package com.bririnix.android.view.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.RegistrationPresenter
import com.bririnix.android.view.add_tag.ByteLimitFilter
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class OnboardingTeamCreationFragment : OnboardingBaseFragment() {

    /**
     * Set by activityComponent.inject in onCreate, so it must not be read before that call.
     */
    lateinit var launchPresenter: RegistrationPresenter
    lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var unbinder: Unbinder
    private var snackbar: Snackbar? = null

    @BindView(R.id.et_create_team_workspace_name)
    lateinit var nameEditText: EditText

    @BindView(R.id.btn_create_team_workspace_submit)
    lateinit var nextButton: View

    @BindView(R.id.progress_create_team_workspace)
    lateinit var progressBar: View

    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // Releases the input subscriptions
        disposables.clear()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun showLoading() {
        nameEditText.isEnabled = false
        nextButton.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        analyticsWrapper.track(0, 1000)
    }

    /**
     * Back closes the whole activity instead of returning to an earlier step, and returning true
     * marks the event as handled.
     */
    override fun isBackHandled(): Boolean {
        requireActivity().finish()
        return true
    }

    @OnClick(R.id.btn_create_team_workspace_submit)
    fun onClick() {
        // Disabling blocks repeat submits, including through Done, whose filter checks
        // nextButton.isEnabled, until showError turns it back on.
        nextButton.isEnabled = false
        launchPresenter.createTeam(nameEditText.text.toString())
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_onboarding_team, container, false)

        unbinder = ButterKnife.bind(this, view)
        // The empty text is a placeholder, and showError sets the real message before showing it.
        snackbar = Snackbar.make(nameEditText, "", Snackbar.LENGTH_INDEFINITE)
        hideLoading()
        nameEditText.requestFocus()

        with(nameEditText) {
            filters = arrayOf(ByteLimitFilter(32))
            // textChanges emits the current text on subscribe, so an empty field disables the
            // button at once; "   " is blank and also keeps it disabled.
            disposables += textChanges().subscribe({
                snackbar?.dismiss()
                nextButton.isEnabled = !it.isBlank()
            }, Timber::e)

            // The handler returns true only for Done while submit is enabled, which consumes that
            // action and emits it; other actions keep default handling.
            disposables += editorActions { actionId ->
                actionId == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled
            }.subscribe({
                onClick()
            }, Timber::e)
        }

       return view

    }

    override fun hideLoading() {
        nameEditText.isEnabled = true
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showError(error: String?) {
        // A null error leaves the snackbar hidden, but the button is still re-enabled.
        error?.let { snackbar?.apply { setText(it); show() } }
        nextButton.isEnabled = true
    }

    companion object factory {
        fun create(): OnboardingTeamCreationFragment {
            return OnboardingTeamCreationFragment()
        }
    }
}
