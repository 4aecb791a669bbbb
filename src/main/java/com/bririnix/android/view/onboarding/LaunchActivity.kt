/*
 * Hosts the onboarding flow. It swaps onboarding screens in and out of one fragment container when
 * RegistrationPresenter calls it through LaunchView, and it passes loading, error and message
 * calls on to the OnboardingBaseFragment active in that container. onCreate injects dependencies
 * and attaches the view to the presenter. It then writes retention and tutorial flags to
 * SharedPreferences and either sends a signed-in user on to MainActivity or shows the welcome
 * screen on a fresh start. OTP codes arrive by local broadcast while the activity is started; they
 * go to the verification screen directly or wait in pendingOtpCode. The presenter saves and
 * restores its own state in the instance-state callbacks.
 */
package com.bririnix.android.view.onboarding

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import butterknife.ButterKnife
import com.appsflyer.i_2
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.Provider2
import com.bririnix.android.di2.UiComponent
import com.bririnix.android.other.TrueTimeClock
import com.bririnix.android.other.review.ReviewManager
import com.bririnix.android.presenter.RegistrationPresenter
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.onboarding.fragments.InviteTeamMembersFragment
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.bririnix.android.view.onboarding.fragments.OnboardingTeamCreationFragment
import com.bririnix.android.view.onboarding.fragments.PersonalInfoFragment
import com.bririnix.android.view.onboarding.fragments.SignUpFragment
import com.bririnix.android.view.onboarding.fragments.VerifyCodeFragment
import com.bririnix.android.view.onboarding.fragments.signin.SignInFragment
import com.bririnix.android.view.onboarding.tutorial.WelcomeFragment
import java.util.Calendar
import javax.inject.Inject

class LaunchActivity : BaseActivity(), LaunchView, Provider2<UiComponent> {

    /**
     * The injected fields stay unset until get2().inject(this) runs in onCreate, so nothing may
     * read them before that call.
     */
    @Inject
    lateinit var presenter: RegistrationPresenter

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Wrapped in dagger.Lazy, so the AnalyticsWrapper is only created when get() is first called
     * in trackRetention.
     */
    @Inject
    lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var timeProvider: TrueTimeClock

    /**
     * Holds the latest invite link. openMainActivity reads it and then replaces it with an empty
     * string, so each link is used for at most one navigation.
     */
    @Inject
    lateinit var inviteLinkRelay: com.jakewharton.rxrelay2.BehaviorRelay<String>

    /**
     * Holds an OTP code that arrived while no VerifyCodeFragment existed. showVerifyCodeScreen
     * hands it to the new fragment and then sets it back to null.
     */
    private var pendingOtpCode: String? = null
    /**
     * Set only at the end of onCreate, after the early return for signed-in users, so
     * showVerifyCodeScreen must not run before that point.
     */
    private lateinit var timerViewModel: PhoneCountViewModel
    /**
     * One instance is kept so that onStop unregisters the same receiver that onStart registered.
     */
    private val otpReceiver = LocalMessageReceiver()


    /**
     * Does its work only until KEY_TUTORIAL_CHECKED has been written. On that first run, a
     * signed-in user's presenter is restarted, and later launches return at once.
     */
    private fun markTutorialChecked() {
        if (prefs.getBoolean("KEY_TUTORIAL_CHECKED", false)) {
            return
        }
        if (presenter.isSignedIn()) {
            presenter.restart()
        }
        prefs.edit {
            putBoolean("KEY_TUTORIAL_CHECKED", true)
        }
    }


    /**
     * A fragment counts as active only if it is non-null, visible, still attached and not being
     * removed. UI calls are dropped for any fragment that fails this check.
     */
    private fun isActiveFragment(fragment: Fragment?): Boolean {
        return fragment != null && fragment.isVisible && !fragment.isDetached && !fragment.isRemoving
    }

    /**
     * Returns null when no fragment has this tag. Unlike the getters below, it never creates an
     * instance.
     */
    private fun getVerifyCodeFragment(): VerifyCodeFragment? {
        return this.supportFragmentManager.findFragmentByTag("VerifyCodeFragment") as VerifyCodeFragment?
    }

    /**
     * Each getter reuses the fragment found under its tag, or else makes a new one. The tag must
     * match the one given in the matching transaction, or a fresh instance is built every time.
     */
    private fun getInviteTeamMembersFragment(): Fragment {
        return this.supportFragmentManager.findFragmentByTag("InviteTeamMembersFragment") as InviteTeamMembersFragment?
                ?: InviteTeamMembersFragment.newInstance()
    }

