/*
 * Forwards every authentication and account-contact call unchanged to the injected remote source
 * and returns its Rx type as-is, with no scheduling, caching or error handling of its own. Contact
 * values travel as the Phone and Email wrappers rather than bare strings. signIn, signUp and the
 * two confirm calls each take a code together with a codeHash, while sendCode, resendCode and the
 * update calls return RegData.
 */
package com.bririnix.android.data.auth

import com.bririnix.android.data.RegData
import com.bririnix.android.data.Sign
import com.bririnix.android.data.User

import io.reactivex.Completable
import io.reactivex.Single

class AuthDataRepository(private val remoteAuthDataRepository: RemoteAuthDataRepository) {
    fun authGoogle(idToken: String, invite: String): Single<Sign> = remoteAuthDataRepository.authGoogle(idToken, invite)
    fun logOut(sid: String): Completable = remoteAuthDataRepository.logOut(sid)
    /**
     * Takes a codeHash but no Email, unlike sendCode.
     */
    fun resendCode(phoneNumber: Phone, codeHash: String): Single<RegData> = remoteAuthDataRepository.resendCode(phoneNumber, codeHash)
    fun revokePhone(sid: String): Single<Boolean> = remoteAuthDataRepository.revokePhone(sid)
    /**
     * This class's default takes effect here, so the remote call always gets invite explicitly and
     * the interface's own default is never used on this path.
     */
    fun sendCode(phoneNumber: Phone, email: Email, invite: String = ""): Single<RegData> = remoteAuthDataRepository.sendCode(phoneNumber, email, invite)
    fun signIn(phone: Phone, email: Email, code: String, codeHash: String): Single<Sign> = remoteAuthDataRepository.signIn(phone, email, code, codeHash)
    fun signUp(phone: Phone, email: Email, authCode: String, codeHash: String, firstName: String): Single<Sign> = remoteAuthDataRepository.signUp(phone, email, authCode, codeHash, firstName)
    fun updateEmail(sid: String, email: Email): Single<RegData> = remoteAuthDataRepository.updateEmail(sid, email)
    fun updateEmailConfirm(sid: String, email: Email, code: String, codeHash: String): Single<User> = remoteAuthDataRepository.updateEmailConfirm(sid, email, code, codeHash)
    fun updatePhone(sid: String, phone: Phone): Single<RegData> = remoteAuthDataRepository.updatePhone(sid, phone)
    /**
     * The phone counterpart of updateEmailConfirm, with the same sid, value, code and codeHash
     * order.
     */
    fun updatePhoneConfirm(sid: String, phone: Phone, code: String, codeHash: String): Single<User> = remoteAuthDataRepository.updatePhoneConfirm(sid, phone, code, codeHash)
}
