/*
 * Builds a chat with three old messages, backdated on the server, and seventeen new ones. It opens
 * the chat scrolled to the top and then jumps by date through the search panel. The date picker is
 * set to two days ago, which falls between the old messages' three days back and today. After the
 * jump, the list must bind the row of "Old 3".
 */
package com.bririnix.android.view.chat

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import android.view.View
import android.widget.DatePicker
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The search panel's calendar opens JumpToDateDialogFragment; a picked day scrolls the list to it. */
@RunWith(RobolectricTestRunner::class)
class JumpToDateTest {

    @Test
    fun aPickedDayScrollsTheListThere() {
        val bob = register("14155550414", "Bob")
        val main = signIn("14155550413", "Ann")
        val ann = main.presenter.model.getCurrentUserId()
        for (i in 1..3) send(bob, ann, "Old $i")
        // Runs between the two loops, so only the three old events are moved back and the later
        // seventeen keep the current time.
        sentDaysAgo(3)
        for (i in 1..17) send(bob, ann, "New $i")
        val chat = openChat(main, bob)
        // Waits until at least twenty events are shown, then keeps the adapter position of "Old
        // 3", the last message before the picked day.
        val old = waitFor({ "all 20 messages: " + shown(chat).map { it.text } }) { shown(chat).takeIf { it.size >= 20 }?.indexOfFirst { it.text == "Old 3" } }
        chat.recyclerView.scrollToPosition(0)
        // The jump is checked only from a state where position 0 is bound and the old row is not,
        // so finding that row bound later shows the list moved.
        waitFor("the old messages out of view") { chat.recyclerView.findViewHolderForAdapterPosition(0)?.takeIf { chat.recyclerView.findViewHolderForAdapterPosition(old) == null } }

        (chat.toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery("New", true)
        chat.searchPanel.findViewById<View>(R.id.iv_chat_search_calendar).performClick()
        val dialog = waitFor("the date picker") { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Two days back falls after the three-day-old messages and before the new ones.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -2) }
        dialog.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor("the list at the last message before that day") { chat.recyclerView.findViewHolderForAdapterPosition(old) }
    }

    /** Moves the stand-in's events so far back by [days], as if sent then. */
    private fun sentDaysAgo(days: Int) {
        // The server's state lives in a private field, read here by reflection, and the update
        // below runs while holding that object's monitor.
        val state = field(LocalServer.server, "state")
        synchronized(state) {
            (field(state, "events") as Map<*, *>).values.forEach { ev ->
                ev!!.javaClass.getDeclaredField("sentAt").apply { isAccessible = true }.setLong(ev, System.currentTimeMillis() - days * 86_400_000L)
            }
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
