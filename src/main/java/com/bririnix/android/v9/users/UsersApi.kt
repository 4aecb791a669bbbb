/*
 * Retrofit declaration that POSTs a request packet to users/info and yields the response packet as
 * a Single.
 */
package com.bririnix.android.v9.users

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface UsersApi {

    @POST("users/info")
    fun usersInfo(@Body request: RequestPacket): Single<ResponsePacket>
}
