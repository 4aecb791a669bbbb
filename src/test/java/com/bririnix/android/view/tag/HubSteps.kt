package com.bririnix.android.view.tag

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.App
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.field
import com.bririnix.android.stub
import com.bririnix.android.model.ChatRepository
import com.bririnix.android.view.add_tag.CreateTagActivity
import com.bririnix.android.view.add_tag.CreateTagFragment
import com.bririnix.android.view.hubs_list.HubListFragment
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.tag_info.TagInfoActivity
import com.bririnix.android.waitFor
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The app's model (ChatRepository) from the running App's DI graph. */
fun model(): ChatRepository = (RuntimeEnvironment.getApplication() as App).appComponent.dataStore()

/** The first value of [flow] (or of [single]), waited for while the main looper idles. */
fun <T : Any> first(flow: Flowable<T>): T = await(flow.firstOrError())

fun <T : Any> await(single: Single<T>): T {
    var value: T? = null
    var error: Throwable? = null
    single.subscribe({ value = it }, { error = it })
    return waitFor("a value") { error?.let { throw it }; value }
}

fun storeTag(name: String): Tag? = first(model().observeTags()).firstOrNull { it.isValid && it.name == name }

// ---- the stand-in's state (stubs/com/bririnix/stub/server/ServerState.java), read by the shared field and stub ----

fun stubUserId(phone: String): Long = stub { s ->
    (s.field("accounts") as Map<*, *>).values.first { it!!.field("phone") == "+$phone" }!!.field("id") as Long
}

/** The stand-in's tag [id] (ServerState.Tag: id, owner, group, name, team, deleted). */
fun stubTag(id: Long): Any = stub { s -> (s.field("tags") as Map<*, *>)[id]!! }

/** The members (user id → role) of the stand-in's group [id]. */
fun stubMembers(id: Long): Map<*, *> = stub { s -> (s.field("groups") as Map<*, *>)[id]!!.field("members") as Map<*, *> }

// ---- screens ----

/** Lays out [list] and clicks (or long-clicks) the row that shows [text]. */
fun clickRow(list: RecyclerView, text: String, long: Boolean = false) {
    val row = row(list, text)
    if (long) row.performLongClick() else row.performClick()
}

/** Lays out [list] and gives the row that shows [text]. */
fun row(list: RecyclerView, text: String): View = waitFor("a row showing $text") {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { shows(it, text) }
}

private fun shows(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
    else -> false
}

/** Clicks the button [which] (DialogInterface.BUTTON_POSITIVE...) of the dialog shown last. */
fun clickDialogButton(which: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
    ShadowLooper.idleMainLooper()
}

/** Starts the activity that [from] asked for last, as Android does, and gives it once resumed. */
fun <A : Activity> startNext(from: Activity, type: Class<A>): A {
    val intent: Intent = waitFor("${type.simpleName} to start") { shadowOf(from).nextStartedActivity }
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The resumed fragment of type [F] in [activity], at any depth. */
inline fun <reified F : Fragment> shown(activity: FragmentActivity): F = waitFor("${F::class.java.simpleName} to show") {
    allFragments(activity.supportFragmentManager.fragments).filterIsInstance<F>().firstOrNull { it.isResumed }
}

fun allFragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { if (it.isAdded) allFragments(it.childFragmentManager.fragments) else emptyList() }

fun openHubsTab(main: MainActivity): HubListFragment {
    main.bottomBar.findTab(R.id.tab_main_hubs).performClick()
    return shown(main)
}

/** Creates a private hub, or a team hub with [members] (contacts' names), through the hub list's create screen. */
fun createHub(main: MainActivity, name: String, team: Boolean, vararg members: String): CreateTagFragment {
    openHubsTab(main)
    main.findViewById<View>(R.id.fab_main).performClick()
    val create = startNext(main, CreateTagActivity::class.java)
    val fragment = shown<CreateTagFragment>(create)
    fragment.chipCloud.check(if (team) R.id.chip_create_hub_team else R.id.chip_create_hub_private)
    fragment.name.setText(name)
    members.forEach { clickRow(fragment.members, it) }
    fragment.fab.performClick()
    return fragment
}

/** Opens the hub [name] from the main screen's hub list. */
fun openHub(main: MainActivity, name: String): TagActivity {
    val list = openHubsTab(main)
    clickRow(list.recyclerView, name)
    return startNext(main, TagActivity::class.java)
}

/** Opens the hub's info screen from its toolbar. */
fun openInfo(hub: TagActivity): TagInfoActivity {
    shown<TagFragment>(hub).toolbar.menu.performIdentifierAction(R.id.action_info, 0)
    return startNext(hub, TagInfoActivity::class.java)
}
