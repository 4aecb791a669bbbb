/*
 * Checks that deleting a team from its hub's info screen reaches the server and clears the team
 * from the app. The team is created with a raw client request, and its group id is read from the
 * server's tags map. The app then signs in and waits until the group's chat is in the store. The
 * test opens the hub's info, picks delete and confirms. It then waits for the screen to finish,
 * the server's deleted flag, the hub leaving the store and the group's last event becoming
 * ActionGroupDeleted. Each call to the private helpers reads the chat list from the model again.
 */
package com.bririnix.android.view.group_info

import android.content.DialogInterface
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.ReqTeamsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.signInToMain
import com.bririnix.android.view.chatslist.RawClient
import com.bririnix.android.view.contacts.stub
import com.bririnix.android.view.contacts.stubState
import com.bririnix.android.view.tag.clickDialogButton
import com.bririnix.android.view.tag.first
import com.bririnix.android.view.tag.model
import com.bririnix.android.view.tag.openHub
import com.bririnix.android.view.tag.openInfo
import com.bririnix.android.view.tag.shown
import com.bririnix.android.view.tag.storeTag
import com.bririnix.android.view.tag_info.TagInfoFragment
import com.bririnix.android.waitFor
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A team's group: deleting the team (deleteTeam → teams/delete) takes its hub away and ends its group. */
@RunWith(RobolectricTestRunner::class)
class TeamDeleteTest {

    @Test
    fun deletingATeamRemovesItsHubAndDeletesItsGroup() {
        // RawClient talks to the server directly, so the team exists before the app signs in and
        // loads.
        val me = RawClient.signUp(PHONE, "Ann")
        RawClient.post(RequestUnion.newBuilder().setTeamsCreate(ReqTeamsCreate.newBuilder().setName("Crew")).build(), me.sid)
        // Finds the team by name among all tags while holding the state's lock; first throws if no
        // tag is named Crew.
        val team = synchronized(stubState()) { (stubState().stub("tags") as Map<*, *>).values.first { it!!.stub("name") == "Crew" }!! }
        // The team's group field is the id of its chat group, which the later checks look up.
        val groupId = team.stub("group") as Long
        val main = signInToMain(PHONE, "Ann")
        // chat returns null until the group's chat is in the store, so this waits for the app's
        // load.
        waitFor("the team's group chat in the store") { chat(groupId) }

        // The team hub's info: Delete → Delete for all → GroupHubPresenter.deleteTeam → teams/delete.
        val info = openInfo(openHub(main, "Crew"))
        shown<TagInfoFragment>(info)
        shadowOf(info).clickMenuItem(R.id.action_delete_tag)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // isFinishing becomes true when the screen closes after the delete; false maps to null, so
        // the wait goes on.
        waitFor("the info screen to close") { info.isFinishing.takeIf { it } }
        assertEquals(true, team.stub("deleted"))
        // Both conditions must hold in the same poll, because the hub's removal and the group's
        // event can arrive separately.
        waitFor("the hub gone and the group shown deleted") { (storeTag("Crew") == null && lastAction(groupId) == "ActionGroupDeleted").takeIf { it } }
    }

    /**
     * Takes one emission of observeChats(true, false) and matches the chat on its peer id; null
     * when there is none.
     */
    private fun chat(groupId: Long) = first(model().observeChats(true, false)).firstOrNull { it.peer?.peerId == groupId }

    /**
     * Null when the chat, its last event or that event's action is missing; otherwise the action's
     * type.
     */
    private fun lastAction(groupId: Long) = chat(groupId)?.lastEvent?.action?.type

    companion object {
        private const val PHONE = "14155550562"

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
