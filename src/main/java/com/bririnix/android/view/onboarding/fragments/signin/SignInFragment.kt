/*
 * Runs a sign-in screen whose pager has an email page at position 0 and a phone page at position
 * 1, alongside Google sign-in and create-account buttons. Adapter callbacks store the typed email
 * or phone, recompute a validity flag for each, and updateNextButtonEnabled picks the flag that
 * matches selectedTab to enable Next. Next sends only the active page's value to the presenter,
 * with the other as an empty string, plus the relay's invite code. Country picker, phone-hint and
 * Google sign-in results return through onActivityResult, keyed by request code, and either update
 * the adapter's phone model or pass the account to the presenter.
 */
package com.bririnix.android.view.onboarding.fragments.signin

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.CommonUtils
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.other.rx.PhoneNumberHelper
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.setDrawable
import com.bririnix.android.other.rx.showKeyboard
import com.bririnix.android.presenter.RegistrationPresenter
import com.bririnix.android.view.onboarding.CountryCodePickerActivity
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * Implements OnConnectionFailedListener, and onConnectionFailed only logs a warning with the
 * ConnectionResult.
 */
class SignInFragment : OnboardingBaseFragment(), GoogleApiClient.OnConnectionFailedListener {

    companion object {
        /**
         * Takes no arguments, because the prefilled email, phone and invite code are read from the
         * injected presenter and relay.
         */
        fun newInstance() = SignInFragment()
    }

    /**
     * Supplies the stored email and phone that prefill the pages, and receives the registration
     * and Google sign-in requests.
     */
    @Inject
    lateinit var launchPresenter: RegistrationPresenter

    /**
     * Its current value is sent as the invite code with both registration and Google sign-in; a
     * relay holding no value gives an empty string.
     */
    @Inject
    @Named("inviteLinkRelay")
    lateinit var inviteLinkRelay: com.jakewharton.rxrelay2.BehaviorRelay<String>

    @BindView(R.id.btn_sign_in_next)
    lateinit var nextButton: View
    @BindView(R.id.tab_layout_sign_in)
    lateinit var tabsLayout: TabLayout
    @BindView(R.id.pager_sign_in)
    lateinit var viewPager: ViewPager2
    @BindView(R.id.tv_sign_in_new)
    lateinit var newToBrief: View
    @BindView(R.id.btn_sign_in_google)
    lateinit var googleButton: View
    @BindView(R.id.btn_sign_in_create_account)
    lateinit var createAccountButton: View
    @BindView(R.id.progress_bar)
    lateinit var progressBar: View
    @BindView(R.id.layout_progress)
    lateinit var layoutProgress: View
    @BindView(R.id.root_view)
    lateinit var root: View

    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Created in onCreate, which runs before onCreateView attaches it to the pager and fills its
     * phone model.
     */
    private lateinit var adapter: SignInAdapter
    private lateinit var googleSignInClient: GoogleSignInClient
    private var snackbar: Snackbar? = null
    /**
     * The adapter callbacks keep these up to date, and updateNextButtonEnabled reads only the one
     * that matches selectedTab.
     */
    private var emailValid = false
    private var phoneValid = false
    /**
     * 0 means the email page and 1 the phone page; both the tab listener and the page callback
     * write it.
     */
    private var selectedTab = 0
    private var phone = ""
    private var email = ""

    /**
     * Rebuilt in every onStart and disconnected in onStop, so requestPhoneHint depends on running
     * between those two calls.
     */
    private lateinit var apiClient: GoogleApiClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads launchPresenter and the relay.
        activityComponent.inject(this)

        val ctx = requireContext()

        val googleSignInOptions = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()

        // The same client builds the sign-in intent and is signed out once a result has been
        // handed to the presenter.
        googleSignInClient = GoogleSignIn.getClient(ctx, googleSignInOptions)

