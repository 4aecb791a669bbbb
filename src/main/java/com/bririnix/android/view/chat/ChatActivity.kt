/*
 * Hosts one fragment in fragment_container and routes intents and callbacks into it. On first
 * creation, onCreate parses the intent's URI. Three recognised kinds are sent elsewhere through
 * EventBus, and the activity returns without adding a fragment. Any other URI gets a loading
 * fragment, and an intent with no data opens a ChatFragment from the extras. onNewIntent handles
 * the same kinds against the chat already shown. The many callback overrides look up the current
 * ChatFragment or SettingsFragment on every call and do nothing when none is usable. Between
 * onStart and onStop the foreground detector holds this intent's CHAT_ID.
 */
package com.bririnix.android.view.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bririnix.android.NavigationHelper
import com.bririnix.android.R
import com.bririnix.android.data.Peer
import com.bririnix.android.events.EventBus
import com.bririnix.android.other.BriefUriParser
import com.bririnix.android.other.ForegroundDetector
import com.bririnix.android.other.SayHiUri
import com.bririnix.android.other.TeamInviteUri
import com.bririnix.android.other.UnknownUri
import com.bririnix.android.view.LifecycleListener
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.settings.SettingsFragment
import java.util.Date
import javax.inject.Inject

class ChatActivity : BaseActivity(), ChatViewCallbacks, JumpToDateDialogFragment.JumpToDateCallback, ChatNavigationCallbacks, LifecycleListener, ChatEventListener {

    @Inject
    lateinit var detector: ForegroundDetector

    /**
     * dagger.Lazy builds the parser and event bus only on the first get(), which happens only when
     * an intent carries data.
     */
    @Inject
    lateinit var briefUriMatcher: dagger.Lazy<BriefUriParser>

    @Inject
    lateinit var briefNavigator: dagger.Lazy<EventBus>

