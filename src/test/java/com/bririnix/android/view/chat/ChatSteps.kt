package com.bririnix.android.view.chat

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqAuthSendCode
import com.bririnix.android.ReqAuthSignup
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.RespAuthSignin
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.signInByPhone
import com.bririnix.android.App
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

// ---- steps shared by the chat tests ----

/**
 * Signs in as signInToMain does, on an install that already ran this version (so MainPresenter's first Ready starts no
 * version cold start, which clears the store while the test runs), and waits for MainActivity's first load.
 */
internal fun signIn(phone: String, name: String): MainActivity {
    val intent = signInByPhone(phone, name)
    (RuntimeEnvironment.getApplication() as App).appComponent.sharedPreferences().edit()
            .putInt("brief_last_version", 100070).putInt("brief_last_version_cold_start", 100700).commit()
    ShadowLog.stream = System.out
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    var outcome: Any? = null
    main.presenter.model.observeColdStart().subscribe { outcome = it }
    waitFor({ "the first load; outcome $outcome" }) { (outcome == ReadyOutcome && main.presenter.model.isDataLoaded()).takeIf { it } }
    return main
}

internal fun openChat(main: MainActivity, other: RespAuthSignin): ChatFragment = chatOf(startChat(main, other))

internal fun startChat(main: MainActivity, other: RespAuthSignin): ActivityController<ChatActivity> =
        Robolectric.buildActivity(ChatActivity::class.java,
                ChatActivity(main, Peer.generateUniqueId("user", other.user.id))).setup()

internal fun chatOf(activity: ActivityController<ChatActivity>): ChatFragment = waitFor("the chat screen") {
    activity.get().supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull { it.isResumed }
}

/** Types [text] into the chat's input and taps send. */
internal fun typeAndSend(chat: ChatFragment, text: String) {
    chat.input.setText(text)
    chat.view!!.findViewById<View>(R.id.button_chat_send).performClick()
}

/** Waits for [text] to show in the list as sent, with the server's id. */
internal fun sentEvent(chat: ChatFragment, text: String): Event = waitFor("\"$text\" shown as sent") {
    shown(chat).firstOrNull { it.text == text && it.id > 0 && it.state == Event.EventState.SENT }
}

/** Taps the shown event, which opens its action sheet. */
internal fun openSheet(chat: ChatFragment, event: Event): ChatMessageBottomSheet {
    val position = shown(chat).indexOfFirst { it.uniqueId == event.uniqueId }
    chat.recyclerView.scrollToPosition(position)
    val holder = waitFor("the event's row") { chat.recyclerView.findViewHolderForAdapterPosition(position) }
    holder.itemView.findViewById<View>(R.id.layout_message).performClick()
    return waitFor("the message sheet") {
        chat.requireActivity().supportFragmentManager.fragments.filterIsInstance<ChatMessageBottomSheet>().firstOrNull { it.isResumed }
    }
}

internal fun ann(chat: ChatFragment): Long = chat.presenter.userId

internal fun shown(chat: ChatFragment): List<Event> = chat.renderer.chatAdapter.events.toList()

/** Signs a user up on the stand-in by raw packets, by phone or e-mail, and gives its session and user. */
internal fun register(phone: String, name: String): RespAuthSignin {
    val code = ReqAuthSendCode.newBuilder().apply { if (phone.contains("@")) setSignature(phone) else setPurpose(phone) }
    val sent = post(RequestUnion.newBuilder().setAuthSendCode(code).build())
    return post(RequestUnion.newBuilder().setAuthSignup(ReqAuthSignup.newBuilder()
            .setPassword(LocalServer.server.lastCode(phone)).setNickname(sent.response.sentCode.hash).setEmail(name)).build())
            .response.authSignin
}

/** The other user sends a text to [toUserId] by chats/send. */
internal fun send(from: RespAuthSignin, toUserId: Long, text: String) {
    post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder()
            .setPeer(Peer(Peer.generateUniqueId("user", toUserId)).toProto()).setText(text)
            .setRandomId(System.nanoTime())).build(), from.token)
}

internal fun post(union: RequestUnion, sid: String = ""): ResponsePacket {
    val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write(wrapRequest(union, sid).toByteArray()) }
    assertEquals(200, http.responseCode)
    return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
}

/** The stand-in's events (its state is not public): each as its fields by name. */
internal fun serverEvents(): List<Map<String, Any?>> {
    val state = field(LocalServer.server, "state")
    val events = synchronized(state) { (field(state, "events") as Map<*, *>).values.toList() }
    return events.map { ev -> ev!!.javaClass.declaredFields.associate { it.isAccessible = true; it.name to it.get(ev) } }
}

internal fun field(of: Any, name: String): Any = of.javaClass.getDeclaredField(name).let { it.isAccessible = true; it.get(of) }

/** The stand-in's state of [user]'s side of a chat (read mark, draft). */
internal fun serverView(user: Long, chat: String): Any? {
    val state = field(LocalServer.server, "state")
    return synchronized(state) { (field(state, "views") as Map<*, *>)["$user/$chat"] }
}

/** The stand-in's account of [user] (its blocked users and contacts). */
internal fun serverAccount(user: Long): Any {
    val state = field(LocalServer.server, "state")
    return synchronized(state) { (field(state, "accounts") as Map<*, *>)[user]!! }
}

internal fun userChat(a: Long, b: Long) = "u" + minOf(a, b) + ":" + maxOf(a, b)
