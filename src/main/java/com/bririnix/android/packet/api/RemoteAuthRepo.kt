package com.bririnix.android.packet.api

import com.bririnix.android.ReqAuthGoogle
import com.bririnix.android.ReqAuthLogout
import com.bririnix.android.ReqAuthResendCode
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignin
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.ReqEmailUpdate
import com.bririnix.android.ReqEmailUpdateConfirm
import com.bririnix.android.ReqPhoneRevoke
import com.bririnix.android.ReqPhoneUpdate
import com.bririnix.android.ReqPhoneUpdateConfirm
import com.bririnix.android.RequestPacket
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.RegData
import com.bririnix.android.data.Sign
import com.bririnix.android.data.User
import com.bririnix.android.data.auth.RemoteAuthDataRepository
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.packet.wrapRequest
import g.b.y

/**
 * Each method builds a RequestUnion with exactly one request case set, sends it through authApi,
 * and maps the matching response field to a domain type with protoMapper.
 */
class RemoteAuthRepo(
    private val authApi: AuthService,
    private val protoMapper: ProtoMapper
) : RemoteAuthDataRepository {

    override fun resendCode(phoneNumber: String, codeHash: String): y<RegData> {
        // This uses the same sendCode endpoint as sendCode below. Only the union case differs
        // (authResendCode instead of authSendCode).
        return authApi.sendCode(RequestUnion.newBuilder().apply {
            authResendCode = ReqAuthResendCode.newBuilder().apply {
                channel = codeHash
                phone = phoneNumber
            }.build()
        }.build().wrapRequest())
            .e {
                // Phone sign-in, resend, phone update and email update all read their result from
                // the sentCode field and map it to RegData.
                protoMapper.map<RegData>(it.data.sentCode)
            }
    }

    /**
     * Requests made on behalf of a signed-in user pass sid to wrapRequest. Sign-in, sign-up, code
     * sending and Google auth call wrapRequest() with no argument.
     */
    override fun revokePhone(sid: String): y<Boolean> {
        return authApi.revokePhone(
            RequestUnion.newBuilder().apply {
                // The revoke request carries no fields of its own, so the session in sid is the
                // only thing that identifies the account.
                phoneRevoke = ReqPhoneRevoke.getDefaultInstance()
            }.build().wrapRequest(sid)
        )
            .e {
                // The outcome comes back as a bare boolean in respBool rather than as a user or
                // code payload.
                protoMapper.map<Boolean>(it.data.respBool)
            }
    }

    override fun updatePhone(sid: String, phone: String): y<RegData> {
        return authApi.updatePhone(
            RequestUnion.newBuilder().apply {
                phoneUpdate = ReqPhoneUpdate.newBuilder().apply {
                    phoneNumber = phone
                }.build()
            }.build().wrapRequest(sid)
        )
            .e {
                protoMapper.map<RegData>(it.data.sentCode)
            }
    }

    override fun updatePhoneConfirm(sid: String, phone: String, code: String, codeHash: String): y<User> {
        return authApi.confirmPhone(
            RequestUnion.newBuilder().apply {
                phoneUpdateConfirm = ReqPhoneUpdateConfirm.newBuilder().apply {
                    token = phone
                    this.phone = code
                    this.code = codeHash
                }.build()
            }.build().wrapRequest(sid)
        )
            .e {
                // Both confirm calls unwrap respUser.user, so the caller gets the updated User
                // rather than the wrapper.
                protoMapper.map<User>(it.data.respUser.user)
            }
    }

    override fun updateEmail(sid: String, email: String): y<RegData> {
        return authApi.updateEmail(
            RequestUnion.newBuilder().apply {
                emailUpdate = ReqEmailUpdate.newBuilder().apply {
                    this.email = email
                }.build()
            }.build().wrapRequest(sid)
        )
            .e {
                protoMapper.map<RegData>(it.data.sentCode)
            }
    }


    override fun updateEmailConfirm(sid: String, email: String, code: String, codeHash: String): y<User> {
        return authApi.confirmEmail(
            RequestUnion.newBuilder().apply {
                emailUpdateConfirm = ReqEmailUpdateConfirm.newBuilder().apply {
                    this.token = email
                    this.email = code
                    this.code = codeHash
                }.build()
            }.build().wrapRequest(sid)
        )
            .e {
                protoMapper.map<User>(it.data.respUser.user)
            }
    }

    override fun logOut(sid: String): g.b.b {
        // Logout builds the RequestPacket directly instead of calling wrapRequest, and no response
        // payload is mapped.
        return authApi.logout(RequestPacket.newBuilder().apply {
            union = RequestUnion.newBuilder().apply {
                authLogout = ReqAuthLogout.newBuilder().build()
            }.build()
            // The session key is set on the packet itself, next to the union.
            sessionKey = sid
        }.build())
    }

    override fun authGoogle(idToken: String, invite: String): y<Sign> {
        return authApi.authGoogle(RequestUnion.newBuilder().apply {
            authGoogle = ReqAuthGoogle.newBuilder().apply {
                this.email = idToken
                this.idToken = invite
            }.build()
        }.build().wrapRequest())
            .e {
                // Google auth, sign-in and sign-up all read the authSignin response field, so all
                // three yield the same Sign shape.
                protoMapper.map<Sign>(it.data.authSignin)
            }
    }

    override fun sendCode(phoneNumber: String, email: String, invite: String): y<RegData> {
        return authApi.sendCode(RequestUnion.newBuilder().apply {
            authSendCode = ReqAuthSendCode.newBuilder().apply {
                this.phone = "default"
                this.countryCode = "API_KEY_PLACEHOLDER"
                this.purpose = phoneNumber
                this.signature = email
                this.locale = invite
            }.build()
        }.build().wrapRequest()).e {
            protoMapper.map<RegData>(it.data.sentCode)
        }
    }


    override fun signIn(phone: String, email: String, code: String, codeHash: String): y<Sign> {
        return authApi.signIn(RequestUnion.newBuilder().apply {
            authSignin = ReqAuthSignin.newBuilder().apply {
                this.password = codeHash
                this.account = code
                this.deviceId = phone
                this.deviceToken = email
            }.build()
        }.build().wrapRequest()).e {
            protoMapper.map<Sign>(it.data.authSignin)
        }
    }

    override fun signUp(phone: String, email: String, authCode: String, codeHash: String, firstName: String): y<Sign> {
        return authApi.signUp(RequestUnion.newBuilder().apply {
            authSignup = ReqAuthSignup.newBuilder().apply {
                this.account = phone
                this.code = email
                this.nickname = codeHash
                this.password = authCode
                this.email = firstName
            }.build()
        }.build().wrapRequest()).e {
            protoMapper.map<Sign>(it.data.authSignin)
        }
    }

}
