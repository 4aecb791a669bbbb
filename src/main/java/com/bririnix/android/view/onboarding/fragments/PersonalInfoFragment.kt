/*
 * Onboarding step that collects a person's name and a team name and passes both to
 * presenter.submitProfile. Two text streams are combined so the Next button is enabled only while
 * both fields are non-empty. The Done key on the team field clicks that button in code, so it
 * takes the same onClick path as a tap. A global layout listener is registered only between
 * onResume and onPause, and it scrolls the root far down on every layout pass. The presenter
 * drives showLoading, hideLoading and showError, and showError re-enables the button that a submit
 * disabled.
 */
package com.bririnix.android.view.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import timber.log.Timber

class PersonalInfoFragment : OnboardingBaseFragment() {

    lateinit var presenter: RegistrationPresenter
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Nullable, so onDestroyView skips unbinding when onCreateView never bound the views.
     */
    private var unbinder: Unbinder? = null
    private var snackbar: Snackbar? = null

    @BindView(R.id.tv_onboarding_name)
    lateinit var nameEditText: EditText

    @BindView(R.id.et_onboarding_team_name)
    lateinit var teamNameEditText: EditText

    @BindView(R.id.progress_onboarding_name)
    lateinit var progressBar: View

    @BindView(R.id.btn_onboarding_name_next)
    lateinit var buttonDone: View

    @BindView(R.id.fragment_onboarding_name_root)
    lateinit var root: View

    // Keeps the form scrolled to the bottom whenever the layout changes
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { root.scrollBy(0, 10000) }

    private val disposables = CompositeDisposable()

    private fun observeInputs() = with(disposables) {
        // combineLatest waits for both streams, and textChanges emits initial values, so this
        // fires at once with two empty fields and gives false. Name "Ann" with an empty team gives
        // false, and a single space counts as non-empty.
        this += Observable.combineLatest(nameEditText.textChanges(), teamNameEditText.textChanges(),
                BiFunction<CharSequence, CharSequence, Boolean> { name, teamName ->
                    snackbar?.dismiss()
                    return@BiFunction name.isNotEmpty() && teamName.isNotEmpty()
                }).subscribe({ buttonDone.isEnabled = it }, Timber::e)

        // performClick goes through the @OnClick handler, so the analytics call and button
        // disabling happen just as for a tap.
        this += teamNameEditText.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_DONE && buttonDone.isEnabled }
                .subscribe({ buttonDone.performClick() }, Timber::e)
    }

    override fun onDestroyView() {
        // Releases the input subscriptions
        disposables.clear()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Paired with onResume, so the listener is never registered twice and does not scroll
        // while paused.
        root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()

        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun showLoading() {
        nameEditText.isEnabled = false
        teamNameEditText.isEnabled = false
        buttonDone.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        // Records an analytics event when the fragment is created; this call needs the injection
        // above.
        analyticsWrapper.track(9, 1000)
    }

    /**
     * One handler is bound to two view ids and dispatched on v.id.
     */
    @OnClick(R.id.btn_onboarding_name_next, R.id.iv_onboarding_name_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_onboarding_name_next -> {
                // Stays disabled until showError re-enables it, which blocks double submission.
                buttonDone.isEnabled = false
                analyticsWrapper.track(10, 1000)
                presenter.submitProfile(nameEditText.text.toString(), teamNameEditText.text.toString())
            }
            R.id.iv_onboarding_name_back -> {
                // Uses the activity's back handling, and does nothing if the fragment is detached
                // and activity is null.
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_personal_info, container, false)

        unbinder = ButterKnife.bind(this, rootView)
        snackbar = Snackbar.make(nameEditText, "", Snackbar.LENGTH_INDEFINITE)
        // Only the progress bar is hidden here, so the fields and button keep the state set in the
        // layout.
        progressBar.visibility = View.INVISIBLE
        observeInputs()
        nameEditText.requestFocus()

        return rootView
    }

    override fun hideLoading() {
        nameEditText.isEnabled = true
        teamNameEditText.isEnabled = true
        buttonDone.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showError(error: String?) {
        // A null error shows nothing but still re-enables the button.
        error?.let { snackbar?.apply { setText(it); show() } }
        buttonDone.isEnabled = true
    }

    companion object factory {
        fun create(): PersonalInfoFragment {
            return PersonalInfoFragment()
        }
    }
}