    /**
     * The container is re-read on every access. The result is null if the container holds another
     * fragment type, the fragment is not added, or the activity is finishing, so every forwarding
     * call below silently becomes a no-op then.
     */
    private val chatFragment: ChatFragment? get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as? ChatFragment)?.takeIf { it.isAdded && !isFinishing }

    private val settingsFragment: SettingsFragment? get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as? SettingsFragment)?.takeIf { it.isAdded && !isFinishing }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before any of the injected fields are read below.
        activityComponent.inject(this)
        setContentView(R.layout.activity_single_fragment)

        // After recreation the fragment manager has already restored the container's fragment, so
        // this check keeps a second one from being added.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val intentData = intent.data
            val newItem = if (intentData != null) {
                when (briefUriMatcher.get().parseUri(intentData)) {
                    // The container is empty here, so there is no chat to act in. These links go where
                    // a tapped link goes; the main screen that opens clears this one off the stack.
                    SayHiUri -> {
                        briefNavigator.get().openSettings()
                        return
                    }
                    TeamInviteUri -> {
                        briefNavigator.get().openSearch()
                        return
                    }
                    is UnknownUri -> {
                        briefNavigator.get().openContacts()
                        return
                    }
                    else -> {
                        // Any other parsed URI kind is passed whole to the loading fragment.
                        ChatLoadingFragment.newInstance(intentData)
                    }
                }
            } else {
                // This branch requires extras, such as those put by invoke below; with no extras
                // the `!!` throws.
                ChatFragment.newInstance(intent.extras!!)
            }
            supportFragmentManager.beginTransaction().also {
                it.replace(R.id.fragment_container, newItem)
            }.commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets later reads, such as CHAT_ID in onStart, see this
        // intent rather than the first one.
        setIntent(intent)
        val intentData = intent.data
        if (intentData != null) {
            when (briefUriMatcher.get().parseUri(intentData)) {
                SayHiUri -> {
                    // These two kinds act inside the chat already shown, and do nothing if no
                    // ChatFragment is usable.
                    chatFragment?.sendSayHi()
                    return
                }
                TeamInviteUri -> {
                    chatFragment?.openAddTags()
                    return
                }
                is UnknownUri -> {
                    createComponent()
                    return
                }
                else -> {
                    supportFragmentManager.beginTransaction().also {
                        it.replace(R.id.fragment_container, ChatLoadingFragment.newInstance(intentData))
                        // The loading fragment is put on the back stack, so Back returns to the
                        // fragment it replaced.
                        it.addToBackStack("loading")
                    }.commit()
                }
            }
        } else {
            // The newest back-stack entry, for example a loading fragment pushed above, is popped
            // before the new chat is added. add keeps whatever fragment is already in the
            // container.
            supportFragmentManager.popBackStackImmediate()
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.fragment_container, ChatFragment.newInstance(intent.extras!!))
            }.commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // This is null when the intent has no CHAT_ID extra.
        detector.currentActivity = intent?.getStringExtra("CHAT_ID")
    }

    override fun onStop() {
        super.onStop()
        detector.currentActivity = null
    }

    override fun onResume2() {
        settingsFragment?.launchCamera()
        chatFragment?.openPhotoCapture()
    }

    override fun onRecycled() {
        chatFragment?.openCamera()
    }

    override fun onStop2() {
        settingsFragment?.openImagePicker()
        chatFragment?.openImagePicker()
    }

    override fun onLoadMore() {
        chatFragment?.sendLogs()
    }

    /**
     * Pops one back-stack entry at once. If nothing is left, for example after the single loading
     * entry pushed by onNewIntent, it navigates up to MainActivity.
     */
    fun createComponent() {
        supportFragmentManager.popBackStackImmediate()
        if (supportFragmentManager.backStackEntryCount == 0) {
            NavigationHelper.navigateUp(this, MainActivity::class.java)
        }
    }

    override fun onDateSelected(date: Date) {
        chatFragment?.filterByDate(date)
    }

    override fun onEventSelected(eventId: Long) {
        chatFragment?.chatListenerDelegate?.dialEventContact(eventId)
    }

    override fun onScrollToTop() {
        chatFragment?.requestVideoCall()
    }

    override fun onEventCopied(eventId: Long) {
        chatFragment?.chatListenerDelegate?.copyEvent(eventId)
    }

    override fun onEventForwarded(eventId: Long) {
        chatFragment?.chatListenerDelegate?.forwardEvent(eventId)
    }

    override fun onEventDeleted(eventId: Long) {
        chatFragment?.chatListenerDelegate?.confirmDelete(eventId)
    }

    override fun onEventReplied(eventId: Long) {
        chatFragment?.chatListenerDelegate?.replyEventById(eventId)
    }

    override fun onEventRead(eventId: Long) {
        chatFragment?.chatListenerDelegate?.copyEventContact(eventId)
    }

    override fun onEventEdited(eventId: Long) {
        chatFragment?.editEvent(eventId)
    }

    override fun onEventStarred(eventId: Long) {
        chatFragment?.createTask(eventId)
    }

    override fun onCreate2() {
        settingsFragment?.showAvatarGallery()
        chatFragment?.openAvatarGallery()
    }

    override fun onDestroy2() {
        settingsFragment?.reloadUser()
        chatFragment?.refreshEvents()
    }

    override fun onBackPressed() {
        // Unlike the settingsFragment property, this searches all fragments in the manager,
        // whatever their container or added state.
        val settingsFragment = supportFragmentManager.fragments
                .asSequence()
                .filterIsInstance<SettingsFragment>()
                .firstOrNull()
        if (settingsFragment != null) {
            settingsFragment.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onScrollToUnread() {
        chatFragment?.requestAudioCall()
    }

    override fun onDismiss() {
        chatFragment?.pickImages()
    }

    override fun onRefresh() {
        chatFragment?.openFilePicker()
    }

    override fun onRetry() {
        chatFragment?.captureVideo()
    }

    interface Callbacks

    companion object {

        /**
         * Lets callers write ChatActivity(context, id). The default lastEventId of -1 is stored as
         * a real extra, not omitted.
         */
        operator fun invoke(context: Activity, uniquePeerId: String, lastEventId: Long = -1L): Intent = Intent(context, ChatActivity::class.java).apply {
            putExtra("CHAT_ID", uniquePeerId)
            putExtra("LAST_EVENT_ID", lastEventId)
        }

        /**
         * The peer type and id are combined into the unique id that invoke stores as CHAT_ID.
         */
        fun createIntentForPeer(context: Activity, peerId: Long, peerType: String): Intent = invoke(context, Peer.generateUniqueId(peerType, peerId))
    }
}