    private fun getSignInFragment(): Fragment {
        return this.supportFragmentManager.findFragmentByTag("SignInFragment") as SignInFragment?
                ?: SignInFragment.newInstance()
    }

    private fun getSignUpFragment(): Fragment {
        return this.supportFragmentManager.findFragmentByTag("SignUpFragment") as SignUpFragment?
                ?: SignUpFragment.newInstance()
    }

    private fun getOnboardingTeamCreationFragment(): Fragment {
        return this.supportFragmentManager.findFragmentByTag("OnboardingTeamCreationFragment") as OnboardingTeamCreationFragment?
                ?: OnboardingTeamCreationFragment.factory.create()
    }

    private fun getWelcomeFragment(): Fragment {
        return this.supportFragmentManager.findFragmentByTag("WelcomeFragment") as WelcomeFragment?
                ?: WelcomeFragment.FACTORY.create()
    }

    // An upgrade is only enforced for the version code it was requested for.
    private fun isUpgradeRequired(): Boolean {
        // Example: if the flag is true and the stored code equals the constant, the method returns
        // true on every launch. If the stored code is anything else, including the default 0, the
        // flag is cleared and false is returned, so the dialog does not appear again.
        if (prefs.getBoolean("IS_UPGRADE_REQUIRED", false)) {
            if (prefs.getInt("VERSION_CODE_NEEDED_TO_UPGRADE", 0) == 100070) {
                return true
            }
            prefs.edit {
                putBoolean("IS_UPGRADE_REQUIRED", false)
            }
        }
        return false
    }

    /**
     * Builds a market: URI from this app's package name and passes it to openUri.
     */
    private fun com.bririnix.android.events.EventBus.goToPlayStore() = openUri(Uri.parse("market://details?id=$packageName"))

