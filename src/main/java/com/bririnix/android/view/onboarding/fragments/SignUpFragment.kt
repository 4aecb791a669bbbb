/*
 * Sign-up screen that takes either a typed email or a Google account and passes it to
 * RegistrationPresenter together with the invite link held in the relay. Injection happens in
 * onCreate, ButterKnife binds the views in onCreateView, and onDestroyView releases both the
 * subscriptions and the bindings. The Next button is enabled only while the email matches the
 * platform email pattern. Google sign-in returns through onActivityResult with request code 10001.
 * showLoading and hideLoading lock and unlock the inputs, and showError checks the email again so
 * Next can come back after a failed attempt.
 */
package com.bririnix.android.view.onboarding.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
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
import com.bririnix.android.other.rx.showKeyboard
import com.bririnix.android.presenter.RegistrationPresenter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

@SuppressLint("NonConstantResourceId")
@Suppress("UNUSED_PARAMETER")
class SignUpFragment : OnboardingBaseFragment() {
    companion object {
        fun newInstance() = SignUpFragment()
    }

    @BindView(R.id.et_sign_up_email)
    lateinit var emailEditText: EditText

    @BindView(R.id.btn_sign_up_google)
    lateinit var googleButton: View

    @BindView(R.id.btn_sign_up_next)
    lateinit var nextButton: View

    @BindView(R.id.pb_sign_up)
    lateinit var progressBar: View

    @Inject lateinit var presenter: RegistrationPresenter
    /**
     * Holds the latest invite link; an empty string is sent to the presenter when it has no value
     * yet.
     */
    @Inject lateinit var inviteLinkRelay: BehaviorRelay<String>
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Built in onCreate, so it exists before any click can start Google sign-in.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Cleared with clear rather than dispose in onDestroyView, so it can take new subscriptions
     * when the view is created again.
     */
    private val disposables = CompositeDisposable()
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first because analyticsWrapper is used a few lines below and the presenter is used
        // by later callbacks.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        analyticsWrapper.track(94, 1000)

        // Asks for the email and a server auth code on top of the default sign-in, so the account
        // given to the presenter carries both.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_sign_up, container, false)

        unbinder = ButterKnife.bind(this, view)
        // Puts the controls into their idle, enabled state before any input is bound.
        hideLoading()
        // Must come after ButterKnife.bind, because it uses emailEditText and nextButton.
        bindEmailInput()

        return view
    }

    override fun onDestroyView() {
        // Subscriptions are dropped before the views are unbound, so no callback can touch an
        // unbound view.
        disposables.clear()
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 10001 is the request code of the Google sign-in intent
        if (requestCode == 10001) {
            // A cancelled or failed result is ignored, with no message shown.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException on failure; a null account returns without
                    // doing anything.
                    val googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException::class.java) ?: return
                    presenter.signInWithGoogle(googleSignInAccount, inviteLinkRelay.value ?: "")
                    // Clears the client's cached account, so the next tap starts a fresh sign-in.
                    googleSignInClient.signOut()
                } catch (e: ApiException) {
                    Timber.e(e, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
                    showError("Sorry, something went wrong. Try again later.")
                }
            }
        }
    }

    @OnClick(R.id.iv_sign_up_back, R.id.btn_sign_up_google, R.id.btn_sign_up_next)
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_sign_up_back -> activity?.onBackPressed()
            R.id.btn_sign_up_google -> {
                analyticsWrapper.track(104, 1000)
                startActivityForResult(googleSignInClient.signInIntent, 10001)
            }
            R.id.btn_sign_up_next -> {
                // Disabled to block repeat taps; only refreshNextButton enables it again, through
                // a text change or showError.
                nextButton.isEnabled = false

                analyticsWrapper.track(95, 1000)
                presenter.startRegistration(
                    "",
                    emailEditText.text.toString(),
                    inviteLinkRelay.value ?: ""
                )
            }
        }
    }

    @OnEditorAction(R.id.et_sign_up_email)
    fun onEditorAction(key: KeyEvent): Boolean {
        // The event is consumed only when its action equals 6; Next is clicked only if it is
        // enabled.
        return if (key.action == 6) {
            if (nextButton.isEnabled) {
                nextButton.performClick()
            }
            true
        } else {
            false
        }
    }

    private fun refreshNextButton() {
        // Empty or malformed text, such as "a@b", fails the match, so Next stays disabled.
        nextButton.isEnabled = Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()
    }

    private fun bindEmailInput() {
        // textChanges emits the current text on subscribe, so the button state is set at once.
        disposables += emailEditText
            .textChanges()
            .subscribe({ refreshNextButton() }, Timber::e)

        disposables += emailEditText
            .editorActions { it == EditorInfo.IME_ACTION_DONE && nextButton.isEnabled }
            .subscribe(
                { nextButton.performClick() },
                Timber::e
            )

        // Posted so the keyboard is requested after the view is attached.
        emailEditText.post { emailEditText.showKeyboard() }
    }

    /**
     * Leaves nextButton.isEnabled alone; only refreshNextButton sets it.
     */
    override fun hideLoading() {
        emailEditText.isEnabled = true
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
        googleButton.isEnabled = true
    }

    override fun showError(error: String?) {
        // A null error shows no snackbar but still checks the email again.
        error?.let { Snackbar.make(emailEditText, it, Snackbar.LENGTH_SHORT).show() }
        refreshNextButton()
    }

    override fun showLoading() {
        emailEditText.isEnabled = false
        nextButton.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        googleButton.isEnabled = false
    }
}
