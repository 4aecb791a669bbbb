/*
 * Fetches one user's info remotely: the user id goes into a users-info request, which is wrapped
 * with the session id into a packet for UsersApi, and the users-info part of the reply is mapped
 * to UserInfo.
 */
package com.bririnix.android.v9.users

import com.bririnix.android.ReqUsersInfo
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.UserInfo
import com.bririnix.android.data.users.RemoteUsersDataRepository
import com.bririnix.android.model.mapper.ProtoMapper
import com.bririnix.android.packet.wrapRequest
import io.reactivex.Single

class RemoteUsersRepositoryImpl(
    private val usersApi: UsersApi,
    private val protoMapper: ProtoMapper
) : RemoteUsersDataRepository {
    override fun usersInfo(
        sid: String,
        userId: Long
    ): Single<UserInfo> {
        val reqUsersInfo = ReqUsersInfo.newBuilder().apply {
            setUserId(userId)
        }

        val requestUnionBuilder = RequestUnion.newBuilder()
        requestUnionBuilder.setUsersInfo(reqUsersInfo)
        val requestUnion = requestUnionBuilder.build()

        return usersApi
            .usersInfo(wrapRequest(requestUnion, sid))
            .map { response ->
                protoMapper.map(response.response.usersInfo) as UserInfo
            }
    }

}
