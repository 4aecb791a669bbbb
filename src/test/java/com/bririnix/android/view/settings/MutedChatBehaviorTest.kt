/*
 * Checks the muted-chats behaviour row in Settings. The stay option in its bottom sheet must turn
 * the account's muted flag on at the server and make the row show the stay text. The flag is
 * checked to be false first, so the change is observable.
 */
package com.bririnix.android.view.settings

import android.view.View
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** "stay in the chat list" for muted chats is sent by account/switchFreezeMuted and shown. */
@RunWith(RobolectricTestRunner::class)
class MutedChatBehaviorTest {

    @Test
    fun stayInTheChatListIsSentToTheServerAndShown() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        assertEquals(false, stubAccount(PHONE, "muted"))
        settings.view!!.findViewById<View>(R.id.layout_settings_muted_chats_behavior).performClick()
        val sheet = waitFor("the behaviour sheet") {
            // Only a sheet whose view exists is taken, because the button is read from that view.
            main.supportFragmentManager.fragments.filterIsInstance<SettingsMutedChatBehaviorBottomSheet>().firstOrNull { it.view != null }
        }
        sheet.stayButton.performClick()

        // The flag is polled because the request reaches the server asynchronously; no job is run
        // for it.
        waitFor("account/switchFreezeMuted on the server") { stubAccount(PHONE, "muted").takeIf { it == true } }
        // The expected row text comes from the string resource, so it matches whatever the locale
        // resolves it to.
        val stay = main.getString(R.string.settings_muted_chats_behavior_stay)
        waitFor("the settings row to show the behaviour") { settings.behaviorText.text.takeIf { it == stay } }
    }

    companion object {
        private const val PHONE = "14155550322"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
