/*
 * Walks two feedback requests of a signed-in app through its dialogs. The first is forced by five
 * days of saved syncs and a start 8 days back; negative then positive opens the feedback chat,
 * where a message is sent. The second sets the start 90 days back, and two positive taps open the
 * store listing. Each tap waits for a new showing AlertDialog, so the order of the prompts is
 * checked too.
 */
package com.bririnix.android.other.review

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chat.chatOf
import com.bririnix.android.view.chat.sentEvent
import com.bririnix.android.view.chat.started
import com.bririnix.android.view.chat.typeAndSend
import com.bririnix.android.waitFor
import com.instacart.library.truetime.TrueTime
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.concurrent.TimeUnit.DAYS

/**
 * A feedback request shows ReviewDialogs; an unhappy user is led to the feedback chat,
 * and a happy one, asked again 90 days later, to the store listing.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    @Test
    fun anUnhappyUserIsLedToTheFeedbackChatAndAHappyOneToTheStoreListing() {
        val main = signInToMain(PHONE, "Tia")
        val app = main.application as App
        val model = app.appComponent.dataStore()
        val now = waitFor("the SNTP clock") { runCatching { TrueTime.now().time }.getOrNull() }
        // Syncs 1 to 5 days back, with the start 8 days back, give five days of use within the
        // week since the start.
        for (day in 1L..5L) model.saveLastSync(Date(now - DAYS.toMillis(day)))
        model.setReviewRequestTime(now - DAYS.toMillis(8))
        app.appComponent.clipboardHelper().evaluateRequest()

        var last: AlertDialog? = null
        // last holds the dialog tapped before, so each call waits for a different AlertDialog that
        // is showing rather than clicking the previous one again, then records the new one.
        fun tap(button: Int, prompt: String) = waitFor(prompt) {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== last && it.isShowing }
        }.also { last = it }.getButton(button).performClick()

        tap(BUTTON_NEGATIVE, "the review prompt")
        tap(BUTTON_POSITIVE, "the feedback prompt")
        val feedback = started(main, "the feedback chat") { it.component?.className == ChatActivity::class.java.name }
        // The intent that starts the chat carries its chat id in the CHAT_ID extra, and the test
        // expects this fixed id.
        assertEquals("user100042", feedback.getStringExtra("CHAT_ID"))
        // The stand-in knows the feedback user, so the chat takes the feedback.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, feedback).setup()
        typeAndSend(chatOf(chat), "Too slow")
        sentEvent(chatOf(chat), "Too slow")
        chat.pause()

        model.setReviewRequestTime(now - DAYS.toMillis(90))
        app.appComponent.clipboardHelper().evaluateRequest()
        tap(BUTTON_POSITIVE, "the review prompt 90 days later")
        tap(BUTTON_POSITIVE, "the store listing prompt")
        // The market link may come as the intent's data or as its extra.url extra, and the check
        // accepts either.
        started(main, "the store listing") { (it.dataString ?: it.getStringExtra("extra.url")) == "market://details?id=com.bririnix.android" }
        waitFor("no more prompts after the store listing") { model.getPendingCount().takeIf { it == 2 } }
    }

    companion object {
        private const val PHONE = "14155550492"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
