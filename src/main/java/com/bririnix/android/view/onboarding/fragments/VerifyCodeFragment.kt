/*
 * Shows the code-verification step of onboarding: newInstance packs the phone, the two code kinds
 * and an optional code into arguments, and onCreateView builds a VerifyCodeDelegate that owns the
 * view. The delegate reports back through a SignUpView callback that forwards to the injected
 * RegistrationPresenter. Loading, error and code updates are passed on only while the delegate
 * exists, between onCreateView and onDestroyView.
 */
package com.bririnix.android.view.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.presenter.RegistrationPresenter
import com.bririnix.android.view.onboarding.PhoneCountViewModel
import javax.inject.Inject

class VerifyCodeFragment: OnboardingBaseFragment() {

	@Inject
	lateinit var presenter: RegistrationPresenter

	@Inject
	lateinit var analyticsWrapper: AnalyticsWrapper

    private lateinit var viewModel: PhoneCountViewModel
	private var delegate: VerifyCodeDelegate? = null
	private var otpCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
		activityComponent.inject(this)
		super.onCreate(savedInstanceState)

		otpCode = arguments?.getString(KEY_OTP_CODE)

		val activity = activity
		if (activity != null) {
            // Scoped to the activity, so this PhoneCountViewModel is shared with other fragments
            // of that activity; without an activity the fragment fails at once.
            viewModel = ViewModelProviders
                .of(activity)
                .get(PhoneCountViewModel::class.java)
        } else {
		    throw IllegalStateException("Invalid activity")
        }
	}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_verify_code, container, false)

        val activity = requireActivity()
        // setEmail submits the code, clearEmail asks for a resend, getEmail and getInviteLink read
        // the presenter's phone and email, and submit goes back.
        val callback = object: SignUpView {
			override fun getEmail(): String {
				return presenter.phone.phone
			}

			override fun setEmail(code: String) {
					presenter.submitCode(code)
			}

			override fun clearEmail() {
				presenter.resendCode()
			}
            override fun getInviteLink(): String {
				return presenter.email.email
			}

			override fun submit() {
				requireActivity().onBackPressed()
			}
		}
		delegate = VerifyCodeDelegate(activity, callback, analyticsWrapper)

		val phone = arguments?.getString(KEY_PHONE_NUMBER) ?: ""
        // newInstance stores -1 for a null type; with no arguments at all, fromCode receives null.
        val type = VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_TYPE))
		val nextType = VerifyCodeDelegate.CodeKind.fromCode(arguments?.getInt(KEY_NEXT_TYPE))
		val count = viewModel.getPhoneCount(phone)
        delegate?.bind(view, type, nextType, count)
        // The code from the arguments is applied only here, because setOtpCode does nothing until
        // the delegate exists.
        setOtpCode(otpCode)

        return view
    }

	override fun showLoading() {
		delegate?.showProgress()
	}

	override fun hideLoading() {
		delegate?.hideProgress()
	}

    override fun showError(error: String?) {
        if (error != null) {
			delegate?.showError(error)
        }
    }

	override fun showInternetError() {
		delegate?.showError(getString(R.string.onboarding_internet_error))
	}

	fun showMessage(message: String) {
		delegate?.showError(message)
	}

    override fun onDestroyView() {
        delegate?.dispose()
        // Clearing the delegate makes later calls such as setOtpCode or showLoading do nothing
        // once the view is gone.
        delegate = null
		super.onDestroyView()
    }

    /**
     * Pops up to and including the entry named VerifyCodeFragment and returns true only if
     * something was popped.
     */
    override fun isBackHandled(): Boolean {
        val activity = requireActivity()
        return activity.supportFragmentManager
            .popBackStackImmediate("VerifyCodeFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

	fun setOtpCode(otpCode: String?) {
		delegate?.setCode(otpCode)
	}

	companion object Factory {

		private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_TYPE = "KEY_TYPE"
		private const val KEY_NEXT_TYPE = "KEY_NEXT_TYPE"
		private const val KEY_OTP_CODE = "KEY_OTP_CODE"

        /**
         * Null code kinds are stored as -1 because Bundle.putInt takes a non-null Int.
         */
        fun newInstance(phoneNumber: String, type: Int?, nextType: Int?, otpCode: String?): VerifyCodeFragment {
            val fragment = VerifyCodeFragment()

            val bundle = Bundle()
            bundle.putString(KEY_PHONE_NUMBER, phoneNumber)
            bundle.putInt(KEY_TYPE, type ?: -1)
			bundle.putInt(KEY_NEXT_TYPE, nextType ?: -1)
			bundle.putString(KEY_OTP_CODE, otpCode)

            fragment.arguments = bundle
            return fragment
        }
    }
}
