package com.bririnix.android.view.contacts

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bririnix.android.LocalServer
import com.bririnix.android.R
import com.bririnix.android.field
import com.bririnix.android.post
import com.bririnix.android.signUpOnServer
import com.bririnix.android.ReqContactsImport
import com.bririnix.android.ReqGroupsCreate
import com.bririnix.android.RequestUnion
import com.bririnix.android.data.Contact
import com.bririnix.android.model.mapper.toProto
import com.bririnix.android.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** A field of an object of the stand-in (ServerState and its Account, Group, Ev), read by the shared field reader. */
fun Any.stub(name: String): Any? = field(name)

/** The stand-in's state; read it inside synchronized(stubState()). */
fun stubState(): Any = LocalServer.server.field("state")!!

/** The stand-in's account of [phone] (ServerState.Account). */
fun stubAccount(phone: String): Any = synchronized(stubState()) {
    (stubState().stub("accounts") as Map<*, *>).values.first { it!!.stub("phone") == "+$phone" }!!
}

fun stubId(phone: String): Long = stubAccount(phone).stub("id") as Long

/** The stand-in's groups (ServerState.Group) titled [title]. */
fun stubGroup(title: String): Any? = synchronized(stubState()) {
    (stubState().stub("groups") as Map<*, *>).values.lastOrNull { it!!.stub("title") == title }
}

/** As waitFor (it waits up to a minute too): for state that the app's background work (updates, jobs) brings in. */
fun <T : Any> waitLong(what: () -> String, value: () -> T?): T = waitFor(what, value)

/** The intent of the [type] activity that [from] started. */
fun startedIntent(from: Activity, type: Class<out Activity>): Intent = waitFor("${type.simpleName} to be started") {
    shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == type.name }
}

/** Builds and shows the activity that [from] started last, as Android would. */
fun <A : Activity> startedBy(from: Activity, type: Class<A>): A = Robolectric.buildActivity(type, startedIntent(from, type)).setup().get()

inline fun <reified F : Fragment> AppCompatActivity.shown(): F = waitFor("${F::class.java.simpleName} to show") {
    supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed && it.view != null }
}

@Suppress("UNCHECKED_CAST")
fun stubContacts(phone: String): MutableSet<Long> = stubAccount(phone).stub("contacts") as MutableSet<Long>

/** Makes [friend] a contact of [phone] on the stand-in, as an earlier contacts/add from another device would. */
fun addContactOnServer(phone: String, friend: String) {
    synchronized(stubState()) { stubContacts(phone).add(stubId(friend)) }
}

/** The rows of the contact list, as the user ids they show (null for the invite row and headers). */
fun shownIds(screen: ContactListFragment): List<Long?> = (screen.recyclerView.adapter as ContactListAdapter).let { a ->
    (0 until a.itemCount).map { if (a.getItemViewType(it) == R.layout.item_list_header) null else a.getUser(it)?.id }
}

/** The row of [userId] in the contact list, laid out so that its view can be tapped. */
fun rowOf(screen: ContactListFragment, userId: Long): Int {
    val row = waitFor("user $userId in the contact list") { shownIds(screen).indexOf(userId).takeIf { it >= 0 } }
    screen.recyclerView.measure(0, 0)
    screen.recyclerView.layout(0, 0, 1080, 4000)
    return row
}

/** Signs [phone] up (or in again) on the stand-in by the app's auth packets and gives the session. */
fun sessionOnServer(phone: String, name: String): String = signUpOnServer(phone, name).token

/** contacts/import by [sid] of [contacts], as ImportContactsJob on another device of that user would. */
fun importOnServer(sid: String, vararg contacts: Contact) {
    post(RequestUnion.newBuilder().setContactsImport(ReqContactsImport.newBuilder().addAllContacts(contacts.map { it.toProto() })).build(), sid)
}

/** groups/create by [sid] with [members], as another device of that user would; gives the stand-in's group. */
fun groupOnServer(sid: String, title: String, vararg members: String): Any {
    post(RequestUnion.newBuilder().setGroupsCreate(ReqGroupsCreate.newBuilder()
            .addAllMemberIds(members.map { stubId(it) }).setGroupName(title)).build(), sid)
    return stubGroup(title)!!
}

/** Clicks a button of the alert dialog on screen (the app's dialogs are AppCompat ones). */
fun clickDialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
    waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(which).performClick()
    ShadowLooper.idleMainLooper()
}
