package com.bririnix.android.v9.users

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import g.b.y
import retrofit2.w.a
import retrofit2.w.l

/**
 * Sends the wrapped request packet to the users/info endpoint.
 */
interface UsersApi {

    @l("users/info")
    fun usersInfo(@a request: RequestPacket): y<ResponsePacket>
}
