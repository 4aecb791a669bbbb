/*
 * The main screen keeps one fragment at a time in R.id.container, and a bottom bar of tabs picks
 * which one. onCreate binds the views and sends tab selection to openTab, then opens the chats
 * list or the tab named in the launching intent; onNewIntent reuses the same path. Most listener
 * callbacks look up the fragment in the container and pass the call on only when its type matches.
 * The presenter is attached in onStart and detached in onStop, and it drives tab badges,
 * cold-start snackbars and a tutorial overlay. The tutorial's progress is held in tutorialStep and
 * tutorialShowing, which onBackPressed also reads.
 */
package com.bririnix.android.view.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.Fragment
import butterknife.BindColor
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.bottombar.BottomBar
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.other.BriefOutcome
import com.bririnix.android.other.FailedOutcome
import com.bririnix.android.other.IdleOutcome
import com.bririnix.android.other.ReadyOutcome
import com.bririnix.android.other.rx.addImageView
import com.bririnix.android.other.rx.fadeIn
import com.bririnix.android.other.rx.fadeOut
import com.bririnix.android.other.services.SyncTaskService
import com.bririnix.android.presenter.MainPresenter
import com.bririnix.android.view.LifecycleListener
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.actions.TasksListFragment
import com.bririnix.android.view.base.BaseActivity
import com.bririnix.android.view.base.BundleCallback
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.chatslist.SearchFragment
import com.bririnix.android.view.chatslist.bottomsheet.ChatListListener
import com.bririnix.android.view.hubs_list.HubListFragment
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.settings.MutedChatBehaviorListener
import com.bririnix.android.view.settings.NotifyModeListener
import com.bririnix.android.view.settings.SettingsFragment
import com.google.android.material.snackbar.Snackbar
import dagger.Lazy
import javax.inject.Inject

/**
 * Callbacks from the listener interfaces are dropped rather than queued when the matching fragment
 * is not the one in the container.
 */
class MainActivity : BaseActivity(), TutorialListener, ChatListListener, LifecycleListener, MutedChatBehaviorListener, NotifyModeListener {

