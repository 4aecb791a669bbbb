package com.bririnix.android.data.auth

import com.bririnix.android.data.RegData
import com.bririnix.android.data.Sign
import com.bririnix.android.data.User

import g.b.b
import g.b.y

/**
 * Every call except the signup/login ones takes sid as the session identifier.
 */
interface RemoteAuthDataRepository {
    fun authGoogle(idToken: String, invite: String): y<Sign>
    fun logOut(sid: String): b
    fun resendCode(phoneNumber: Phone, codeHash: String): y<RegData>
    fun revokePhone(sid: String): y<Boolean>
    /**
     * Implementations must not redeclare this default, because Kotlin forbids default values on
     * overriding functions.
     */
    fun sendCode(phoneNumber: Phone, email: Email, invite: String = ""): y<RegData>
    fun signIn(phone: Phone, email: Email, code: String, codeHash: String) : y<Sign>
    fun signUp(
        phone: Phone,
        email: Email,
        authCode: String,
        codeHash: String,
        firstName: String,
    ): y<Sign>
    fun updateEmail(sid: String, email: Email): y<RegData>
    /**
     * Each update* call returns RegData; its *Confirm counterpart takes code plus codeHash and
     * returns User.
     */
    fun updateEmailConfirm(sid: String, email: Email, code: String, codeHash: String): y<User>
    fun updatePhone(sid: String, phone: Phone): y<RegData>
    fun updatePhoneConfirm(sid: String, phone: Phone, code: String, codeHash: String): y<User>
}
