/*
 * Converts a sign-in reply into a Sign, copying the token and new-user flag and mapping the user
 * through protoMapper with a cast to User.
 */
package com.bririnix.android.model.mapper

import com.bririnix.android.RespAuthSignin
import com.bririnix.android.data.Sign
import com.bririnix.android.data.User

class SignMapper(private val protoMapper: ProtoMapper) : Mapper<RespAuthSignin, Sign> {

    override fun convert(x: RespAuthSignin): Sign {
        return Sign(
                sid = x.token,
                user = protoMapper.map(x.user) as User,
                userCreated = x.isNewUser
        )
    }
}