    companion object {

        /**
         * Written in onSaveInstanceState and read back in onCreate when the activity is recreated.
         */
        private const val KEY_TOOLBAR_TITLE = "KEY_TOOLBAR_TITLE"

        /**
         * Read only on a fresh start, where true switches straight to the tasks tab.
         */
        const val KEY_SHOULD_OPEN_ACTIONS_SCREEN = "KEY_SHOULD_OPEN_ACTIONS_SCREEN"

        /**
         * Defaults to true when absent, so only an explicit false logs the event in onCreate.
         */
        const val IS_KNOWN_USER = "IS_KNOWN_USER"

        private const val KEY_TAB = "KEY_TAB"

        private const val KEY_SEARCH = "KEY_SEARCH"

        /**
         * The main screen brought to the front on the tab [tabId], with the search over it when [search] is set.
         */
        fun newIntent(context: Context, tabId: Int, search: Boolean): Intent = Intent(context, MainActivity::class.java)
                .putExtra(KEY_TAB, tabId).putExtra(KEY_SEARCH, search)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    @BindView(R.id.bottom_bar)
    lateinit var bottomBar: BottomBar

    /**
     * Used both as the tutorial's bottom margin and as the snackbar's upward offset.
     */
    @BindDimen(R.dimen.bottom_bar_height)
    @JvmField
    var bottomBarHeight: Int = 0

    @BindView(R.id.container)
    lateinit var root: ViewGroup

    @BindColor(R.color.colorPrimaryText)
    @JvmField
    var textColorSecondary: Int = 0

    /**
     * Listed in the same order as the bar's children, because showTutorial pairs tabIcons[i] with
     * bottomBar[i].
     */
    private val tabIcons: List<Int> = listOf(
            R.drawable.ic_tutorial_tab_chats,
            R.drawable.ic_tutorial_tab_tasks,
            R.drawable.ic_tutorial_tab_hubs,
            R.drawable.ic_tutorial_tab_settings)

    @Inject
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var analyticsWrapper: Lazy<AnalyticsWrapper>

    @Inject
    lateinit var preferences: SharedPreferences

    private var tutorialShowing: Boolean = false
    /**
     * -1 means no tutorial is running; 0 to 3 is the index of the highlighted tab.
     */
    private var tutorialStep: Int = -1
    private var unbinder: Unbinder? = null
    /**
     * Kept so a later outcome can dismiss the snackbar shown for an earlier one.
     */
    private var snackbar: Snackbar? = null

    /**
     * If the outgoing fragment is Refreshable it is refreshed first, then each known tab logs its
     * event and replaces the container; an unknown id changes nothing.
     */
    private fun openTab(tabId: Int) {
        (supportFragmentManager.findFragmentById(R.id.container) as? Refreshable)?.refresh()
        when (tabId) {
            R.id.tab_main_chats -> {
                analyticsWrapper.get().logEvent(12)
                replaceFragment(ChatListFragment())
            }
            R.id.tab_main_hubs -> {
                analyticsWrapper.get().logEvent(13)
                replaceFragment(HubListFragment.newInstance())
            }
            R.id.tab_main_settings -> {
                analyticsWrapper.get().logEvent(15)
                replaceFragment(SettingsFragment.newInstance())
            }
            R.id.tab_main_tasks -> {
                analyticsWrapper.get().logEvent(14)
                replaceFragment(TasksListFragment.createInstance())
            }
        }
    }

    /**
     * Returns null while another tab fills the container, which makes every forwarding call below
     * a no-op.
     */
    private fun chatListListener(): ChatListListener? {
        return supportFragmentManager.findFragmentById(R.id.container) as? ChatListListener
    }

    // Only returns the settings screen while it is shown and the activity is not finishing
    private fun settingsFragment(): SettingsFragment? {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? SettingsFragment
        return if (fragment != null && fragment.isAdded && !isFinishing) fragment else null
    }

    /**
     * These overrides all use settingsFragment(), so each one reaches the settings screen only
     * while it is shown and is ignored on any other tab.
     */
    override fun onResume2() {
        settingsFragment()?.launchCamera()
    }

    override fun onStop2() {
        settingsFragment()?.openImagePicker()
    }

    override fun onCreate2() {
        settingsFragment()?.showAvatarGallery()
    }

    override fun onDestroy2() {
        settingsFragment()?.reloadUser()
    }

    override fun onJumpClicked() {
        settingsFragment()?.onPhotoCancelled()
    }

    override fun onStayClicked() {
        settingsFragment()?.onPhotoSelected()
    }

    /**
     * The key follows the step: step 0 maps to 108, 1 to 109, 2 to 110, and 3 (or any other value
     * that is not -1) to 111. Back handling then proceeds as usual.
     */
    override fun onBackPressed() {
        if (tutorialStep != -1) {
            val logKey = when (tutorialStep) {
                0 -> 108
                1 -> 109
                2 -> 110
                else -> 111
            }
            analyticsWrapper.get().logEvent(logKey, 1007, mapOf("parameter" to getString(R.string.analytics_event_tutorial_away)))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes first because the presenter is used a few lines below.
        activityComponent.inject(this)
        setContentView(R.layout.activity_main)
        // Binding has to follow setContentView, since the bound views are looked up in that
        // layout.
        unbinder = ButterKnife.bind(this)
        bottomBar.attachBehavior()
        presenter.resumeFileTransfers()

        // Set before openTabOf, because the tab click it performs reaches openTab through this
        // listener.
        bottomBar.onTabSelectListener = { tabId -> openTab(tabId) }

        // On a fresh start chats is placed first, so the container is filled even when the intent
        // names no tab. On recreation the fragment manager restores the fragment itself, and only
        // the title is restored here.
        if (savedInstanceState == null) {
            replaceFragment(ChatListFragment())
            openTabOf(intent)
        } else {
            title = savedInstanceState.getCharSequence(KEY_TOOLBAR_TITLE)
        }

        // This opens the tasks fragment directly rather than through the bar, and it runs after
        // openTabOf, so tasks ends up shown.
        if (savedInstanceState == null && intent.getBooleanExtra(KEY_SHOULD_OPEN_ACTIONS_SCREEN, false)) {
            openTab(R.id.tab_main_tasks)
        }

        SyncTaskService.scheduleTasks(this)

        if (!intent.getBooleanExtra(IS_KNOWN_USER, true)) {
            analyticsWrapper.get().logEvent(71, 1000)
        }

        // The data URI goes to ChatActivity only on a fresh start, so recreating this screen does
        // not open the chat again.
        intent.data?.takeIf { savedInstanceState == null }?.let { uri ->
            ContextCompat.startActivity(this, Intent(this, ChatActivity::class.java).setData(uri), null)
        }
    }

    /**
     * With the SINGLE_TOP and CLEAR_TOP flags that newIntent sets, an existing instance receives
     * the intent here instead of a new one being created.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openTabOf(intent)
    }

    // The tab that newIntent names (the bar's tap selects it), and the search over it; other intents keep the tab.
    private fun openTabOf(intent: Intent) {
        if (!intent.hasExtra(KEY_TAB)) return
        // For example, newIntent(context, R.id.tab_main_hubs, true) clicks the hubs tab, which
        // replaces the container with HubListFragment, and then adds the search on top.
        bottomBar.findTab(intent.getIntExtra(KEY_TAB, R.id.tab_main_chats)).performClick()
        if (intent.getBooleanExtra(KEY_SEARCH, false)) showSearch(SearchFragment.newInstance(null))
    }

    override fun onDestroy() {
        // Views are unbound and presenter subscriptions cleared before the base class is
        // destroyed.
        unbinder?.unbind()
        presenter.clearSubscriptions()
        super.onDestroy()
    }

    /**
     * The container fragment shares the activity's bundle when it implements BundleCallback, so it
     * must use keys that do not clash with KEY_TOOLBAR_TITLE.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        (supportFragmentManager.findFragmentById(R.id.container) as? BundleCallback)?.restoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(KEY_TOOLBAR_TITLE, title)
        (supportFragmentManager.findFragmentById(R.id.container) as? BundleCallback)?.saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // The presenter has a view only between onStart and onStop.
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Starts LaunchActivity first, then closes this screen.
     */
    override fun finish2() {
        ContextCompat.startActivity(this, Intent(this, LaunchActivity::class.java), null)
        finish()
    }

    /**
     * commitNow runs the transaction at once, so a findFragmentById call made right after it sees
     * the new fragment. Every tab uses the same tag.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, "TAG")
                .commitNow()
    }

    /**
     * Added on top of the current fragment and pushed to the back stack as "search", so Back
     * removes the search and shows the tab again. commit runs asynchronously.
     */
    fun showSearch(searchFragment: SearchFragment) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.container, searchFragment)
                .addToBackStack("search")
                .commit()
    }

