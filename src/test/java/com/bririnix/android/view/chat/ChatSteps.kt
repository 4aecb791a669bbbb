package com.bririnix.android.view.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bririnix.android.R
import com.bririnix.android.ReqAccountUpdateUsername
import com.bririnix.android.ReqChatsSend
import com.bririnix.android.RequestUnion
import com.bririnix.android.RespAuthSignin
import com.bririnix.android.data.Event
import com.bririnix.android.data.Peer
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.field
import com.bririnix.android.post
import com.bririnix.android.signInByPhone
import com.bririnix.android.signUpOnServer
import com.bririnix.android.stub
import com.bririnix.android.startMainOnThisVersion
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

// ---- steps shared by the chat tests ----

/** Signs in and starts MainActivity by startMainOnThisVersion (no version cold start clears the store while the test runs). */
internal fun signIn(phone: String, name: String): MainActivity = startMainOnThisVersion(signInByPhone(phone, name)).get()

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

/** The shown text of [event]'s row, scrolled to. */
internal fun textOf(chat: ChatFragment, event: Event): TextView {
    val position = shown(chat).indexOfFirst { it.uniqueId == event.uniqueId }
    chat.recyclerView.scrollToPosition(position)
    return waitFor("the event's text") {
        chat.recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(R.id.text_chat_message_text)?.takeIf { it.isShown }
    }
}

/**
 * The next started activity that [which] picks, the others skipped: Robolectric keeps one queue for all activities, and
 * every resumed screen handles the app's navigation events.
 */
internal fun started(from: Activity, what: String, which: (Intent) -> Boolean): Intent =
        waitFor(what) { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull(which) }

/** Starts ChatActivity with a username or invite [link] and gives the chat its loading screen opens (then left). */
internal fun chatOfLink(link: Intent): Intent {
    val loading = Robolectric.buildActivity(ChatActivity::class.java, link).setup()
    return started(loading.get(), "the link's chat to open") { it.hasExtra("CHAT_ID") }.also { loading.pause() }
}

/** The user takes [username] by account/updateUsername. */
internal fun setUsername(user: RespAuthSignin, username: String) {
    post(RequestUnion.newBuilder().setAccountUpdateUsername(ReqAccountUpdateUsername.newBuilder().setUsername(username).build()).build(), user.token)
}

internal fun ann(chat: ChatFragment): Long = chat.presenter.userId

internal fun shown(chat: ChatFragment): List<Event> = chat.renderer.chatAdapter.events.toList()

/** Signs a user up on the stand-in by raw packets, by phone or e-mail, and gives its session and user. */
internal fun register(phone: String, name: String): RespAuthSignin = signUpOnServer(phone, name)

/** The other user sends a text to [toUserId] by chats/send. */
internal fun send(from: RespAuthSignin, toUserId: Long, text: String) {
    post(RequestUnion.newBuilder().setChatsSend(ReqChatsSend.newBuilder()
            .setPeer(Peer(Peer.generateUniqueId("user", toUserId)).toProto()).setText(text)
            .setRandomId(System.nanoTime())).build(), from.token)
}

/** The stand-in's events (its state is not public): each as its fields by name. */
internal fun serverEvents(): List<Map<String, Any?>> {
    val events = stub { state -> (state.field("events") as Map<*, *>).values.toList() }
    return events.map { ev -> ev!!.javaClass.declaredFields.associate { it.isAccessible = true; it.name to it.get(ev) } }
}

/** A field of [of], read by the shared field reader. */
internal fun field(of: Any, name: String): Any = of.field(name)!!

/** The stand-in's state of [user]'s side of a chat (read mark, draft). */
internal fun serverView(user: Long, chat: String): Any? = stub { state -> (state.field("views") as Map<*, *>)["$user/$chat"] }

/** The stand-in's account of [user] (its blocked users and contacts). */
internal fun serverAccount(user: Long): Any = stub { state -> (state.field("accounts") as Map<*, *>)[user]!! }

internal fun userChat(a: Long, b: Long) = "u" + minOf(a, b) + ":" + maxOf(a, b)
