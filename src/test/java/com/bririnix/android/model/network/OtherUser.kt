package com.bririnix.android.model.network

import com.bririnix.android.LocalServer
import com.bririnix.android.ReqChatsHistory
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.ReqUsersInfo
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.Peer
import com.bririnix.android.post
import com.bririnix.android.signInByPhone
import com.bririnix.android.signUpOnServer
import com.bririnix.android.startMainOnThisVersion
import com.bririnix.android.view.main.MainActivity
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.packet.wrapRequest
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/** Another user of the server stand-in, signed up and driven by raw packets (no app), as a second device would be. */
class OtherUser(phone: String, name: String) {
    val sid: String
    val id: Long

    init {
        val auth = signUpOnServer(phone, name)
        sid = auth.token
        id = auth.user.id
    }

    /** chats/send: a text message to the user with this id. */
    fun send(toUserId: Long, text: String) {
        post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder().setPeer(Peer(toUserId, "user").toProto())
                .setText(text).setRandomId(Random.nextLong(1, Long.MAX_VALUE))).build(), sid)
    }

    /**
     * Signs the user with this phone up and sends it a first message, before the app signs that user in, so that the
     * user's chat with it exists when the app loads.
     */
    fun greet(phone: String, name: String): Long = OtherUser(phone, name).id.also { send(it, "Hi") }

    /**
     * As greet, but the user with this phone sends the first message, to this user: a chat with nothing unread, so that
     * the test's own chat starts empty.
     */
    fun greetedBy(phone: String, name: String): Long = OtherUser(phone, name).also { it.send(id, "Hi") }.id

    /** chats/history: the texts of this user's chat with the user with this id, newest first, as the stand-in keeps them. */
    fun history(withUserId: Long): List<String> =
            post(RequestUnion.newBuilder().setChatsHistory(ReqChatsHistory.newBuilder()
                    .setPeer(Peer(withUserId, "user").toProto()).setLimit(50).build()).build(), sid)
                    .response.eventsList.eventsList.map { it.label }
}

/** users/info on the stand-in with a session: the user's first name there (the message's field 4). */
fun firstNameOnServer(sid: String, userId: Long): String =
        post(RequestUnion.newBuilder().setUsersInfo(ReqUsersInfo.newBuilder().setUserId(userId)).build(), sid)
                .response.usersInfo.user.username

/** Whether the stand-in still takes this session (users/info of the user answers 200). */
fun sessionOpen(sid: String, userId: Long): Boolean =
        open(RequestUnion.newBuilder().setUsersInfo(ReqUsersInfo.newBuilder().setUserId(userId)).build(), sid).responseCode == 200

private fun open(union: RequestUnion, sid: String): HttpURLConnection {
    val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write(wrapRequest(union, sid).toByteArray()) }
    return http
}

/** Signs in and starts MainActivity by startMainOnThisVersion, with the process lifecycle started. */
fun signInToMainController(phone: String, name: String): ActivityController<MainActivity> {
    startProcessLifecycle()
    return startMainOnThisVersion(signInByPhone(phone, name))
}

/**
 * Android creates the manifest's providers as the process starts; Robolectric creates one only when its authority is
 * first used. This does the host's part for ProcessLifecycleOwner's initializer, so that the app's process lifecycle
 * observers (the update socket, the update check on start, pending messages) hear the app come and go.
 */
fun startProcessLifecycle() {
    Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java, "com.bririnix.android.lifecycle-process")
}

