/*
 * Screen for starting a new chat: a RecyclerView of users and tags from UserSearchPresenter, a
 * search box that filters them, and rows for a group chat, a broadcast and sharing an invite link.
 * The presenter reports back through showUsersAndTags and showLoading, which show or hide the
 * empty state and the action rows depending on whether the adapter holds a non-blank query.
 * onCreate injects dependencies and builds the adapter, and onCreateView binds views with
 * ButterKnife and wires the search, list and toolbar. On first start it asks for the contacts
 * permission and reloads the presenter once it is granted. When the presenter allows chat
 * creation, a two-step TutorialView overlay is placed over the root, and a back-press callback
 * logs leaving it.
 */
package com.bririnix.android.view.new_chat

import android.Manifest
import android.animation.ObjectAnimator
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.addImageView
import com.bririnix.android.other.rx.fadeIn
import com.bririnix.android.other.rx.fadeOut
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.isPermissionGranted
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.UserSearchPresenter
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.create_group.NewGroupActivity
import com.bririnix.android.view.loadmore.LoadMore
import com.bririnix.android.view.loadmore.LoadMoreHelper
import com.bririnix.android.view.main.TutorialView
import com.bririnix.android.view.new_broadcast.NewBroadcastActivity

import javax.inject.Inject

import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import timber.log.Timber

class NewChatFragment : AbstractBaseFragment2<NewChatView>(), NewChatView {
    companion object {
        fun newInstance(): NewChatFragment = NewChatFragment()
    }

    @Inject lateinit var textStyler: SpanApplier
    @Inject override lateinit var presenter: UserSearchPresenter
    @Inject lateinit var analyticsWrapper: dagger.Lazy<AnalyticsWrapper>
    @Inject lateinit var inviteLinkSharer: BriefShareHelper

