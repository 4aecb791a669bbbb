/*
 * Implements the remote auth repository by turning each call into a protobuf RequestUnion with
 * exactly one case set, packing it into a request packet, sending it through AuthService and
 * mapping one field of the reply through ProtoMapper into a domain type. Most methods use
 * wrapRequest for the packet, and logOut builds its RequestPacket by hand. Phone and email changes
 * are split into an update call that yields RegData from sentCode and a confirm call that yields a
 * User. The three sign-in style calls all map authSignin into Sign.
 */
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
import com.bririnix.android.data.auth.Email
import com.bririnix.android.data.auth.Phone
import com.bririnix.android.data.auth.RemoteAuthDataRepository
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.packet.wrapRequest
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The class keeps no state of its own beyond the two injected collaborators, so each method
 * builds, sends and maps independently and calls need no fixed order.
 */
class RemoteAuthRepo(
    private val authApi: AuthService,
    private val protoMapper: ProtoMapper
) : RemoteAuthDataRepository {

    /**
     * Reuses authApi.sendCode rather than a separate endpoint, distinguished only by setting the
     * AuthResendCode case instead of AuthSendCode, and reads the reply from sentCode just as
     * sendCode does.
     */
    override fun resendCode(phoneNumber: Phone, codeHash: String): Single<RegData> {
        return authApi.sendCode(wrapRequest(RequestUnion.newBuilder().apply {
            setAuthResendCode(ReqAuthResendCode.newBuilder().apply {
                setChannel(codeHash)
                setPhone(phoneNumber.phone)
            })
        }.build()))
            .map {
                protoMapper.map<RegData>(it.response.sentCode)
            }
    }

    /**
     * Requests made on behalf of a signed-in user pass sid to wrapRequest. Sign-in, sign-up, code
     * sending and Google auth call wrapRequest without one.
     */
    override fun revokePhone(sid: String): Single<Boolean> {
        return authApi.revokePhone(
            wrapRequest(RequestUnion.newBuilder().apply {
                // The revoke message carries no fields of its own, so the request holds only the
                // PhoneRevoke union case plus the sid handed to wrapRequest.
                setPhoneRevoke(ReqPhoneRevoke.getDefaultInstance())
            }.build(), sid)
        )
            .map {
                // The outcome comes back as a bare boolean in bool rather than as a user or
                // code payload.
                protoMapper.map<Boolean>(it.response.bool)
            }
    }

    /**
     * First step of a phone change, sent with the session sid; the reply is mapped from sentCode
     * into RegData, the same type the sign-up code flow returns, while updatePhoneConfirm is the
     * matching call that takes a code and codeHash.
     */
    override fun updatePhone(sid: String, phone: Phone): Single<RegData> {
        return authApi.updatePhone(
            wrapRequest(RequestUnion.newBuilder().apply {
                setPhoneUpdate(ReqPhoneUpdate.newBuilder().apply {
                    setPhoneNumber(phone.phone)
                })
            }.build(), sid)
        )
            .map {
                protoMapper.map<RegData>(it.response.sentCode)
            }
    }

    override fun updatePhoneConfirm(sid: String, phone: Phone, code: String, codeHash: String): Single<User> {
        return authApi.confirmPhone(
            wrapRequest(RequestUnion.newBuilder().apply {
                setPhoneUpdateConfirm(ReqPhoneUpdateConfirm.newBuilder().apply {
                    setToken(phone.phone)
                    setPhone(code)
                    setCode(codeHash)
                })
            }.build(), sid)
        )
            .map {
                // Both confirm calls unwrap user.user, so the caller gets the updated User
                // rather than the wrapper.
                protoMapper.map<User>(it.response.user.user)
            }
    }

    /**
     * Mirrors updatePhone for email: same sid handling, same sentCode field mapped into RegData,
     * with updateEmailConfirm as the paired second call.
     */
    override fun updateEmail(sid: String, email: Email): Single<RegData> {
        return authApi.updateEmail(
            wrapRequest(RequestUnion.newBuilder().apply {
                setEmailUpdate(ReqEmailUpdate.newBuilder().apply {
                    setEmail(email.email)
                })
            }.build(), sid)
        )
            .map {
                protoMapper.map<RegData>(it.response.sentCode)
            }
    }


    override fun updateEmailConfirm(sid: String, email: Email, code: String, codeHash: String): Single<User> {
        return authApi.confirmEmail(
            wrapRequest(RequestUnion.newBuilder().apply {
                setEmailUpdateConfirm(ReqEmailUpdateConfirm.newBuilder().apply {
                    setToken(email.email)
                    setEmail(code)
                    setCode(codeHash)
                })
            }.build(), sid)
        )
            .map {
                protoMapper.map<User>(it.response.user.user)
            }
    }

    /**
     * Builds the RequestPacket directly and attaches sid through setSessionKey instead of going
     * through wrapRequest; the result is a Completable, so no response field is read or mapped and
     * success or failure is whatever authApi.logout signals.
     */
    override fun logOut(sid: String): Completable {
        return authApi.logout(RequestPacket.builder().apply {
            setUnion(RequestUnion.newBuilder().apply {
                // The generated protobuf setter accepts the builder itself, so no explicit build()
                // is needed for this empty logout message.
                setAuthLogout(ReqAuthLogout.newBuilder())
            }.build())
            setSessionKey(sid)
        }.build())
    }

    /**
     * Sent without a sid, since no session exists yet; the reply is read from authSignin, the same
     * field signIn and signUp map, so all three paths hand callers an identical Sign.
     */
    override fun authGoogle(idToken: String, invite: String): Single<Sign> {
        return authApi.authGoogle(wrapRequest(RequestUnion.newBuilder().apply {
            setAuthGoogle(ReqAuthGoogle.newBuilder().apply {
                setEmail(idToken)
                setIdToken(invite)
            }.build())
        }.build()))
            .map {
                protoMapper.map<Sign>(it.response.authSignin)
            }
    }

    /**
     * Starts the code flow for an account with no session, so wrapRequest gets no sid; the RegData
     * mapped from sentCode is the same type resendCode returns.
     */
    override fun sendCode(phoneNumber: Phone, email: Email, invite: String): Single<RegData> {
        return authApi.sendCode(wrapRequest(RequestUnion.newBuilder().apply {
            setAuthSendCode(ReqAuthSendCode.newBuilder().apply {
                setPhone("default")
                setCountryCode("API_KEY_PLACEHOLDER")
                setPurpose(phoneNumber.phone)
                setSignature(email.email)
                setLocale(invite)
            })
        }.build())).map {
            protoMapper.map<RegData>(it.response.sentCode)
        }
    }


    /**
     * Sent without a sid; the Sign mapped from authSignin is what callers need to obtain a session
     * for the sid-taking methods.
     */
    override fun signIn(phone: Phone, email: Email, code: String, codeHash: String): Single<Sign> {
        return authApi.signIn(wrapRequest(RequestUnion.newBuilder().apply {
            setAuthSignin(ReqAuthSignin.newBuilder().apply {
                setPassword(codeHash)
                setAccount(code)
                setDeviceId(phone.phone)
                setDeviceToken(email.email)
            })
        }.build())).map {
            protoMapper.map<Sign>(it.response.authSignin)
        }
    }

    /**
     * Like signIn, sent without a sid and mapped from the authSignin field into Sign.
     */
    override fun signUp(phone: Phone, email: Email, authCode: String, codeHash: String, firstName: String): Single<Sign> {
        return authApi.signUp(wrapRequest(RequestUnion.newBuilder().apply {
            setAuthSignup(ReqAuthSignup.newBuilder().apply {
                setAccount(phone.phone)
                setCode(email.email)
                setNickname(codeHash)
                setPassword(authCode)
                setEmail(firstName)
            })
        }.build())).map {
            protoMapper.map<Sign>(it.response.authSignin)
        }
    }

}
