/*
 * Shows the code-entry screen for phone verification, with view work done by a VerifyCodeDelegate
 * and network work by RegistrationPresenter2. newInstance packs the phone number, the two code
 * kinds and an optional code into arguments. onCreate injects dependencies, reads the code and
 * gets PhoneCountViewModel, then onCreateView builds the delegate, binds it and fills in the code.
 * The anonymous SignUpView turns delegate callbacks into presenter calls: getEmail supplies the
 * phone, setEmail confirms a code, clearEmail asks for a resend and submit goes back.
 */
package com.bririnix.android.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.RegistrationPresenter2
import com.bririnix.android.view.onboarding.PhoneCountViewModel
import com.bririnix.android.view.onboarding.fragments.OnboardingBaseFragment
import com.bririnix.android.view.onboarding.fragments.SignUpView
import com.bririnix.android.view.onboarding.fragments.VerifyCodeDelegate
import javax.inject.Inject

class PhoneVerifyCodeFragment : OnboardingBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every safe call below does nothing then.
     */
    private var delegate: VerifyCodeDelegate? = null
    private var otpCode: String? = null
    private lateinit var viewModel: PhoneCountViewModel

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
        // Pops the back stack down to and including the entry named "VerifyCodeFragment". It
        // returns false when no such entry exists, which leaves the caller to handle back itself.
        return requireActivity().supportFragmentManager.popBackStackImmediate("VerifyCodeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onDestroyView() {
        delegate?.dispose()
        // Dropping the reference after dispose makes presenter callbacks that arrive after the
        // view is gone harmless, because every use goes through a safe call.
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
                return presenter.phoneNumber.phone
            }

            override fun setEmail(code: String) {
                presenter.confirmCode(code)
            }

            override fun clearEmail() {
                presenter.resendCode()
            }
            override fun getInviteLink(): String {
                return ""
            }

            override fun submit() {
                requireActivity().onBackPressed()
            }
        }, analyticsWrapper)
        // A missing phone argument becomes an empty string before it is passed to getPhoneCount.
        val number = arguments?.getString(KEY_PHONE_NUMBER) ?: ""

        delegate?.bind(view,
            VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_TYPE)),
            VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_NEXT_TYPE)),
            viewModel.getPhoneCount(number)
        )

        // Applies the code read from arguments in onCreate. A fillOtp call from outside before
        // this point is lost, because the delegate was still null and the code is not stored.
        fillOtp(otpCode)

        return view
    }

    fun fillOtp(code: String?) {
        delegate?.setCode(code)
    }

    fun showMessage(message: String) {
        delegate?.showError(message)
    }

    @Inject
    lateinit var presenter: RegistrationPresenter2

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter and analyticsWrapper are set before onCreateView
        // reads them.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            otpCode = it.getString(KEY_OTP_CODE)
        }

        // The ViewModel is scoped to the activity, so other fragments of the same activity share
        // it. A fragment with no activity throws here.
        viewModel = ViewModelProviders.of(activity ?: throw IllegalStateException("Invalid activity")).get(PhoneCountViewModel::class.java)
    }

    companion object Factory {
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_NEXT_TYPE = "KEY_NEXT_TYPE"
        private const val KEY_OTP_CODE = "KEY_OTP_CODE"

        fun newInstance(phoneNumber: String, type: Int?, nextType: Int?, code: String?): PhoneVerifyCodeFragment {
            val res = PhoneVerifyCodeFragment()
            val b = Bundle()
            b.putString(KEY_PHONE_NUMBER, phoneNumber)
            // A null type is stored as -1, because a Bundle int cannot hold null.
            b.putInt(KEY_TYPE, type ?: -1)
            b.putInt(KEY_NEXT_TYPE, nextType ?: -1)
            b.putString(KEY_OTP_CODE, code)
            res.arguments = b
            return res
        }
    }
}
