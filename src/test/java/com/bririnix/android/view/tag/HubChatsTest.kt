package com.bririnix.android.view.tag

import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.registerOnServer
import com.bririnix.android.view.create_group.CreateGroupFragment
import com.bririnix.android.view.create_group.NewGroupActivity
import com.bririnix.android.waitFor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class HubChatsTest {

    /** The Chats tab's FAB makes a group in the hub (NewGroupActivity → groups/create, then tags/set). */
    @Test
    fun aHubsChatsTabFabMakesAGroupInTheHub() {
        registerOnServer("14155550290", "Bob")
        val main = signInToMain("14155550289", "Ann")
        await(model().addContactsByUserIds(listOf(stubUserId("14155550290"))))
        createHub(main, "Home", team = false)
        val tag = waitFor("the hub in the store") { storeTag("Home") }
        val hub = openHub(main, "Home")
        val tabs = shown<TagFragment>(hub)
        tabs.viewPager.currentItem = 1
        ShadowLooper.idleMainLooper()

        tabs.fab.performClick()
        val create = startNext(hub, NewGroupActivity::class.java)
        val group = shown<CreateGroupFragment>(create)
        group.chatNameEditText.setText("Trip")
        clickRow(group.recyclerView, "Bob")
        group.fab.performClick()
        // groups/create makes the group, then tags/set puts it in the hub.
        waitFor("the group on the stand-in, in the hub") {
            stub { s -> (s.field("groups") as Map<*, *>).values.firstOrNull { it!!.field("title") == "Trip" && it.field("tags") == setOf(tag.id) } }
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
