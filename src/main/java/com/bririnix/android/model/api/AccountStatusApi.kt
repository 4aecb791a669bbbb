/*
 * Declares a Retrofit POST to the account status route that sends a RequestPacket and emits one
 * ResponsePacket as a Single.
 */
package com.bririnix.android.model.api

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountStatusApi {

    @POST("account/updateStatus")
    fun updateStatus(@Body data: RequestPacket): Single<ResponsePacket>
}
