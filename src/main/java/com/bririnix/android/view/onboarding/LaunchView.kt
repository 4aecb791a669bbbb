/*
 * Declares the calls RegistrationPresenter can make on the onboarding screen: moving between
 * screens, showing loading, errors and messages, sharing an invite and leaving for the main
 * screen.
 */
package com.bririnix.android.view.onboarding

import com.bririnix.android.view.base.MessageView

interface LaunchView : MessageView {
    fun showSignInScreen()
    fun showPersonalInfoScreen()
    fun showInviteTeamMembersScreen()
    fun showVerifyCodeScreen(phoneNumber: String, type: Int, expiry: Int?, count: Int)
    fun showErrorMessage(message: String)
    /**
     * isKnownUser defaults to true; onCreate relies on this default when it calls the method with
     * no argument.
     */
    fun openMainActivity(isKnownUser: Boolean = true)
    fun showSignUpScreen()
    fun showFragmentMessage(message: String)
    fun showCreateAccountDialog()
    fun shareInviteLink(invite: String)
    fun onFragmentAltAction()
    fun showOnboardingTeamCreationScreen()
    fun showLoading()
    fun hideLoading()
    /**
     * Shown by the onboarding fragment on screen, if any.
     */
    fun showError(message: String?)
}
