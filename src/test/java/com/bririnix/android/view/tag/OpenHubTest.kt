package com.bririnix.android.view.tag

import com.bririnix.android.LocalServer
import com.bririnix.android.signInToMain
import com.bririnix.android.waitFor
import com.evernote.android.job.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Hubs, against the server stand-in; one class a test, as one app runs per test JVM. */
@RunWith(RobolectricTestRunner::class)
class OpenHubTest {

    /** A hub opens from the hub list with the tabs Tasks, Chats, Files and Contacts. */
    @Test
    fun opensAHubWithItsFourTabs() {
        val main = signInToMain("14155550282", "Ann")
        createHub(main, "Home", team = false)
        waitFor("the hub in the store") { storeTag("Home") }

        val hub = shown<TagFragment>(openHub(main, "Home"))
        assertEquals("Home", waitFor("the hub's title") { hub.toolbar.title?.toString()?.takeIf { it.isNotEmpty() } })
        val tabs = (0 until hub.tabLayout.tabCount).map { hub.tabLayout.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Tasks", "Chats", "Files", "Contacts"), tabs)
        assertTrue(hub.viewPager.adapter!!.count == 4)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            LocalServer.start()
        }
    }
}
