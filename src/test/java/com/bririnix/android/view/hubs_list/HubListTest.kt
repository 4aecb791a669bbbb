/*
 * Exercises the hubs tab with three hubs created on the server. A real touch drag swaps the first
 * two hubs, and a tap and the FAB each start an activity. A drag sent straight to the
 * ItemTouchHelper callback moves the first hub to third, and an action-mode delete sends
 * tags/delete through DeleteTagJob. Each reorder is checked twice: first in the server's tagOrder
 * for the account, then in the adapter's names, so the list must follow the server. The last part
 * stops the server, rebuilds MainActivity from the same intent, and waits for FailedOutcome and
 * the snackbar's error text. stubOrder and stubTagDeleted read server state through field lookups.
 */
package com.bririnix.android.view.hubs_list

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.ItemTouchHelper
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqTagsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.DeleteTagJob
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.runScheduledJob
import com.bririnix.android.signInToMain
import com.bririnix.android.view.add_tag.CreateTagActivity
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.tag.TagActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The hub list opens a hub and hub creation, reorders (tags/move) and deletes a hub (tags/delete); a failed load says so. */
@RunWith(RobolectricTestRunner::class)
class HubListTest {

    @Test
    fun theHubListOpensCreatesReordersAndDeletesHubs() {
        // Creates the three hubs with tags create requests before the app signs in, so the first
        // load brings them.
        val me = RawClient.signUp(PHONE, "Ann")
        for (name in listOf("Alpha", "Beta", "Gamma")) {
            RawClient.post(RequestUnion.newBuilder().setTagsCreate(ReqTagsCreate.newBuilder().setName(name).build()).build(), me.sid)
        }
        val main = signInToMain(PHONE, "Ann")
        // Switches to the hubs tab; the fragment is used only once it is visible.
        main.bottomBar.findTab(R.id.tab_main_hubs).performClick()
        val hubs = waitFor("the hub list") {
            main.supportFragmentManager.fragments.filterIsInstance<HubListFragment>().firstOrNull { it.isVisible }
        }
        val adapter = hubs.recyclerView.adapter as HubListAdapter
        // Recomputed on every call, so waits and messages see the adapter's current names; rows
        // with no item or tag are skipped.
        val names = { (0 until adapter.itemCount).mapNotNull { adapter.getItem(it)?.tag?.name } }
        // The message is a lambda, so it shows the names as they are when it is built.
        waitFor({ "the three hubs; shown: ${names()}" }) { names().takeIf { it.size == 3 } }

        // With no search, a long press picks the hub up: dragged past the next hub in the same touch, it goes there.
        val shown = names()
        val from = waitFor("row 0") { hubs.recyclerView.findViewHolderForAdapterPosition(0) }.itemView
        val onto = waitFor("row 1") { hubs.recyclerView.findViewHolderForAdapterPosition(1) }.itemView
        // The gesture starts at the centre of row 0.
        val x = from.left + from.width / 2f
        val y = from.top + from.height / 2f
        // dx puts the dragged row's right edge 4 px past row 1's, which is 4 when both rows share
        // a right edge. dy is the gap between their tops, e.g. 120 for rows at tops 0 and 120.
        val dx = onto.right - from.right + 4f
        val dy = (onto.top - from.top).toFloat()
        // Each event is placed at fraction f of the way to the target. downTime is 0 for every
        // event, so all of them belong to one gesture.
        val touch = { action: Int, f: Float -> hubs.recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0)) }
        touch(MotionEvent.ACTION_DOWN, 0f)
        // Advances main-looper time past the long-press timeout plus 200 ms, so the row is picked
        // up before any move.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200L, TimeUnit.MILLISECONDS)
        // Moves in steps with 20 ms of looper time between them; the final position is sent twice.
        for (f in listOf(0.1f, 0.4f, 0.7f, 1f, 1f)) {
            touch(MotionEvent.ACTION_MOVE, f)
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        touch(MotionEvent.ACTION_UP, 1f)
        // Rows 0 and 1 swap and the third stays: shown as [Alpha, Beta, Gamma], the order becomes
        // [Beta, Alpha, Gamma].
        val swapped = listOf(shown[1], shown[0], shown[2])
        // The server's stored order is checked before the list.
        waitFor({ "the stand-in's order $swapped; it has ${stubOrder(me.id)}" }) { stubOrder(me.id).takeIf { it == swapped } }
        waitFor({ "the list in order $swapped; shown: ${names()}" }) { names().takeIf { it == swapped } }

        val order = names()
        // Looks each holder up again, because the list can rebind between steps.
        val row = { i: Int -> waitFor("row $i") { hubs.recyclerView.findViewHolderForAdapterPosition(i) } }

        // A tap opens the hub; the FAB opens hub creation.
        row(0).itemView.performClick()
        // nextStartedActivity removes each started intent in turn, so the tap must start
        // TagActivity and then the FAB must start CreateTagActivity.
        assertEquals(TagActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.findViewById<View>(R.id.fab_main).performClick()
        assertEquals(CreateTagActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A drag of the first hub onto the third (the drag callback's events) moves it there: tags/move.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
                .get(hubs.field("itemTouchHelper")) as ItemTouchHelper.Callback
        // Replays a drag on the callback read from ItemTouchHelper's private mCallback: select row
        // 0 for drag, move it onto row 2, then return to idle.
        callback.onSelectedChanged(row(0), ItemTouchHelper.ACTION_STATE_DRAG)
        callback.onMove(hubs.recyclerView, row(0), row(2))
        callback.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        // Row 0 moves after the other two: [a, b, c] becomes [b, c, a].
        val moved = listOf(order[1], order[2], order[0])
        waitFor({ "the stand-in's order $moved; it has ${stubOrder(me.id)}" }) { stubOrder(me.id).takeIf { it == moved } }
        waitFor({ "the list in order $moved; shown: ${names()}" }) { names().takeIf { it == moved } }

        // Long-press selects a hub; the action mode's delete, confirmed, runs DeleteTagJob: tags/delete.
        row(0).itemView.performLongClick()
        // The action mode is read by field name from the helper; it is null until the long press
        // has started it.
        val helper = hubs.field("actionModeHelper")!!
        val mode = waitFor("the action mode") { helper.field("actionMode") as ActionMode? }
        (helper as ActionMode.Callback).onActionItemClicked(mode, mode.menu.findItem(R.id.menu_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming only schedules DeleteTagJob. Running it sends tags/delete for moved[0], the
        // hub now first in the list.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(DeleteTagJob::class.java))
        assertTrue("${moved[0]} deleted on the stand-in", stubTagDeleted(moved[0]))

        // A launch with no network: the load fails, and the hub list's wait comes with a message that offers signing in again.
        LocalServer.server.stop()
        // With the server stopped, a fresh MainActivity from the same intent starts a load that
        // cannot reach it.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get()
        // Holds the latest cold start outcome the subscription has seen.
        var outcome: Any? = null
        // Subscribes before the tab click, so the failed outcome is not missed.
        again.presenter.model.observeColdStart().subscribe { outcome = it }
        again.bottomBar.findTab(R.id.tab_main_hubs).performClick()
        waitFor({ "the load to fail; outcome $outcome" }) { outcome.takeIf { it == FailedOutcome } }
        // Runs pending main-thread work, so the snackbar is shown before it is looked up.
        ShadowLooper.idleMainLooper()
        // Null when there is no snackbar text or it is hidden; the equality check below then
        // fails.
        val message = again.window.decorView.findViewById<TextView>(R.id.snackbar_text)?.takeIf { it.isShown }?.text?.toString()
        assertEquals(again.getString(R.string.cold_start_data_heavy_error_text), message)
    }

    /** The hub names in the stand-in's order for the user. */
    private fun stubOrder(me: Long): List<String> = stub { s ->
        val tags = s.field("tags") as Map<*, *>
        ((s.field("accounts") as Map<*, *>)[me]!!.field("tagOrder") as List<*>).map { tags[it]!!.field("name") as String }
    }

    /**
     * first throws if no tag has this name; otherwise returns that tag's deleted field.
     */
    private fun stubTagDeleted(name: String): Boolean = stub { s ->
        (s.field("tags") as Map<*, *>).values.first { it!!.field("name") == name }!!.field("deleted") as Boolean
    }

    companion object {
        /**
         * The account signed up and signed in by this test.
         */
        private const val PHONE = "14155550222"

        /**
         * Starts the local server before the class's test.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
