/*
 * Shows the same code-entry layout for email verification, with a VerifyCodeDelegate wired to
 * EmailVerifyPresenter. The arguments carry only the two code kinds, and onCreateView builds and
 * binds the delegate after onCreate has injected its dependencies. In the SignUpView adapter,
 * setEmail sends a typed code to confirmCode, getInviteLink supplies the email address from the
 * presenter and submit goes back, while getEmail and clearEmail do no work.
 */
package com.bririnix.android.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.EmailVerifyPresenter
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.bririnix.android.view.onboarding.fragments.SignUpView
import com.bririnix.android.view.onboarding.fragments.VerifyCodeDelegate
import javax.inject.Inject

class VerifyCodeFragment : OnboardingBaseFragment() {

    /**
     * Lives from onCreateView to onDestroyView, and the loading and error methods do nothing
     * outside that span.
     */
    private var delegate: VerifyCodeDelegate? = null

    override fun showLoading() {
        delegate?.showProgress()
    }

    override fun showError(error: String?) {
        error?.let { delegate?.showError(it) }
    }

    override fun showInternetError() {
        delegate?.showError(getString(R.string.onboarding_internet_error))
    }

    override fun hideLoading() {
        delegate?.hideProgress()
    }

    override fun isBackHandled(): Boolean {
        // Uses the same back stack entry name as the phone screen, and returns false when nothing
        // was popped.
        return requireActivity().supportFragmentManager.popBackStackImmediate("VerifyCodeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onDestroyView() {
        delegate?.dispose()
        delegate = null
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verify_code, container, false)

        val activity = requireActivity()

        delegate = VerifyCodeDelegate(activity, object :
            SignUpView {

            override fun getEmail(): String {
                return ""
            }

            override fun setEmail(code: String) {
                presenter.confirmCode(code)
            }

            override fun clearEmail() {}
            override fun getInviteLink(): String {
                // Reads the email through the presenter on each call rather than keeping a copy.
                return presenter.getEmailAddress().email
            }

            override fun submit() {
                requireActivity().onBackPressed()
            }
        }, analyticsWrapper)
        // If the arguments bundle is missing, fromCode receives null. The last argument is a fixed
        // 0, where the phone screen passes a count from PhoneCountViewModel.
        delegate?.bind(view,
            VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_TYPE)),
            VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_NEXT_TYPE)),
            0
        )

        return view
    }

    @Inject
    lateinit var presenter: EmailVerifyPresenter

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that the lateinit presenter and
        // analyticsWrapper are ready before onCreateView.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object Factory {
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_NEXT_TYPE = "KEY_NEXT_TYPE"

        fun newInstance(type: Int?, nextType: Int?): VerifyCodeFragment {
            val res = VerifyCodeFragment()
            val b = Bundle()
            // Null kinds are stored as -1, because Bundle ints are not nullable.
            b.putInt(KEY_TYPE, type ?: -1)
            b.putInt(KEY_NEXT_TYPE, nextType ?: -1)
            res.arguments = b
            return res
        }
    }
}
