/*
 * Hosts a two-step phone number change in one fragment container: a number entry screen as the
 * root, then a verify code screen pushed onto the back stack. It mirrors the email flow: the
 * presenter drives it through NotificationSettingsView, and callbacks go to the visible
 * OnboardingBaseFragment in the container. While the activity is started, a local broadcast
 * receiver takes one-time codes and either fills them into the verify screen or keeps them in
 * pendingOtpCode until that screen is created. Moving to verification also updates an
 * activity-scoped PhoneCountViewModel with the number and the maximum delay.
 */
package com.bririnix.android.view.settings

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.Provider2
import com.bririnix.android.di2.UiComponent
import com.bririnix.android.presenter.RegistrationPresenter2
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.onboarding.PhoneCountViewModel
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import javax.inject.Inject

class EditPhoneActivity : BaseActivity(), NotificationSettingsView, Provider2<UiComponent> {

    @Inject lateinit var presenter: RegistrationPresenter2

    @Inject lateinit var trackerProvider: dagger.Lazy<AnalyticsWrapper>

    /**
     * Holds a code that arrived before a verify screen existed; it is handed to the next
     * PhoneVerifyCodeFragment and then cleared. A newer code replaces an older one.
     */
    private var pendingOtpCode: String? = null

    /**
     * Uses a safe cast, so a fragment of another type under this tag reads as null.
     */
    private val verifyCodeFragment: PhoneVerifyCodeFragment?
        get() = supportFragmentManager.findFragmentByTag("VerifyCodeFragment") as? PhoneVerifyCodeFragment

    /**
     * Reuses the fragment restored under this tag, or creates a new one.
     */
    private val phoneNumberFragment: Fragment
        get() = supportFragmentManager.findFragmentByTag("PhoneNumberFragment") as PhoneNumberFragment?
                ?: PhoneNumberFragment.newInstance()

    /**
     * Set in onCreate and read in showNotificationSettings, which the presenter calls after
     * attachView.
     */
    private lateinit var timerViewModel: PhoneCountViewModel

    /**
     * Inner, so it can reach verifyCodeFragment and pendingOtpCode of the enclosing activity.
     */
    inner class LocalMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            val code = intent.getStringExtra("EXTRA_OTP_CODE")
            if (code != null) {
                // If no verify fragment is found by tag, the code is kept for later instead of
                // being dropped.
                verifyCodeFragment?.fillOtp(code) ?: run { pendingOtpCode = code }
            }
        }
    }

    private val otpReceiver = LocalMessageReceiver()


    private fun isFragmentAttached(fragment: Fragment?): Boolean {
        return fragment != null
                && fragment.isAdded
                && !fragment.isDetached
                && !fragment.isHidden
    }

    fun showPhoneFragment() {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.fragment_container, phoneNumberFragment, "PhoneNumberFragment")
        ft.commit()
    }

    override fun showMessage(message: String?) {
        this.showFragmentMessage(message)
    }

    /**
     * Same back-and-check loop as the email flow, allowing at most backStackEntryCount + 1 checks;
     * a null message is passed on as an empty string.
     */
    override fun showWarning(message: String?) {
        var i = supportFragmentManager.backStackEntryCount
        while (i >= 0) {
            val verifyCodeFragment = verifyCodeFragment
            if (isFragmentAttached(verifyCodeFragment)) {
                verifyCodeFragment?.showMessage(message ?: "")
                break
            } else {
                onBackPressed()
            }
            i--
        }
    }

    override fun showLoading() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)?.also {
            if (isActiveFragment(this, it)) {
                it.showInternetError()
            }
        }
    }

    override fun onBackPressed() {
        val isAttached = isFragmentAttached(supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)
        if (isAttached) {
            val frag = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
            if (frag?.isBackHandled() != true) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_launch)

        get2().inject(this)

        ButterKnife.bind(this)

        presenter.attachView(this)

        // Only on a fresh start; after recreation the FragmentManager restores the container.
        if (savedInstanceState == null) {
            showPhoneFragment()
        }
        // Scoped to this activity, so the same instance is returned after a configuration change.
        timerViewModel = ViewModelProviders.of(this).get<PhoneCountViewModel>(PhoneCountViewModel::class.java)

    }

    override fun onDestroy() {
        presenter.detachView()
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so codes broadcast while the activity is
        // stopped are not received.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(otpReceiver, IntentFilter("OTP_FILTER"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(otpReceiver)
    }

    override fun hideLoading() {
        finish()
    }

    override fun showProgress2() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)?.also {
            if (isActiveFragment(this, it)) {
                it.showLoading()

            }

        }
    }

    override fun showNotificationSettings(phoneNumber: String, remind: Int, autoFlag: Int?, maxDelayInDays: Int) {
        // Updated before the verify screen is added.
        timerViewModel.updateCount(phoneNumber, maxDelayInDays)
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // pendingOtpCode is read into the new fragment here, before it is cleared below.
        ft.replace(R.id.fragment_container, PhoneVerifyCodeFragment.newInstance(phoneNumber, remind, autoFlag, pendingOtpCode), "VerifyCodeFragment")
        // On the back stack, so back returns to the number entry screen.
        ft.addToBackStack("VerifyCodeFragment").commit()
        pendingOtpCode = null
    }


    fun showFragmentMessage(errorMessage: String?) {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)?.also {
            if (isActiveFragment(this, it)) {
                it.showError(errorMessage)
            }

        }
    }

    override fun hideProgress2() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)?.also {
            if (isActiveFragment(this, it)) {
                it.hideLoading()
            }

        }
    }

    companion object {
        /**
         * Carries no extras.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, EditPhoneActivity::class.java)
        }

        /**
         * Static wrapper over the private isFragmentAttached, which the companion can reach.
         */
        fun isActiveFragment(activity: EditPhoneActivity, fragment: androidx.fragment.app.Fragment?): Boolean {
            return activity.isFragmentAttached(fragment)
        }
    }


}
