package com.bririnix.android.model.api

import com.bririnix.android.RequestPacket
import com.bririnix.android.ResponsePacket
import g.b.y
import retrofit2.w.l

/**
 * Same path as ApiService.updateStatus, but this one returns the ResponsePacket instead of
 * discarding it.
 */
interface AccountStatusApi {

    @l("account/updateStatus")
    fun updateStatus(@retrofit2.w.a data: RequestPacket): y<ResponsePacket>
}