    @BindView(R.id.new_chat_root) lateinit var root: ViewGroup
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.et_new_chat_search) lateinit var searchEditText: EditText
    @BindView(R.id.ll_new_chat_empty_search) lateinit var emptySearchView: View

    @BindView(R.id.lv_new_chat_users_tags) lateinit var recyclerView: RecyclerView
    @BindView(R.id.tv_new_chat_empty) lateinit var emptyTextView: View
    @BindView(R.id.tv_new_chat_group) lateinit var newGroupChatView: View
    @BindView(R.id.layout_new_chat_broadcast) lateinit var newBroadcastView: View
    @BindView(R.id.tv_new_chat_invite) lateinit var inviteView: View
    @BindView(R.id.layout_new_broadcast) lateinit var newBroadcastIconLayout: ViewGroup
    @BindView(R.id.img_new_broadcast) lateinit var newBroadcastIcon: ImageView
    @BindView(R.id.sv_new_chat) lateinit var scrollView: View

    /**
     * Holds the subscriptions made in onCreateView; onDestroyView clears them so they don't
     * outlive the bound views.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var scrollHelper: LoadMoreHelper? = null
    private lateinit var unbinder: Unbinder
    private lateinit var adapter: UsersListAdapter
    private var tutorialShowing = false
    /**
     * Not saved in the bundle, so a recreated fragment instance asks for the permission again on
     * its first onStart.
     */
    private var permissionRequested = false
    /**
     * Tutorial page: -1 when no tutorial is showing, 0 on the first page, 1 on the broadcast page;
     * read by the back-press callback.
     */
    private var tutorialStep = -1

    /**
     * With the permission already held, it skips the dialog and reloads at once; otherwise the
     * reload waits for onRequestPermissionsResult.
     */
    private fun requestContactsPermission() {
        if (!isPermissionGranted(requireActivity(), Manifest.permission.READ_CONTACTS)) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 378)
        } else {
            presenter.reload()
        }
    }

    private val scrollCallback = object : LoadMore.LoadMoreCallback {
        override fun isLoading(): Boolean = true
        override fun isDisabled(): Boolean = presenter.isReady
        override fun onLoadMore() {}
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        // Turns off nested scrolling so the RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
        scrollHelper = LoadMore.builder(recyclerView, scrollCallback).build()

        // Hide the keyboard once the list is scrolled
        disposables += recyclerView.scrollEvents().filter { it.dy != 0 }.subscribe({ hideKeyboard() }, Timber::e)
    }

    private fun setupSearch() {
        disposables += setupSearchEditText(searchEditText) { query ->
            if (query.isBlank()) {
                // A blank query goes to pushUserList and a non-blank one to onStop; either way the
                // query is then set on the adapter and passed to search.
                presenter.pushUserList()
            } else {
                presenter.onStop()
            }
            // Set before search so that results arriving in showUsersAndTags are checked against
            // the new query.
            adapter.query = query
            presenter.search(query)
        }
    }

    private fun setupToolbar() {
        // Going through the activity's back press lets backCallback log leaving the tutorial while
        // it is enabled.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    @OnClick(R.id.layout_new_chat_broadcast, R.id.tv_new_chat_group, R.id.tv_new_chat_invite)
    fun onClick(v: View) {
        when (v.id) {
            R.id.layout_new_chat_broadcast -> startActivity(NewBroadcastActivity.createIntent(requireActivity()))
            R.id.tv_new_chat_group -> startActivity(NewGroupActivity.createIntent(requireActivity()))
            // Shares an invite link built from the signed-in user's username.
            R.id.tv_new_chat_invite -> inviteLinkSharer.shareBriefLink(requireActivity(), presenter.getSelfUsername())
        }
    }

    override fun onDestroy() {
        // Drops the click lambda, which captures this fragment, because the adapter is created in
        // onCreate and outlives the view.
        adapter.setItemClickListener(null)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter and helpers are already set
        // during the base class's creation.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        adapter = UsersListAdapter(textStyler, false).apply {
            setItemClickListener {
                val userId = getItemId(it)
                val userIntent = ChatActivity.createIntentForPeer(requireActivity(), userId, "user")
                androidx.core.content.ContextCompat.startActivity(requireActivity(), userIntent, null)
                // Opens a chat with the clicked item's id as a "user" peer, then finishes this
                // activity after any shared-element transition.
                androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
            }
        }
        presenter.observeUsers()
        // Registered with the activity as lifecycle owner; the callback starts disabled, so back
        // works normally until showTutorial enables it.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), backCallback)
    }

    override fun showUsersAndTags(users: List<User>, tags: List<Tag>) {
        adapter.setUsersTags(users, tags = tags)

        emptySearchView.isGone = true
        // Example: query "" with users empty shows emptyTextView and all three action rows; query
        // "ann" hides them all, whatever the results.
        val hasQuery = !adapter.query.isBlank()

        emptyTextView.isGone = hasQuery || users.isNotEmpty()
        newGroupChatView.isGone = hasQuery
        newBroadcastView.isGone = hasQuery
        inviteView.isGone = hasQuery
    }

    /**
     * Views are bound first because setupSearch, setupRecyclerView and showTutorial all touch
     * bound fields.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_new_chat, container, false)
        unbinder = ButterKnife.bind(this, view)

        setupToolbar()
        setupSearch()
        setupRecyclerView()

        // Checked on each view creation; showTutorial's own flag stops a second overlay from being
        // added.
        if (presenter.canCreateChat()) {
            showTutorial()
        }

        return view
    }

    override fun onDestroyView() {
        // clear() rather than dispose() leaves the CompositeDisposable usable when the view is
        // recreated.
        disposables.clear()
        scrollHelper?.detach()
        // The adapter lives past the view, so detaching it lets the old RecyclerView be released.
        recyclerView.adapter = null
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Limits the request to the first start of this instance, so returning from the permission
        // dialog does not ask again.
        if (!permissionRequested) {
            permissionRequested = true
            requestContactsPermission()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            378 -> {
                // An empty result array, as when the request is interrupted, gives null and is
                // tracked the same as a denial.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        analyticsWrapper.get().trackEvent(44, 1005)
                        presenter.reload()
                    }
                    else -> {
                        analyticsWrapper.get().trackEvent(45, 1005)
                    }
                }
            }
        }
    }

    /**
     * Clears the list whatever the value of show; show only controls the empty-search view, and
     * the action rows stay hidden either way.
     */
    override fun showLoading(show: Boolean) {
        adapter.setUsersTags(emptyList(), tags = emptyList())
        emptySearchView.isVisible = show
        emptyTextView.isGone = true
        newGroupChatView.isGone = true
        newBroadcastView.isGone = true
        inviteView.isGone = true
    }

    private fun showTutorial() {
        // Prevents a second overlay and a second set of listeners if the tutorial is already on
        // screen.
        if (tutorialShowing) {
            return
        }

        tutorialShowing = true

        backCallback.isEnabled = true

        // Add the tutorial broadcast icon to the icon layout
        val tutorialIcon = newBroadcastIconLayout.addImageView(R.drawable.ic_tutorial_broadcast)

        val tutorialView = TutorialView(requireContext())
        // An 8 dp elevation draws the overlay above the root's other children.
        tutorialView.elevation = CommonUtils.dpToPx(8, requireContext()).toFloat()
        tutorialView.titles = listOf(
            R.string.tutorial_title_new_chat,
            R.string.tutorial_title_broadcast
        )
        tutorialView.descriptions = listOf(
            R.string.tutorial_description_new_chat,
            R.string.tutorial_description_broadcast
        )

        // Next moves to the broadcast page: it grays the broadcast icon, fades in the tutorial
        // icon and sets the shadow's bounds to the broadcast row, scrolling first if needed.
        tutorialView.onNextButtonClickListener = {
            tutorialStep = 1

            analyticsWrapper.get().trackEvent(
                114,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_next))
            )

            val rect = Rect()
            newBroadcastView.getGlobalVisibleRect(rect)

            val panelRect = Rect()
            tutorialView.panel.getGlobalVisibleRect(panelRect)

            val toolbarRect = Rect()
            toolbar.getGlobalVisibleRect(toolbarRect)

            if (panelRect.top < rect.top) {

                // Taken when the panel's top edge is above the row's top, so the row must scroll
                // up to clear the panel.
                newBroadcastIcon.setImageResource(R.drawable.ic_new_broadcast_gray_out)

                // A single target value animates scrollY from its current value; e.g. row bottom
                // 1500 px and panel top 1200 px gives scrollY 300.
                ObjectAnimator.ofInt(scrollView, "scrollY", rect.bottom - panelRect.top)
                    .apply {
                        duration = 300L
                    }
                    .let { animation ->
                        animation.addUpdateListener {
                            // Measured again on every frame because the row moves while the scroll
                            // view animates.
                            newBroadcastView.getGlobalVisibleRect(rect)
                            // Shifts the row's screen rect by the toolbar's screen origin before
                            // it is used as the shadow bounds.
                            rect.offset(-toolbarRect.left, -toolbarRect.top)
                            tutorialView.shadowView.setShadowBounds(rect)
                        }
                        animation
                    }
                    .start()

            } else {

                // The row is already clear of the panel, so the bounds are set once without
                // scrolling.
                rect.offset(-toolbarRect.left, -toolbarRect.top)

                newBroadcastIcon.setImageResource(R.drawable.ic_new_broadcast_gray_out)
                tutorialView.shadowView.setShadowBounds(rect)
            }
            fadeIn(tutorialIcon)
        }

        // Back returns to the first page: an empty Rect clears the shadow, and the icon and
        // overlay icon are restored.
        tutorialView.onBackButtonClickListener = {
            tutorialStep = 0

            analyticsWrapper.get().trackEvent(
                115,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_tutorial_tap_back))
            )
            newBroadcastIcon.setImageResource(R.drawable.ic_new_broadcast)
            tutorialView.shadowView.setShadowBounds(Rect())
            fadeOut(tutorialIcon)
        }

        // Ends the tutorial: it resets the step and flag, turns off the back callback, tells the
        // presenter to hide chat options and restores the icon.
        tutorialView.onFinalButtonClickListener = {

            analyticsWrapper.get().trackEvent(
                115,
                1007,
                mapOf("parameter" to getString(R.string.analytics_event_new_chat_tutorial_completed))
            )
            tutorialShowing = false
            tutorialStep = -1
            backCallback.isEnabled = false
            presenter.hideChatOptions()
            newBroadcastIcon.setImageResource(R.drawable.ic_new_broadcast)
            fadeOut(tutorialIcon)
            tutorialView.animateOut {
                // Removed only after the exit animation finishes, so the overlay stays visible
                // while it animates out.
                root.removeView(tutorialView)
            }
        }

        // updateViews runs before the overlay is added, and animateIn is posted to run one second
        // later.
        tutorialStep = 0
        tutorialView.updateViews()
        root.addView(tutorialView)
        tutorialView.postDelayed({ tutorialView.animateIn() }, 1000L)
    }

    /**
     * Logs leaving the tutorial when back is pressed while it is showing,
     * then disables itself and passes the back press on to the activity.
     */
    private inner class BackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // Logs only while a tutorial page is showing; page 0 logs event 114 and page 1 logs
            // 115.
            if (tutorialStep != -1) {
                analyticsWrapper.get().trackEvent(
                    if (tutorialStep == 0) 114 else 115,
                    1007,
                    mapOf("parameter" to getString(R.string.analytics_event_tutorial_away))
                )
            }
            // Disabled before re-dispatching, or the dispatcher would route the same back press to
            // this callback again and loop.
            isEnabled = false
            requireActivity().onBackPressed()
        }
    }

    /**
     * Created disabled at construction, so back presses pass through until showTutorial enables
     * it.
     */
    private val backCallback = BackPressedCallback(false)
}
