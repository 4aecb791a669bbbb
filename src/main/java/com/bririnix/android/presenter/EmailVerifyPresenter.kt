/*
 * Drives an email change-and-confirm flow. updateEmail stores the new address, sends it through
 * the repository and keeps the returned registration data, and confirmCode later sends the user's
 * code together with that data's code hash. Both requests show a progress indicator when
 * subscribed and send failures to handleError. handleError turns server error codes into warnings
 * or messages, and an IOException into the loading state. confirmCode depends on an earlier
 * successful updateEmail for its hash.
 */
package com.bririnix.android.presenter

import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.RegData
import com.bririnix.android.data.auth.Email
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.model.ServerError
import com.bririnix.android.model.ServerError.ErrorCode.ErrCodeExpired
import com.bririnix.android.model.ServerError.ErrorCode.ErrCodeHashInvalid
import com.bririnix.android.model.ServerError.ErrorCode.ErrCodeInvalid
import com.bririnix.android.model.ServerError.ErrorCode.ErrTokenInvalid
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.view.settings.ChatSettingsView
import java.io.IOException

class EmailVerifyPresenter(model: ChatRepository, analyticsWrapper: AnalyticsWrapper) :
  BasePresenter<ChatSettingsView>(model) {
  /**
   * Holds an empty address until updateEmail replaces it.
   */
  private var email = Email("")
  private var codeHash: String? = null
  private var regData: RegData? = null

  fun getEmailAddress(): Email {
    return email
  }

  override fun handleError(it: Throwable) {
    timber.log.Timber.e(it)
    // Progress is hidden here for every failure, because the confirmCode request has no doFinally
    // of its own.
    view?.hideProgress2()

    when (it) {
      is ServerError -> {
        showServerError(it)
      }

      is IOException -> {
        view?.showLoading()
      }

      else -> {
        view?.showMessage(it.localizedMessage)
      }
    }
  }

  private fun showServerError(it: ServerError) {
    when (it.errorCode) {
      // Expired, invalid and bad-hash codes appear as warnings; every other code appears as a
      // plain message.
      ErrCodeExpired, ErrCodeInvalid, ErrCodeHashInvalid -> {
        view?.showWarning(it.errorCode.message)
      }

      ErrTokenInvalid -> {
        view?.showMessage(it.errorCode.message)
      }

      else -> {
        view?.showMessage(it.errorCode.message)
      }
    }
  }

  fun updateEmail(newEmail: String) {
    email = Email(newEmail)
    val request =
      model.updateEmail(email.email)
        .doOnSubscribe { view?.showProgress2() }
        .doFinally { view?.hideProgress2() }

    viewSubscriptions += request.subscribe({
      regData = it
      codeHash = it.codeHash
      view?.showChatSettings(it.type, it.nextType, it.timeout)
    }, this::handleError)
  }

  fun confirmCode(code: String) {
    // If updateEmail has not yet succeeded, regData is null and an empty hash is sent.
    val confirmationCodeHash = regData?.codeHash.orEmpty()
    val request = model.confirmEmail(email.email, code, confirmationCodeHash)
      .doOnSubscribe { view?.showProgress2() }
    viewSubscriptions += request.subscribe({
      view?.hideProgress2()
      view?.hideLoading()
    }, this::handleError)
  }

  override fun subscribe2() {

  }

}