    private fun showSessionExpiredDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage(R.string.session_expired)
        dialog.setPositiveButton(R.string.ok, okDialogListener)
        dialog.show()
    }

    private fun showUpdateRequiredDialog() {
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.update_required_title)
        dialog.setMessage(R.string.update_required_message)
        // The dialog cannot be dismissed with back or an outside touch. Its only button closes it
        // and opens the store listing.
        dialog.setCancelable(false)
        dialog.setPositiveButton(R.string.update) { dialogInterface, _ ->
            dialogInterface.dismiss()
            navigator.goToPlayStore()
        }
        dialog.show()
    }

    /**
     * Uses no back-stack entry, so the welcome screen is the root of the flow.
     */
    private fun showWelcomeFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, getWelcomeFragment(), "WelcomeFragment")
                .commit()
    }

    override fun showCreateAccountDialog() {
        val dialog = AlertDialog.Builder(this)
        // Puts a plus sign before the presenter's phone digits; for example, "123456" is shown as
        // "+123456".
        dialog.setMessage(getString(R.string.user_phone_not_registered, "+${presenter.phone.phone}"))
        dialog.setPositiveButton(R.string.create_account) { dialogInterface, _ ->
            showSignUpScreen()
            dialogInterface.dismiss()
        }
        dialog.setNegativeButton(R.string.cancel, cancelDialogListener)
        dialog.show()
    }

    /**
     * Sets both enter/exit and pop animations and adds a back-stack entry, so pressing back
     * returns to the previous screen.
     */
    override fun showSignInScreen() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, getSignInFragment(), "SignInFragment")
                .addToBackStack("SignInFragment")
                .commit()
    }

    /**
     * Always builds a new PersonalInfoFragment instead of looking one up by tag.
     */
    override fun showPersonalInfoScreen() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, PersonalInfoFragment.factory.create(), "PersonalInfoFragment")
                .addToBackStack("PersonalInfoFragment")
                .commit()
    }

    /**
     * Adds no back-stack entry and sets only enter/exit animations, so pressing back does not
     * return to the screen that was replaced.
     */
    override fun showInviteTeamMembersScreen() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment_container, getInviteTeamMembersFragment(), "InviteTeamMembersFragment")
                .commit()
    }


    // Stores the day of the first launch and reports a one-time event on the third day after it.
    fun trackRetention() {
        // Once IS_FRESH_MAN is false, the method does nothing.
        if (!prefs.getBoolean("IS_FRESH_MAN", true)) {
            return
        }
        val firstLaunch = prefs.getLong("FIRST_TIME_LAUNCH", 0)
        // Zero means no first-launch day has been stored yet. This call only records that day, or
        // marks the user as not fresh, and then returns.
        if (firstLaunch == 0L) {
            // A user who is already signed in when no day is stored is never tracked, because
            // IS_FRESH_MAN becomes false.
            if (presenter.isSignedIn()) {
                prefs.edit { putBoolean("IS_FRESH_MAN", false) }
            } else {
                // Cuts the current TrueTimeClock time down to midnight in the Calendar's default
                // time zone, so the stored value marks the start of the first day.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeProvider.now().time
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                prefs.edit { putLong("FIRST_TIME_LAUNCH", calendar.timeInMillis) }
            }
            return
        }

        val firstLaunchDate = org.threeten.bp.Instant.ofEpochMilli(firstLaunch)
        val todayDate = org.threeten.bp.Instant.ofEpochMilli(timeProvider.now().time)
        // ChronoUnit.DAYS between two Instants counts whole 24-hour spans. Example: with a stored
        // Monday 00:00, a launch on Thursday at 09:00 gives 3 and goes on, while a launch on
        // Friday at 00:30 gives 4 and returns.
        if (org.threeten.bp.temporal.ChronoUnit.DAYS.between(firstLaunchDate, todayDate) != 3L) {
            return
        }
        // Keeps the event from being sent more than once.
        if (prefs.getBoolean("RETAINED_3_DAYS_SENT", false)) {
            return
        }

        analyticsWrapper.get().logEvent(72, 1010)
        prefs.edit { putBoolean("RETAINED_3_DAYS_SENT", true) }
    }

    override fun openMainActivity(isKnownUser: Boolean) {
        val mainIntent = Intent(this, MainActivity::class.java)
        // Reads the relay's current value and then clears it, so a later call sees an empty
        // string.
        var deeplink = inviteLinkRelay.value.also {
            inviteLinkRelay.accept("")
        }
        // The launching intent's data wins. Otherwise a non-empty relay value is parsed; an empty
        // or null value leaves the intent with no data.
        mainIntent.data = if (intent.data != null) {
            intent.data
        } else {
            deeplink?.let {
                if (it.isNotEmpty()) {
                    Uri.parse(it)
                } else {
                    null
                }
            }
        }
        mainIntent.putExtra("IS_KNOWN_USER", isKnownUser)
        ContextCompat.startActivity(this, mainIntent, null)
        // Finishes this activity, so pressing back in MainActivity does not return to onboarding.
        finish()
    }

    // Goes back until the verification screen is active, then shows the message there.
    override fun showFragmentMessage(message: String) {
        // The loop runs at most backStackEntryCount + 1 times, so it also ends when a fragment
        // handles back without popping. Example: with the stack SignIn, VerifyCode, PersonalInfo,
        // one back press exposes VerifyCode, which then gets the message.
        for (i in supportFragmentManager.backStackEntryCount downTo 0) {
            val verifyCodeFragment = getVerifyCodeFragment()
            if (isActiveFragment(verifyCodeFragment).not()) {
                // Stops once the back stack is empty rather than calling onBackPressed, which
                // would leave the activity.
                if (supportFragmentManager.backStackEntryCount == 0) {
                    break
                }
                // Goes through this class's own onBackPressed, so the active fragment's
                // isBackHandled also applies here.
                onBackPressed()
                continue
            } else {
                verifyCodeFragment?.showMessage(message)
                break
            }
        }
    }

    override fun shareInviteLink(invite: String) {
        if (Build.VERSION.SDK_INT >= 22) {
            // Lets ShareLinkIntentBroadcastReceiver learn which app the link was shared with.
            val pendingIntent = PendingIntent.getBroadcast(this, 172,
                    Intent(this, ShareLinkIntentBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
            val shareIntent = ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setText(invite)
                    .intent
            startActivity(Intent.createChooser(shareIntent, "Share with", pendingIntent.intentSender))
        } else {
            // The plain chooser has no callback, so the share target is not reported below API 22.
            ShareCompat.IntentBuilder.from(this)
                    .setType("text/plain")
                    .setText(invite)
                    .startChooser()
        }
    }

    override fun onFragmentAltAction() {
        // With as?, a fragment in the container that is not an OnboardingBaseFragment becomes
        // null, and the call is dropped.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
        if (fragment != null && isActiveFragment(fragment)) {
            fragment.showInternetError()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
        if (isActiveFragment(fragment)) {
            // The active onboarding fragment gets the first chance to handle back; the default
            // behaviour runs only when it declines.
            if (fragment != null && fragment.isBackHandled()) {
                return
            } else {
                super.onBackPressed()
                return
            }
        } else {
            super.onBackPressed()
            return
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launch)
        // Injection has to come before trackRetention and markTutorialChecked, because both read
        // prefs and presenter.
        get2().inject(this)
        reviewManager.recordPromptShown()
        ButterKnife.bind(this)
        presenter.attachView(this)
        trackRetention()
        markTutorialChecked()
        if (presenter.isSignedIn()) {
            // A signed-in user goes straight to MainActivity when the intent carries data or
            // onboarding is not forced. With no data and forceShowOnBoarding set, the user stays
            // here.
            if (intent.data != null || !intent.getBooleanExtra("forceShowOnBoarding", false)) {
                // The return skips the dialogs and the ViewModel setup, because the activity is
                // finishing.
                openMainActivity()
                return
            }
        } else if (savedInstanceState == null) {
            showWelcomeFragment()
        }

        if (intent.getBooleanExtra("HAS_SESSION_EXPIRED", false)) {
            showSessionExpiredDialog()
        }

        if (isUpgradeRequired()) {
            showUpdateRequiredDialog()
        }

        // The ViewModel is scoped to this activity, so the count it holds survives configuration
        // changes.
        timerViewModel = ViewModelProviders.of(this).get(PhoneCountViewModel::class.java)
    }

    override fun onDestroy() {
        i_2.g().d()
        // Detaches the view first and then clears subscriptions before the superclass teardown.
        presenter.detachView()
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the activity is started, so OTP broadcasts sent while it is
        // stopped are missed.
        LocalBroadcastManager.getInstance(this@LaunchActivity).registerReceiver(otpReceiver,
                IntentFilter("OTP_FILTER"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this@LaunchActivity).unregisterReceiver(otpReceiver)
    }


    override fun showSignUpScreen() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container, getSignUpFragment(), "SignUpFragment")
                .addToBackStack("SignUpFragment")
                .commit()
    }

    override fun showOnboardingTeamCreationScreen() {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.fragment_container, getOnboardingTeamCreationFragment(), "OnboardingTeamCreationFragment")
                .addToBackStack("OnboardingTeamCreationFragment")
                .commit()
    }

    override fun showLoading() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
        if (fragment != null && isActiveFragment(fragment)) {
            fragment.showLoading()
        }
    }

    override fun showVerifyCodeScreen(phoneNumber: String, type: Int, expiry: Int?, count: Int) {
        // Stores the send count for this phone number in the ViewModel before the screen is shown.
        timerViewModel.updateCount(phoneNumber, count)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.fragment_container,
                        VerifyCodeFragment.newInstance(phoneNumber, type, expiry, pendingOtpCode),
                        "VerifyCodeFragment")
                .addToBackStack("VerifyCodeFragment")
                .commit()
        // Cleared right after use, so a waiting code is given to at most one verification screen.
        pendingOtpCode = null
    }

    override fun showErrorMessage(message: String) {
        // Uses the same path as showError.
        showError(message)
    }

    override fun showError(message: String?) {
        // If no onboarding fragment is active, the message is dropped.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
        if (fragment != null && isActiveFragment(fragment)) {
            fragment.showError(message)
        }
    }

    override fun hideLoading() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment
        if (fragment != null && isActiveFragment(fragment)) {
            fragment.hideLoading()
        }
    }

    /**
     * Both listeners only dismiss the dialog that was clicked.
     */
    private object okDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
            dialogInterface?.dismiss()
        }

    }

    private object cancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
            dialogInterface?.dismiss()
        }

    }

    companion object {}

    // Hands a received OTP code to the verification screen, or keeps it until that screen opens.
    inner class LocalMessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val otpValue = intent.getStringExtra("EXTRA_OTP_CODE")
                if (otpValue != null) {
                    // Checks only that a fragment with this tag exists, not isActiveFragment.
                    val verifyCodeFragment = getVerifyCodeFragment()
                    if (verifyCodeFragment != null) {
                        verifyCodeFragment.setOtpCode(otpValue)
                    } else {
                        // A newer code overwrites any code still waiting here.
                        pendingOtpCode = otpValue
                    }
                }
            }
        }
    }
}
