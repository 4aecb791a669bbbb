/*
 * Runs the welcome screen: a tutorial pager with a dot indicator, plus buttons for signing in,
 * signing up, or signing up with Google. Dependencies come from the host activity's component in
 * onCreate, views are bound in onViewCreated and unbound in onDestroyView. Sign-in and sign-up
 * clicks go straight to registrationPresenter. The Google button launches the Google sign-in
 * activity, and its result comes back through onActivityResult, where the account and any stored
 * invite link are passed to registrationPresenter.
 */
package com.bririnix.android.view.onboarding.tutorial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.presenter.PageViewPresenter
import com.bririnix.android.presenter.RegistrationPresenter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.base.MessageView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import javax.inject.Inject

class WelcomeFragment : AbstractBaseFragment2<MessageView>() {

    companion object FACTORY {
        fun create(): WelcomeFragment {
            return WelcomeFragment()
        }
    }


    @BindView(R.id.root)
    lateinit var root: ViewGroup

    @BindView(R.id.welcome_pager)
    lateinit var viewPager: ViewPager2
    @BindView(R.id.ctrl_view)
    lateinit var civ: CircleIndicatorView

    @Inject
    lateinit var welcomePresenter: PageViewPresenter
    @Inject
    lateinit var registrationPresenter: RegistrationPresenter

    private lateinit var googleSignInClient: GoogleSignInClient

    @Inject lateinit var inviteLinkRelay: com.jakewharton.rxrelay2.BehaviorRelay<String>

    @Inject lateinit var userModel: ChatRepository

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @BindView(R.id.btn_welcome_sign_in)
    lateinit var signInButton: View

    @BindView(R.id.btn_welcome_sign_up)
    lateinit var signUpButton: View

    @BindView(R.id.btn_welcome_sign_up_google)
    lateinit var googleButton: View

    @BindView(R.id.progress)
    lateinit var progressBar: View

    /**
     * Backed by the injected welcomePresenter, so reading it before injection in onCreate throws,
     * because the field is lateinit.
     */
    override val presenter: BasePresenter<MessageView> get() = welcomePresenter

    private lateinit var adapter: TutorialAdapter

    private lateinit var unbinder: Unbinder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; view binding happens later in onViewCreated.
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast requires the host activity to implement HasComponent<ActivityComponent>.
        // Injection runs before super.onCreate, so every @Inject field is set before the base
        // class's onCreate executes.
        val uiComponent = (activity as HasComponent<ActivityComponent>).get2()
        uiComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Requests an ID token and the email so that the returned account carries both when it is
        // handed to signInWithGoogle.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
           .requestEmail()
            .build()
        // The same client is used to launch sign-in and to sign out after a successful result.
        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun onDestroyView() {
        // Releases the ButterKnife bindings made in onViewCreated; unbinder is lateinit, so this
        // relies on onViewCreated having run.
        unbinder.unbind()
        super.onDestroyView()
    }

    @OnClick(
        R.id.btn_welcome_sign_in,
        R.id.btn_welcome_sign_up,
        R.id.btn_welcome_sign_up_google
    )
    /**
     * Each button first logs an analytics event, then hands off: sign-in opens the chooser,
     * sign-up moves to the next step, and Google opens the sign-in activity.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.btn_welcome_sign_in ->  {
                analyticsWrapper.trackEvent(64, 1000)
                registrationPresenter.showChooser()
            }

            R.id.btn_welcome_sign_up -> {
                analyticsWrapper.trackEvent(63, 1000)
                registrationPresenter.showNextStep()
            }

            R.id.btn_welcome_sign_up_google -> {
                analyticsWrapper.trackEvent(104, 1000)
                val signInIntent = googleSignInClient.signInIntent
                // Request code 10001 must match the check in onActivityResult, or the result is
                // ignored.
                startActivityForResult(signInIntent, 10001)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound here, once the view exists, and undone in onDestroyView.
        unbinder = ButterKnife.bind(this, view)

        // Keeps the indicator's active dot on the page the pager settles on.
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    civ.currentPosition = position
                }
            }
        )
        adapter = TutorialAdapter()
        viewPager.adapter = adapter
        // The count is read after the adapter is attached; with no adapter it falls back to 0.
        civ.indicatorsCount = viewPager.adapter?.itemCount ?: 0

        // Starts the buttons in their ready state: both enabled, the Google button visible and the
        // progress hidden.
        showProgress2()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancel, is dropped without a message.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when sign-in failed, and that case is handled
                    // by the catch below.
                    val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
                    if (account != null) {
                        // Passes the latest invite link held by the relay, or an empty string if
                        // none has been emitted yet.
                        registrationPresenter.signInWithGoogle(account, inviteLinkRelay.value ?: "")
                        // Signing out right after the hand-off leaves the Google client with no
                        // signed-in account between attempts.
                        googleSignInClient.signOut()
                    }
                } catch (e: ApiException) {
                    // Logs the readable status-code name with the exception, then shows a generic
                    // message.
                    timber.log.Timber.e(e, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
                    showMessage("Sorry, something went wrong. Try again later.")
                }
            }
        }
    }

    /**
     * Enables both buttons, shows the Google button and hides the progress indicator.
     */
    override fun showProgress2() {
        signInButton.isEnabled = true
        signUpButton.isEnabled = true

        googleButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }
}
