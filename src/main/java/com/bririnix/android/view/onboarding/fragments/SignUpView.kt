/*
 * Contract for a sign-up screen: get, set and clear the email, read the invite link, and submit.
 */
package com.bririnix.android.view.onboarding.fragments

interface SignUpView {
    fun getEmail(): String

    fun setEmail(code: String)

    fun getInviteLink(): String

    fun submit()

    fun clearEmail()
}