    /**
     * A null message is ignored.
     */
    override fun showMessage(message: String?) {
        message?.let {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onTutorialSelected(state: BriefOutcome) {
        // On ReadyOutcome the tutorial opens only when the presenter's flag is set, and any
        // snackbar goes away. IdleOutcome and FailedOutcome each show a snackbar that stays until
        // dismissed, offering retry or relogin. Any other outcome only dismisses.
        when (state) {
            ReadyOutcome -> {
                if (presenter.isFlagSet()) {
                    showTutorial()
                }
                snackbar?.dismiss()
            }
            IdleOutcome -> {
                snackbar = Snackbar.make(findViewById(R.id.container), R.string.cold_start_data_error_text, Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(R.string.cold_start_retry) { presenter.refresh() }
                }
                snackbar?.show()
                // This lifts the snackbar above the bar. With the bar at translationY 0 and a
                // height of 56 px, the offset is -56. If the bar has slid down by 56, the offset
                // is 0.
                snackbar?.view?.translationY = bottomBar.translationY - bottomBarHeight.toFloat()
            }
            FailedOutcome -> {
                snackbar = Snackbar.make(findViewById(R.id.container), R.string.cold_start_data_heavy_error_text, Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(R.string.cold_start_relogin) { presenter.reload() }
                }
                snackbar?.show()
                snackbar?.view?.translationY = bottomBar.translationY - bottomBarHeight.toFloat()
            }
            else -> {
                snackbar?.dismiss()
            }
        }
    }

    /**
     * The first value becomes the chats badge and the second the tasks badge.
     */
    override fun showPosition(pair: Pair<Int, Int>) {
        val chats = bottomBar.findTab(R.id.tab_main_chats)
        val tasks = bottomBar.findTab(R.id.tab_main_tasks)
        chats.setBadgeCount(pair.first)
        tasks.setBadgeCount(pair.second)
    }

    override fun changeNotifyMode(chatId: Long, peerType: String, notifyMode: NotifyMode) {
        chatListListener()?.changeNotifyMode(chatId, peerType, notifyMode)
    }

    override fun addToHubs(chatId: Long, peerType: String) {
        chatListListener()?.addToHubs(chatId, peerType)
    }

    override fun setArchived(chatId: Long, peerType: String, archived: Boolean) {
        chatListListener()?.setArchived(chatId, peerType, archived)
    }

    override fun confirmDelete(chatId: Long, peerType: String, chatName: String) {
        chatListListener()?.confirmDelete(chatId, peerType, chatName)
    }

    /**
     * Reaches the settings screen only while it is shown.
     */
    override fun onNotifyModeSelected(notifyMode: NotifyMode) {
        settingsFragment()?.setNotifyMode(notifyMode)
    }

    private fun showTutorial() {
        // Guards against a second overlay if ReadyOutcome arrives again before the tutorial
        // finishes.
        if (tutorialShowing) return
        tutorialShowing = true

        val tutorialView = TutorialView(this)
        tutorialView.elevation = CommonUtils.dpToPx(8, this).toFloat()
        tutorialView.titles = (listOf(
                R.string.tutorial_title_chats,
                R.string.tutorial_title_tasks,
                R.string.tutorial_title_hubs,
                R.string.tutorial_title_settings))
        tutorialView.descriptions = (listOf(
                R.string.tutorial_description_chats,
                R.string.tutorial_description_tasks,
                R.string.tutorial_description_hubs,
                R.string.tutorial_description_settings))
        // index is the step being entered. The highlight moves from tab index-1 to tab index, and
        // the log key names the step being left: for index 2 the step left is 1, giving 109.
        tutorialView.onNextButtonClickListener = { index ->
            tutorialStep = index
            fadeOut((bottomBar[index - 1] as ViewGroup).getChildAt(1))
            fadeIn((bottomBar[index] as ViewGroup).getChildAt(1))
            val logKey = when (index - 1) {
                0 -> 108
                1 -> 109
                2 -> 110
                else -> 111
            }
            analyticsWrapper.get().logEvent(logKey, 1007, mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_next)))
        }
        // Mirrors the next button: for index 1 the highlight moves back from tab 2, and the log
        // key is 110.
        tutorialView.onBackButtonClickListener = { index ->
            tutorialStep = index
            fadeOut((bottomBar[index + 1] as ViewGroup).getChildAt(1))
            fadeIn((bottomBar[index] as ViewGroup).getChildAt(1))
            val logKey = when (index + 1) {
                0 -> 108
                1 -> 109
                2 -> 110
                else -> 111
            }
            analyticsWrapper.get().logEvent(logKey, 1007, mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_back)))
        }
        // Resets the step to -1 so Back stops logging, calls setFlag on the presenter, removes the
        // overlay after its exit animation, hides the last tab's highlight and makes the tabs
        // clickable again.
        tutorialView.onFinalButtonClickListener = {
            tutorialStep = -1
            tutorialShowing = false
            analyticsWrapper.get().logEvent(111, 1007, mapOf("parameter" to getString(R.string.analytics_event_main_tutorial_completed)))
            presenter.setFlag()
            tutorialView.animateOut { root.removeView(tutorialView) }
            fadeOut((bottomBar[3] as ViewGroup).getChildAt(1))
            bottomBar.children.forEach { it.isClickable = true }
        }
        tutorialView.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL

        // Set before the overlay appears, so a Back press during the tutorial logs step 0.
        tutorialStep = 0
        tutorialView.updateViews()
        root.addView(tutorialView)

        // Keep the tutorial above the bottom bar
        val layoutParams = tutorialView.layoutParams as ViewGroup.MarginLayoutParams
        // The bottom margin equals the bar height, which keeps the overlay above the bar.
        layoutParams.setMargins(0, 0, 0, bottomBarHeight)
        tutorialView.layoutParams = layoutParams

        // The highlight fades target child 1 of each tab view, so every one of the four tabs gets
        // its icon image here before any fade runs.
        for (i in 0..3) {
            addImageView((bottomBar[i] as ViewGroup), tabIcons[i])
        }
        fadeIn((bottomBar[0] as ViewGroup).getChildAt(1))
        // The entrance animation starts one second after the overlay is added.
        tutorialView.postDelayed({ tutorialView.animateIn() }, 1000)
        // Tabs stay disabled until the tutorial is finished
        bottomBar.children.forEach { it.isClickable = false }
    }
}
