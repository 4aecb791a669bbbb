package com.bririnix.android.view.settings

import android.view.View
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.field
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.post
import com.bririnix.android.signInToMain
import com.bririnix.android.stub
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import org.robolectric.RuntimeEnvironment

/** Signs in and starts the main screen by signInToMain, then opens Settings. */
fun signInToSettings(phone: String, name: String): Pair<MainActivity, SettingsFragment> {
    val main = signInToMain(phone, name)
    return main to openSettings(main)
}

/** Taps the main screen's Settings tab and gives the settings screen. */
fun openSettings(main: MainActivity): SettingsFragment {
    main.findViewById<View>(R.id.tab_main_settings).performClick()
    return waitFor("the settings screen") {
        main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isVisible }
    }
}

/** The app's model (ChatRepository) from the running App's DI graph. */
fun appModel(): ChatRepository = (RuntimeEnvironment.getApplication() as App).appComponent.dataStore()

/** A field of the stand-in's account of [phone] (ServerState.Account: firstName, username, phone, email, photo, muted, blocked...). */
fun stubAccount(phone: String, name: String): Any? = stub { s ->
    (s.field("accounts") as Map<*, *>).values.first { it!!.field("id") == stubUserId(phone) }!!.field(name)
}

/** The stand-in's user id of the account that has (or had, at the start) [phone]. */
fun stubUserId(phone: String): Long = stub { s ->
    ids.getOrPut(phone) { (s.field("accounts") as Map<*, *>).values.first { it!!.field("phone") == "+$phone" }!!.field("id") as Long }
}

private val ids = HashMap<String, Long>()

/** Whether the stand-in still has the session [sid]. */
fun stubHasSession(sid: String): Boolean = stub { s -> (s.field("sessions") as Map<*, *>).containsKey(sid) }

/** Posts [union] to the stand-in under the session [sid], as the app's packets go, and gives the answer. */
fun postAs(sid: String, union: RequestUnion): ResponsePacket = post(union, sid)

/** The bytes the stand-in holds for file [id] (files/savePart), or null. */
fun stubFile(id: Long): ByteArray? = stub { s -> (s.field("files") as Map<*, *>)[id] as ByteArray? }
