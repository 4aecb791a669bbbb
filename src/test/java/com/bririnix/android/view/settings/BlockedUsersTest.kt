/*
 * Checks the blocked-users screen in Settings against the LocalServer. The block is set up
 * directly with a users/block request under the app's own session, so only the listing and the
 * unblock go through the UI. The screens run from Settings to PrivacyActivity to
 * BlockedUsersActivity, and each is built by hand from the intent the previous screen started.
 * Unblocking schedules ChangeUserBlockedJob, which the test runs itself. It then checks that both
 * the server account's blocked collection and the list are empty.
 */
package com.bririnix.android.view.settings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqUsersBlock
import com.bririnix.android.RequestUnion
import com.bririnix.android.model.jobs.ChangeUserBlockedJob
import com.bririnix.android.model.network.OtherUser
import com.bririnix.android.runScheduledJob
import com.bririnix.android.view.settings.privacy.PrivacyActivity
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings → Privacy → blocked users lists users/blockedList; unblocking sends users/block. */
@RunWith(RobolectricTestRunner::class)
class BlockedUsersTest {

    @Test
    fun theBlockedUserIsListedAndUnblocked() {
        val (main, settings) = signInToSettings(PHONE, "Ann")
        val other = OtherUser(OTHER, "Bob")
        // The request is sent under the signed-in session, so the server records the block against
        // this account.
        postAs(appModel().getSessionToken(), RequestUnion.newBuilder().setUsersBlock(ReqUsersBlock.newBuilder()
                .setUserId(other.id).setBlocked(true).build()).build())

        settings.view!!.findViewById<View>(R.id.tv_settings_privacy_security).performClick()
        // Robolectric does not launch started activities, so the intent is taken from the shadow
        // and built into the next screen.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        privacy.findViewById<View>(R.id.tv_settings_blocked_users).performClick()
        val blocked = Robolectric.buildActivity(BlockedUsersActivity::class.java, shadowOf(privacy).nextStartedActivity).setup().get()
        val list = blocked.findViewById<RecyclerView>(R.id.rv_blocked_users)
        val row = waitFor({ "the blocked user in the list (${list.adapter!!.itemCount} rows)" }) {
            // Measuring and laying out the list by hand creates the view holders that
            // findViewHolderForAdapterPosition needs; the bounds only have to fit one row.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            // The row counts only when the adapter holds exactly one item, the single blocked
            // user.
            list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { list.adapter!!.itemCount == 1 }
        }
        assertEquals("Bob", row.findViewById<TextView>(R.id.tv_blocked_user_name).text.toString())

        row.performClick()
        waitFor("the unblock sheet") {
            blocked.supportFragmentManager.fragments.filterIsInstance<BlockedUsersBottomSheet>().firstOrNull()?.view
        }.findViewById<View>(R.id.tv_blocked_user_unblock).performClick()
        // Jobs are only scheduled, so the unblock reaches the server once this runs the job, which
        // must report SUCCESS.
        assertEquals(Job.Result.SUCCESS, runScheduledJob(ChangeUserBlockedJob::class.java))

        assertTrue((stubAccount(PHONE, "blocked") as Collection<*>).isEmpty())
        // The list empties only after the app learns of the unblock, so the item count is polled
        // down to zero.
        waitFor("the list to empty") { list.adapter!!.itemCount.takeIf { it == 0 } }
    }

    companion object {
        private const val PHONE = "14155550480"
        private const val OTHER = "14155550481"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
