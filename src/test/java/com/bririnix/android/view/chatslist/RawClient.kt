package com.bririnix.android.view.chatslist

import com.bririnix.android.InEventFile
import com.bririnix.android.InEventFileUnion
import com.bririnix.android.InFile
import com.bririnix.android.Peer
import com.bririnix.android.PeerType
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.ReqChatsSendFile
import com.bririnix.android.ReqFilesSavePart
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.field
import com.bririnix.android.signUpOnServer
import com.bririnix.android.stub
import com.google.protobuf.ByteString

/** A user on the stand-in driven by raw packets (no app): the other side of the main screen's chats. */
class RawClient(val sid: String, val id: Long) {

    fun send(toUser: Long, text: String) = post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder()
            .setPeer(Peer.newBuilder().setPeerId(toUser).setType(PeerType.PeerUser).build())
            .setText(text).setRandomId(System.nanoTime())).build(), sid)

    fun createGroup(title: String, vararg members: Long) = post(RequestUnion.newBuilder().setGroupsCreate(
            ReqGroupsCreate.newBuilder().addAllMemberIds(members.toList()).setGroupName(title)).build(), sid)

    /** Uploads [bytes] as file [fileId] and sends it to [toUser] as a document, as the app's upload and chats/sendFile do. */
    fun sendFile(toUser: Long, fileId: Long, name: String, bytes: ByteArray) {
        post(RequestUnion.newBuilder().setFilesSavePart(ReqFilesSavePart.newBuilder().setFileId(fileId)
                .setOffset(0).setData(ByteString.copyFrom(bytes)).build()).build(), sid)
        val file = InFile.newBuilder().setSize(fileId).setName(name).setType(1).build()
        post(RequestUnion.newBuilder().setChatsSendFile(ReqChatsSendFile.newBuilder()
                .setPeer(Peer.newBuilder().setPeerId(toUser).setType(PeerType.PeerUser).build())
                .setRandomId(System.nanoTime())
                .setFile(InEventFileUnion.newBuilder().setFile(InEventFile.newBuilder().setContactFile(file)).build())
                .build()).build(), sid)
    }

    companion object {
        /** Signs up [phoneOrEmail] (a phone of the test's range, or an e-mail for extra users) by raw auth packets. */
        fun signUp(phoneOrEmail: String, name: String): RawClient =
                signUpOnServer(phoneOrEmail, name).let { RawClient(it.token, it.user.id) }

        fun post(union: RequestUnion, sid: String = ""): ResponsePacket = com.bririnix.android.post(union, sid)
    }
}

/** The stand-in's per-user view of the chat between [me] and [other] (ServerState.View: read, cleared, archived, listed, notify). */
fun stubView(me: Long, other: Long, field: String): Any? = stub { state ->
    (state.field("views") as Map<*, *>)["$me/u${minOf(me, other)}:${maxOf(me, other)}"]?.field(field)
}
