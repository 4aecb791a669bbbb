/*
 * Retrofit interface for authentication calls. Each method posts a RequestPacket body to a path
 * under auth/ and returns the ResponsePacket as an RxJava Single. The exception is logout, which
 * returns a Completable and so ignores any response body. A request is sent only when the returned
 * Single or Completable is subscribed.
 */
package com.bririnix.android.packet.api

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("auth/sign_up")
    fun signUp(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/sign_in")
    fun signIn(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/code")
    fun sendCode(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/logout")
    fun logout(@Body requestPacket: RequestPacket): Completable

    /**
     * The phone and email update and confirm methods post to the same path. They differ only in
     * name.
     */
    @POST("auth/phoneUpdate")
    fun updatePhone(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/phoneUpdate")
    fun confirmPhone(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/phoneUpdate")
    fun updateEmail(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/phoneUpdate")
    fun confirmEmail(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    /**
     * Revoking a phone uses its own path, unlike the update and confirm methods above.
     */
    @POST("auth/phoneRevoke")
    fun revokePhone(@Body requestPacket: RequestPacket): Single<ResponsePacket>

    @POST("auth/google")
    fun authGoogle(@Body requestPacket: RequestPacket): Single<ResponsePacket>
}
