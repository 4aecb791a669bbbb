/*
 * Declares the Retrofit endpoints for group invites. Each one posts a RequestPacket body. Create
 * and accept return the ResponsePacket, while revoke only completes or fails.
 */
package com.bririnix.android.v9.groups

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GroupsApi {
    @POST("groups/createInvite")
    fun createInvite(@Body packet: RequestPacket): Single<ResponsePacket>

    @POST("groups/revokeInvite")
    fun revokeInvite(@Body packet: RequestPacket): Completable

    @POST("groups/acceptInvite")
    fun acceptInvite(@Body packet: RequestPacket): Single<ResponsePacket>
}
