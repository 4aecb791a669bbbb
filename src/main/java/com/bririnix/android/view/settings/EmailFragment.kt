/*
 * Onboarding screen that collects an email address and hands it to EmailVerifyPresenter. Every
 * text change re-checks the input against Patterns.EMAIL_ADDRESS, and the next button is enabled
 * only on a match. The keyboard's DONE action clicks that button when it is enabled. A click
 * disables the button, logs an event and calls presenter.updateEmail. The base-fragment overrides
 * showLoading, hideLoading and showError then swap the button for a progress bar and back, and
 * re-validate the text. Subscriptions and view bindings are made in onCreateView and released in
 * onDestroyView, so they follow the view's lifecycle.
 */
package com.bririnix.android.view.settings

import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnEditorAction
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.EmailVerifyPresenter
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class EmailFragment : OnboardingBaseFragment() {

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    @Inject
    lateinit var emailSubject: com.jakewharton.rxrelay2.BehaviorRelay<String>

    @Inject
    lateinit var presenter: EmailVerifyPresenter

    @BindView(R.id.et_email_email)
    lateinit var emailEditText: EditText

    @BindView(R.id.btn_email_next)
    lateinit var nextButton: View

    @BindView(R.id.iv_email_back)
    lateinit var backButton: View

    @BindView(R.id.pb_email)
    lateinit var progressBar: View
    /**
     * Holds the text and editor-action subscriptions. onDestroyView clears it rather than
     * disposing it, so it can be reused when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private var unbinder: Unbinder? = null

    private fun setupListeners() {
        // textChanges emits the current text on subscription, so the button state is set at once;
        // for example, an empty field leaves the button disabled.
        disposables += emailEditText.textChanges()
            .subscribe({ updateNextButtonState() }, Timber::e)

        // DONE is consumed and turned into a click only while the button is enabled, so an address
        // that fails the pattern cannot be submitted from the keyboard.
        disposables += emailEditText.editorActions { it == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled }
            .subscribe({ nextButton.performClick() }, Timber::e)

        emailEditText.requestFocus()
    }

    override fun onDestroyView() {
        disposables.clear()
        unbinder?.unbind()

        super.onDestroyView()
    }

    override fun showLoading() {
        emailEditText.isEnabled = false
        // INVISIBLE rather than GONE keeps the button's layout space, so the progress bar swaps in
        // without shifting other views.
        nextButton.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so analyticsWrapper and presenter are set before
        // the logging call below.
        activityComponent.inject(this)

        super.onCreate(savedInstanceState)

        analyticsWrapper.logEvent(94, 1000)

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        GoogleSignIn.getClient(requireContext(), gso)
    }

    @OnClick(R.id.btn_email_next, R.id.iv_email_back)
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_email_next -> {
                // Disabled first so that a second tap, or DONE, cannot submit again; showError
                // re-enables it only if the text still matches.
                nextButton.isEnabled = false
                analyticsWrapper.logEvent(95, 1000)
                presenter.updateEmail(emailEditText.text.toString())
            }

            R.id.iv_email_back -> activity?.onBackPressed()
        }
    }

    @OnEditorAction(R.id.et_email_email)
    fun onEditorAction(key: KeyEvent): Boolean {
        val handled: Boolean
        if (key.action == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled) {
                nextButton.performClick()
            }
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_email, container, false)
        unbinder = ButterKnife.bind(this, view)

        // If the arguments or the key are missing, the value defaults to false and the back button
        // shows; newInstance(true) hides it.
        val hideBack = arguments?.getBoolean(KEY_HIDE_BACK) ?: false
        backButton.visibility = if (hideBack) View.INVISIBLE else View.VISIBLE

        // Starts idle: the field is enabled, the next button is shown and the progress bar is
        // hidden.
        hideLoading()

        setupListeners()

        return view
    }

    override fun hideLoading() {
        emailEditText.isEnabled = true
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showError(message: String?) {
        // A null message skips the snackbar, but the button state is still re-validated.
        message?.let { Snackbar.make(emailEditText, it, Snackbar.LENGTH_SHORT).show() }
        updateNextButtonState()
    }

    private fun updateNextButtonState() {
        nextButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()
    }

    companion object {

        private const val KEY_HIDE_BACK = "KEY_HIDE_BACK"

        fun newInstance(hideBack: Boolean): EmailFragment {
            val fragment = EmailFragment()
            val args = Bundle()
            args.putBoolean(KEY_HIDE_BACK, hideBack)
            fragment.arguments = args
            return fragment
        }
    }
}
