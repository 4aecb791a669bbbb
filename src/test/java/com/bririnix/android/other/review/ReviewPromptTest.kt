package com.bririnix.android.other.review

import android.content.DialogInterface.BUTTON_POSITIVE
import androidx.appcompat.app.AlertDialog
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.waitFor
import com.instacart.library.truetime.TrueTime
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.concurrent.TimeUnit.DAYS

/** Issue 19, job 12: a feedback request shows ReviewDialogs; a happy user is led to the store listing. */
@RunWith(RobolectricTestRunner::class)
class ReviewPromptTest {

    @Test
    fun theRequestShowsThePromptAndAHappyUserIsLedToTheStoreListing() {
        val app = signInToMain(PHONE, "Tia").application as App
        val model = app.appComponent.dataStore()
        val now = waitFor("the SNTP clock") { runCatching { TrueTime.now().time }.getOrNull() }
        for (day in 1L..5L) model.saveLastSync(Date(now - DAYS.toMillis(day)))
        model.setReviewRequestTime(now - DAYS.toMillis(8))
        app.appComponent.clipboardHelper().evaluateRequest()

        val root = waitFor("the review prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        root.getButton(BUTTON_POSITIVE).performClick()
        val happy = waitFor("the store listing prompt") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== root && it.isShowing }
        }
        happy.getButton(BUTTON_POSITIVE).performClick()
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
