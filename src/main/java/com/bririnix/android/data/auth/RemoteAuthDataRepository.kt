/*
 * Declares the remote authentication operations that AuthDataRepository delegates to: sign-in by
 * Google token or by phone and email with a code, code sending, logout, and changes to phone or
 * email. Calls after login take a sid string as their first argument. Results are RxJava Single or
 * Completable values that the implementation supplies.
 */
package com.bririnix.android.data.auth

import com.bririnix.android.data.RegData
import com.bririnix.android.data.Sign
import com.bririnix.android.data.User

import io.reactivex.Completable
import io.reactivex.Single

interface RemoteAuthDataRepository {
    fun authGoogle(idToken: String, invite: String): Single<Sign>
    fun logOut(sid: String): Completable
    fun resendCode(phoneNumber: Phone, codeHash: String): Single<RegData>
    fun revokePhone(sid: String): Single<Boolean>
    /**
     * This default applies only when a caller goes through the interface directly, since
     * AuthDataRepository always passes invite itself.
     */
    fun sendCode(phoneNumber: Phone, email: Email, invite: String = ""): Single<RegData>
    fun signIn(phone: Phone, email: Email, code: String, codeHash: String) : Single<Sign>
    fun signUp(
        phone: Phone,
        email: Email,
        authCode: String,
        codeHash: String,
        firstName: String,
    ): Single<Sign>
    fun updateEmail(sid: String, email: Email): Single<RegData>
    fun updateEmailConfirm(sid: String, email: Email, code: String, codeHash: String): Single<User>
    fun updatePhone(sid: String, phone: Phone): Single<RegData>
    fun updatePhoneConfirm(sid: String, phone: Phone, code: String, codeHash: String): Single<User>
}
