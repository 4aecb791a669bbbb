package com.bririnix.android.view.settings

import android.view.View
import com.bririnix.android.App
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.RequestUnion
import com.bririnix.android.ResponsePacket
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.other.LoadingOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.packet.wrapRequest
import com.bririnix.android.signInByPhone
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.waitFor
import com.bririnix.stub.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Signs in and starts the main screen as signInToMain does, but watches the load outcomes from before the main screen
 * starts, so a first-run cold start that ends before the main screen is set up is not missed; then opens Settings.
 */
fun signInToSettings(phone: String, name: String): Pair<MainActivity, SettingsFragment> {
    val intent = signInByPhone(phone, name)
    val prefs = (RuntimeEnvironment.getApplication() as App).appComponent.sharedPreferences()
    var coldLoad = false
    var settled = false
    appModel().observeColdStart().subscribe {
        if (it == LoadingOutcome && prefs.getInt("brief_last_version_cold_start", 0) > 0) coldLoad = true
        if (it == ReadyOutcome && coldLoad) settled = true
    }
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    waitFor("the first run's cold start to load again") { settled.takeIf { it } }
    main.findViewById<View>(R.id.tab_main_settings).performClick()
    return main to waitFor("the settings screen") {
        main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull { it.isVisible }
    }
}

/** The app's model (ChatRepository) from the running App's DI graph. */
fun appModel(): ChatRepository = (RuntimeEnvironment.getApplication() as App).appComponent.dataStore()

private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun stubState(): Any = LocalServer.server.field("state")!!

/** A field of the stand-in's account of [phone] (ServerState.Account: firstName, username, phone, email, photo, muted, blocked...). */
fun stubAccount(phone: String, name: String): Any? = synchronized(stubState()) {
    (stubState().field("accounts") as Map<*, *>).values.first { it!!.field("id") == stubUserId(phone) }!!.field(name)
}

/** The stand-in's user id of the account that has (or had, at the start) [phone]. */
fun stubUserId(phone: String): Long = synchronized(stubState()) {
    ids.getOrPut(phone) { (stubState().field("accounts") as Map<*, *>).values.first { it!!.field("phone") == "+$phone" }!!.field("id") as Long }
}

private val ids = HashMap<String, Long>()

/** Whether the stand-in still has the session [sid]. */
fun stubHasSession(sid: String): Boolean = synchronized(stubState()) { (stubState().field("sessions") as Map<*, *>).containsKey(sid) }

/** Posts [union] to the stand-in under the session [sid], as the app's packets go, and gives the answer. */
fun postAs(sid: String, union: RequestUnion): ResponsePacket {
    val http = URL(LocalServer.server.baseUrl()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.outputStream.use { it.write(wrapRequest(union, sid).toByteArray()) }
    return http.inputStream.use { ResponsePacket.parseFrom(it.readBytes()) }
}

/** The bytes the stand-in holds for file [id] (files/savePart), or null. */
fun stubFile(id: Long): ByteArray? = synchronized(stubState()) { (stubState().field("files") as Map<*, *>)[id] as ByteArray? }
