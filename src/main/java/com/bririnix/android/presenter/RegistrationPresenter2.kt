/*
 * Drives a phone-number change. submitPhoneNumber stores the number and requests a code,
 * resendCode asks again with the last code hash, and confirmCode sends the user's code with the
 * hash from the stored RegData. Each request shows progress on subscribe. Failures go through
 * handleError, which logs, hides progress and picks a view message by error type. Successful code
 * requests save RegData and its hash, so submitPhoneNumber must run first for resend and confirm
 * to carry a real number and hash.
 */
package com.bririnix.android.presenter

import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.RegData
import com.bririnix.android.data.auth.Phone
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.settings.NotificationSettingsView
import io.reactivex.Single
import java.io.IOException

class RegistrationPresenter2(
        model: ChatRepository,
        private val analyticsWrapper: AnalyticsWrapper
) : BasePresenter<NotificationSettingsView>(model) {
    var phoneNumber = Phone("")
        private set
    private var regData: RegData? = null
    /**
     * resendCode reads this copy while confirmCode reads regData; both are set together on each
     * successful request.
     */
    private var codeHash = ""

    override fun subscribe() {
    }

    override fun handleError(th: Throwable) {
        timber.log.Timber.e(th)
        view?.hideProgress2()

        // ServerError gets a code-specific message, IOException switches the view to its loading
        // state, and anything else shows the throwable's localized message.
        if (th is ServerError) {
            handleServerError(th)
        } else if (th is IOException) {
            view?.showLoading()
        } else {
            view?.showMessage(th.localizedMessage)
        }
    }

    private fun handleServerError(error: ServerError) {
        when (error.errorCode) {
            ServerError.ErrorCode.ErrTokenInvalid ->
                view?.showMessage(error.errorCode.message)
            // These three code-related errors are shown as warnings, while every other server code
            // becomes a plain message.
            ServerError.ErrorCode.ErrCodeHashInvalid,
            ServerError.ErrorCode.ErrCodeExpired,
            ServerError.ErrorCode.ErrCodeInvalid ->
                view?.showWarning(error.errorCode.message)
            else ->
                view?.showMessage(error.errorCode.message)
        }
    }

    fun submitPhoneNumber(phoneNumber: String) {
        this.phoneNumber = Phone(phoneNumber)
        requestRegistration(model.updatePhone(this.phoneNumber.phone))
    }

    fun resendCode() {
        requestRegistration(model.resendAuthCode(phoneNumber.phone, codeHash))
    }

    fun confirmCode(code: String) {
        // Before any successful code request regData is null, so an empty hash is sent.
        viewSubscriptions += model.confirmPhoneUpdate(phoneNumber.phone, code, regData?.codeHash ?: "")
                .doOnSubscribe { view?.showProgress2() }
                .subscribe({
                    view?.hideProgress2()
                    view?.hideLoading()
                }, this::handleError)
    }

    private fun requestRegistration(request: Single<RegData>) {
        viewSubscriptions += request
                .doOnSubscribe { view?.showProgress2() }
                .doOnSuccess { view?.hideProgress2() }
                .subscribe({
                    regData = it
                    codeHash = it.codeHash
                    view?.showNotificationSettings(phoneNumber.phone, it.type, it.nextType, it.timeout)
                }, {
                    // Only an invalid-phone error is tracked in analytics, and it is then handled
                    // like any other error.
                    if (it is ServerError && it.errorCode == ServerError.ErrorCode.ErrPhoneInvalid) {
                        analyticsWrapper.trackEvent(102, 1000)
                    }
                    handleError(it)
                })
    }

}
