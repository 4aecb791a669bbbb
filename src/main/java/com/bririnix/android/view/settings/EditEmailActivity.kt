/*
 * Hosts a two-step email change in one fragment container: an email entry screen as the root, then
 * a verification code screen pushed onto the back stack. The presenter is attached in onCreate and
 * detached and cleared in onDestroy, and it drives the screen through the ChatSettingsView
 * methods. Most of those callbacks forward to whatever OnboardingBaseFragment currently fills the
 * container, and only when it is added, not detached and not hidden. Back presses first go to that
 * fragment. hideLoading closes the activity and showLoading shows an internet error on the current
 * fragment.
 */
package com.bririnix.android.view.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.di.Provider2
import com.bririnix.android.di2.UiComponent
import com.bririnix.android.presenter.EmailVerifyPresenter
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.bririnix.android.view.settings.VerifyCodeFragment
import javax.inject.Inject

class EditEmailActivity : BaseActivity(), ChatSettingsView, Provider2<UiComponent> {

    @Inject lateinit var presenter: EmailVerifyPresenter

    @Inject lateinit var trackerProvider: dagger.Lazy<AnalyticsWrapper>

    /**
     * Looked up by tag on every read, so it is null until showChatSettings has added the fragment.
     */
    private val verifyCodeFragment: VerifyCodeFragment?
        get() = supportFragmentManager.findFragmentByTag("VerifyCodeFragment") as VerifyCodeFragment?

    private val emailFragment: Fragment
        get() = supportFragmentManager.findFragmentByTag("EmailFragment") as EmailFragment?
                ?: EmailFragment.newInstance(intent.extras?.getBoolean("KEY_HIDE_BACK") ?: false)

    /**
     * True only for a non-null fragment that is added, not detached and not hidden.
     */
    private fun isFragmentAttached(fragment: Fragment?): Boolean {
        return fragment != null
                && fragment.isAdded
                && !fragment.isDetached
                && !fragment.isHidden
    }

    /**
     * Uses replace without addToBackStack, so the email screen stays the root entry. An existing
     * EmailFragment found by tag is reused; otherwise a new one gets the KEY_HIDE_BACK extra, or
     * false if there is none.
     */
    fun showEmailFragment() {
        val ft = supportFragmentManager.beginTransaction()
        // In order: enter, exit, pop enter, pop exit.
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        ft.replace(R.id.fragment_container, emailFragment, "EmailFragment")
        ft.commit()
    }

    override fun showMessage(message: String?) {
        showFragmentMessage(message)
    }

    /**
     * Checks at most backStackEntryCount + 1 times, pressing back after each failed check. With
     * two entries: check; back; check; back; check. It stops as soon as a visible verify fragment
     * receives the message.
     */
    override fun showWarning(message: String?) {
        var i = supportFragmentManager.backStackEntryCount
        while (i >= 0) {
            // Read again on each pass because the back press can change the container.
            val verifyCodeFragment = verifyCodeFragment
            if (isFragmentAttached(verifyCodeFragment)) {
                verifyCodeFragment?.showError(message)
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
        // The current fragment gets first chance; if isBackHandled returns true, the press is
        // consumed here.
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

        // Injection needs the UiComponent from Provider2, and it must happen before the presenter
        // is used on the next lines.
        get2().inject(this)

        ButterKnife.bind(this)

        presenter.attachView(this)

        // After recreation the FragmentManager restores the container itself; replacing again
        // would throw away the restored screen.
        if (savedInstanceState == null) {
            showEmailFragment()
        }
    }

    override fun onDestroy() {
        // The view is detached before subscriptions are cleared and before the activity is torn
        // down.
        presenter.detachView()
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    override fun hideLoading() {
        finish()
    }

    override fun showChatSettings(remind: Int, autoFlag: Int?, maxDelayInDays: Int) {
        val ft = supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // Only remind and autoFlag go to the fragment. The tag matches the one that
        // verifyCodeFragment searches for.
        ft.replace(R.id.fragment_container, VerifyCodeFragment.newInstance(remind, autoFlag), "VerifyCodeFragment")
        // On the back stack, so back returns to the email screen.
        ft.addToBackStack("VerifyCodeFragment").commit()
    }

    override fun showProgress2() {
        (supportFragmentManager.findFragmentById(R.id.fragment_container) as? OnboardingBaseFragment)?.also {
            if (isActiveFragment(this, it)) {
                it.showLoading()

            }

        }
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
         * hideBack is stored under KEY_HIDE_BACK, which emailFragment reads when it creates a new
         * EmailFragment.
         */
        fun newIntent(context: Context, hideBack: Boolean = false): Intent {
            return Intent(context, EditEmailActivity::class.java).also {
                it.putExtra("KEY_HIDE_BACK", hideBack)

            }
        }

        /**
         * Static wrapper over the private isFragmentAttached; the companion can reach the private
         * member of its class.
         */
        fun isActiveFragment(activity: EditEmailActivity, fragment: androidx.fragment.app.Fragment?): Boolean {
            return activity.isFragmentAttached(fragment)
        }
    }


}