        adapter = SignInAdapter().apply {
            onEmailChanged = {
                this@SignInFragment.email = it
                emailValid = android.util.Patterns.EMAIL_ADDRESS.matcher(it).matches()
                snackbar?.dismiss()
                updateNextButtonEnabled()
            }

            // Pressing done on an invalid email does nothing, because the click is only forwarded
            // while Next is enabled.
            onEmailDone = {
                if (nextButton.isEnabled) {
                    nextButton.performClick()
                }
            }

            onCodeChanged = {
                phone = it
                phoneValid = PhoneNumberHelper.isValidPhoneNumber(phone)
                snackbar?.dismiss()
                updateNextButtonEnabled()
            }

            // Pressing done on the number field opens the phone-hint picker instead of submitting.
            onNumberDone = { requestPhoneHint() }

            // The chosen country comes back in onActivityResult under request code 45456.
            onPhoneTapped = {
                val countryCodePicker = Intent(activity, CountryCodePickerActivity::class.java)
                startActivityForResult(countryCodePicker, 45456)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        val builder = GoogleApiClient.Builder(requireActivity())
                .addApi(Auth.CREDENTIALS_API)

        apiClient = builder.build()
    }

    override fun onStop() {
        super.onStop()
        apiClient.disconnect()
    }

    @OnClick(R.id.iv_sign_in_back, R.id.btn_sign_in_google, R.id.btn_sign_in_next, R.id.btn_sign_in_create_account)
    fun onClick(view: View) {
        when (view.id) {
            R.id.iv_sign_in_back -> activity?.onBackPressed()
            R.id.btn_sign_in_create_account -> {
                // Reads no input and only logs the event before the presenter moves on.
                analyticsWrapper.logEvent(103, 1000)
                launchPresenter.showNextStep()
            }
            R.id.btn_sign_in_google -> {
                analyticsWrapper.logEvent(104, 1000)
                // The sign-in result returns to onActivityResult under request code 10001.
                startActivityForResult(googleSignInClient.signInIntent, 10001)
            }
            R.id.btn_sign_in_next -> {
                hideKeyboard()
                // Next is disabled at once so repeated taps cannot start registration twice;
                // showError or a later input change enables it again through
                // updateNextButtonEnabled.
                nextButton.isEnabled = false

                if (selectedTab == 0) {
                    analyticsWrapper.logEvent(100, 1000)
                } else if (selectedTab == 1) {
                    analyticsWrapper.logEvent(4, 1000)
                }

                // Failures are only logged by FailureLogger, and registration continues whether or
                // not the retriever started.
                com.google.android.gms.auth.api.phone.SmsRetriever.getClient(requireActivity()).startSmsRetriever().addOnFailureListener(FailureLogger)

                val inviteCode = inviteLinkRelay.value ?: ""
                // On the phone page the call is startRegistration(phone, "", invite); on the email
                // page it is startRegistration("", email, invite).
                launchPresenter.startRegistration(if (selectedTab == 1) phone else "", if (selectedTab == 0) email else "", inviteCode)
            }
        }
    }

    /**
     * A single shared listener instance that writes any failure as a warning.
     */
    private object FailureLogger : OnFailureListener {
        override fun onFailure(exception: Exception) {
            Timber.w(exception)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sign_in, container, false)

        ButterKnife.bind(this, view)

        // Resets the loading overlay, making Next visible and enabling the Google and
        // create-account buttons before any input arrives.
        hideLoading()

        viewPager.adapter = adapter

        // The mediator gives each tab a custom TextView with a label and icon chosen by position.
        TabLayoutMediator(tabsLayout, viewPager, true, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            val button = TextView(requireActivity())
            button.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setTextAppearance(int) only exists from API 23, so older devices keep the default
            // text style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                button.setTextAppearance(android.R.style.TextAppearance_Material)
            }
            button.textSize = 15f
            button.compoundDrawablePadding = CommonUtils.dpToPx(16, button.context)
            button.text = when (position) {
                0 -> getString(R.string.sign_in_email)
                1 -> getString(R.string.sign_in_phone)
                else -> ""
            }

            button.setTextColor(androidx.core.content.ContextCompat.getColorStateList(button.context, R.color.color_tab_sign_in))
            // Positions past 1 get a null icon, which is passed to setDrawable unchanged.
            val icon: Int? = when (position) {
                0 -> R.drawable.ic_sign_in_email
                1 -> R.drawable.ic_sign_in_phone
                else -> null
            }

            button.setDrawable(icon)
            tab.setCustomView(button)
        }).attach()

        tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to 0, the email page.
                selectedTab = tab?.position ?: 0
                updateNextButtonEnabled()
            }
        })

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Both this callback and the tab listener update selectedTab, so tapping a tab and
                // swiping both keep the Next button consistent; the else branch logs for every
                // position other than 0.
                selectedTab = position
                if (selectedTab == 0) {
                    analyticsWrapper.logEvent(99, 1000)
                } else {
                    analyticsWrapper.logEvent(3, 1000)
                }
                updateNextButtonEnabled()
            }
        })

        // Sets the SIM country first; a stored phone passed to addPhoneNumber below replaces this
        // model because the later assignment wins.
        addDefaultCountry()

        hideKeyboard()

        adapter.email = launchPresenter.email.email

        val phonePassed = launchPresenter.phone.phone
        addPhoneNumber(phonePassed)

        // Created once with empty text and indefinite length; showError fills in the text before
        // showing it.
        snackbar = Snackbar.make(viewPager, "", Snackbar.LENGTH_INDEFINITE)

        // Once laid out, give newToBrief the height left below the create-account button as its top margin
        root.post {
            // If newToBrief has not been laid out yet, the margin is set on its next layout
            // change, and the listener removes itself so it runs only once.
            if (!ViewCompat.isLaidOut(newToBrief) || newToBrief.isLayoutRequested) {
                newToBrief.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        val params = newToBrief.layoutParams as ViewGroup.MarginLayoutParams
                        // With a root of 2000, googleButton.bottom of 1200, create-account margins
                        // of 40 and 40, a height of 120 and a newToBrief height of 60, the top
                        // margin is 540; the result can be negative when the content is taller
                        // than the root.
                        params.topMargin = (root.height - googleButton.bottom - ((createAccountButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                                createAccountButton.height - ((createAccountButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) -
                                newToBrief.height)
                        newToBrief.layoutParams = params
                    }
                })
            } else {
                // Same formula, applied immediately because the layout is already final.
                val params = newToBrief.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = (root.height - googleButton.bottom - ((createAccountButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) -
                        createAccountButton.height - ((createAccountButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) -
                        newToBrief.height)
                newToBrief.layoutParams = params
            }
        }

        return view
    }

    /**
     * Only tabs 0 and 1 change the button; any other value leaves its enabled state as it is.
     */
    private fun updateNextButtonEnabled() {
        if (selectedTab == 0) {
            nextButton.isEnabled = emailValid
        }
        if (selectedTab == 1) {
            nextButton.isEnabled = phoneValid
        }
    }

    private fun addDefaultCountry() {
        // first holds the dial code and second the country name.
        val info = PhoneNumberHelper.getSimCountryInfo(requireContext())

        val dialCode = info.first
        val countryName = info.second

        // The two-argument form sets the country and dial code without a number.
        adapter.phoneViewModel = SignInAdapter.PhoneViewModel(countryName, dialCode)
    }

    private fun requestPhoneHint() {
        hideKeyboard()
        val request = HintRequest.Builder().apply {
            setPhoneNumberIdentifierSupported(true)
        }.build()

        // Needs the apiClient built in onStart; the picker's result returns under request code
        // 10000.
        val intent = Auth.CredentialsApi.getHintPickerIntent(apiClient, request)

        try {
            // Launching through the fragment sends the result to this fragment's onActivityResult
            // rather than only to the activity's.
            startIntentSenderForResult(intent.intentSender, 10000, null, 0, 0, 0, null)
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e, "Could not start hint picker Intent")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing code becomes an empty string and a missing name becomes the choose_country
        // text; a cancelled picker leaves the model unchanged.
        if (requestCode == 45456) {
            if (resultCode == Activity.RESULT_OK) {
                val countryCode = data?.getStringExtra("EXTRA_COUNTRY_CODE") ?: ""
                val countryName = data?.getStringExtra("EXTRA_COUNTRY_NAME") ?: getString(R.string.choose_country)

                adapter.phoneViewModel = SignInAdapter.PhoneViewModel(countryName, countryCode)
            }
        } else if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                // Phone Number was selected from the hints shown, and returned via
                // the data parameter in onActivityResult().
                val credential = data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                credential?.let {
                    try {
                        // The credential id is the picked phone string; if it cannot be parsed,
                        // the error is only logged and the model stays as it was.
                        addPhoneNumber(it.id)
                    } catch (e: NumberParseException) {
                        Timber.e(e)
                    }
                }
            } else {
                // requestPhoneHint hid the keyboard, so it is shown again when the picker is
                // cancelled or fails.
                showKeyboard()
            }
        } else if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // getResult throws ApiException when sign-in failed; a null account returns
                    // without any message.
                    val signInData = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java) ?: return

                    val inviteCode = inviteLinkRelay.value ?: ""
                    launchPresenter.signInWithGoogle(signInData, inviteCode)

                    // Clears the client's signed-in account once the presenter has received it.
                    googleSignInClient.signOut()
                } catch (e: ApiException) {
                    // Logs the readable status code and shows a generic snackbar, leaving the
                    // presenter uncalled.
                    Timber.e(e, GoogleSignInStatusCodes.getStatusCodeString(e.statusCode))
                    showError("Sorry, something went wrong. Try again later.")
                    return
                }
            }
        }
    }

    private fun addPhoneNumber(phonePassed: String) {
        // Blank input leaves the current phone model untouched.
        if (phonePassed.isBlank()) {
            return
        }
        // With a null region, the leading "+" lets the parser read the country code from the
        // digits, so "442071234567" gives country code 44 and national number 2071234567.
        val number: Phonenumber.PhoneNumber = PhoneNumberUtil.getInstance().parse("+$phonePassed", null)
        // Despite their names, nationalCode holds the country calling code and countryCodeNumber
        // holds the national number.
        val nationalCode = number.countryCode.toString()
        val countryCodeNumber = number.nationalNumber.toString()

        // Maps the dial code back to a country name for the model.
        val countryName = PhoneNumberHelper.lookupDialCode(requireContext(), nationalCode)

        adapter.phoneViewModel = SignInAdapter.PhoneViewModel(countryName, nationalCode, countryCodeNumber)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        Timber.w("GoogleApiClient failed to connect: %s", connectionResult)
    }

    /**
     * INVISIBLE keeps Next's space in the layout while the progress views show, and the other two
     * buttons are disabled so no second flow can start.
     */
    override fun showLoading() {
        layoutProgress.visibility = View.VISIBLE
        nextButton.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
        googleButton.isEnabled = false
        createAccountButton.isEnabled = false
    }

    /**
     * Restores visibility and the other buttons but leaves Next's enabled state to
     * updateNextButtonEnabled.
     */
    override fun hideLoading() {
        layoutProgress.visibility = View.GONE
        nextButton.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
        googleButton.isEnabled = true
        createAccountButton.isEnabled = true
    }

    /**
     * A null message skips the snackbar, but Next is still re-evaluated, which enables it again
     * after a failed submit if the input is still valid.
     */
    override fun showError(message: String?) {
        message?.let {
            snackbar?.setText(it)
            snackbar?.show()
        }
        updateNextButtonEnabled()
    }
}
