package com.bririnix.android.view.chatslist

import com.bririnix.android.LocalServer
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.packet.wrapRequest
import org.junit.Assert.assertEquals
import java.net.HttpURLConnection
import java.net.URL

/** A user on the stand-in driven by raw packets (no app): the other side of the main screen's chats. */
class RawClient(val sid: String, val id: Long) {

    fun send(toUser: Long, text: String) = post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder()
            .setPeer(Peer.newBuilder().setPeerId(toUser).setType(PeerType.PeerUser).build())
            .setText(text).setRandomId(System.nanoTime())).build(), sid)

    fun createGroup(title: String, vararg members: Long) = post(RequestUnion.newBuilder().setGroupsCreate(
            ReqGroupsCreate.newBuilder().addAllMemberIds(members.toList()).setGroupName(title)).build(), sid)

    companion object {
        /** Signs up [phoneOrEmail] (a phone of the test's range, or an e-mail for extra users) by raw auth packets. */
        fun signUp(phoneOrEmail: String, name: String): RawClient {
            val sendCode = ReqAuthSendCode.newBuilder()
            if ('@' in phoneOrEmail) sendCode.setSignature(phoneOrEmail) else sendCode.setPurpose(phoneOrEmail)
            val sent = post(RequestUnion.newBuilder().setAuthSendCode(sendCode).build())
            val auth = post(RequestUnion.newBuilder().setAuthSignup(ReqAuthSignup.newBuilder()
                    .setPassword(LocalServer.server.lastCode(phoneOrEmail)).setNickname(sent.response.sentCode.hash)
                    .setEmail(name)).build()).response.authSignin
            return RawClient(auth.token, auth.user.id)
        }

        fun post(union: RequestUnion, sid: String = ""): ResponsePacket {
            val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
            http.requestMethod = "POST"
            http.doOutput = true
            http.outputStream.use { it.write(wrapRequest(union, sid).toByteArray()) }
            assertEquals(200, http.responseCode)
            return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
        }
    }
}

/** A private field of [this] or of its superclasses. */
fun Any.field(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        type.declaredFields.firstOrNull { it.name == name }?.let { return it.apply { isAccessible = true }.get(this) }
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

/** The stand-in's per-user view of the chat between [me] and [other] (ServerState.View: read, cleared, archived, listed, notify). */
fun stubView(me: Long, other: Long, field: String): Any? {
    val state = LocalServer.server.field("state")!!
    return synchronized(state) {
        (state.field("views") as Map<*, *>)["$me/u${minOf(me, other)}:${maxOf(me, other)}"]?.field(field)
    }
}
