/*
 * Shows one tag as a screen with a toolbar, a tab strip and a four-page pager of tasks, chats,
 * files and contacts or members, all built from the tag id and team flag in the fragment
 * arguments. onCreate reads those arguments and asks the presenter to load the tag. onCreateView
 * binds the views, fills the pager and wires page changes. The presenter then calls back through
 * the TagView methods to set the title, the tab indicators and the current page. The floating
 * button is reconfigured on each page change and each tag load, from the page position, the team
 * flag and admin rights. The pager adapter keeps its fragment list in step with the fragments the
 * pager attaches, so lookups by position reach live fragments.
 */
package com.bririnix.android.view.tag

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.model.store.HubActivityState
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.BasePresenter
import com.bririnix.android.presenter.HubEntitiesModel
import com.bririnix.android.presenter.TagInfoPresenter
import com.bririnix.android.view.ExtendedFab
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.actions.creation.TaskCreationBottomSheetDialogFragment
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chatslist.ChatListFragment
import com.bririnix.android.view.create_group.NewGroupActivity
import com.bririnix.android.view.members.GroupMembersActivity
import com.bririnix.android.view.tag_contacts.TagContactsActivity
import com.bririnix.android.view.tag_info.TagInfoActivity
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import timber.log.Timber

class TagFragment : AbstractBaseFragment2<TagView>(), TagView {
    /**
     * Set in the constructor so the flag is in place before any lifecycle callback runs.
     */
    init { setHasOptionsMenu(true) }

    @Inject lateinit var tagPresenter: TagInfoPresenter
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper
    private var sortMenuItem: MenuItem? = null

    @BindView(R.id.fab1) lateinit var fab: ExtendedFab
    /**
     * Stays 0 when the arguments carry no tag id.
     */
    private var tagId: Long = 0L
    private var isTeam: Boolean = false
    /**
     * False until showTagItem receives a model where all members are admins or the current user is
     * one; it gates the members button on page 3.
     */
    private var hasHubAccess: Boolean = false
    private var unbinder: Unbinder? = null
    private lateinit var adapter: TagPagerAdapter
    @BindView(R.id.tabs) lateinit var tabLayout: TabLayout
    @BindView(R.id.tag_toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.viewpager) lateinit var viewPager: ViewPager
    /**
     * -1 until a hub is loaded; it is passed to GroupMembersActivity from the page 3 button.
     */
    private var defaultGroupId: Long = -1
    /**
     * Holds the subscription to the contacts page's atTop stream; it is cleared in onDestroyView
     * and refilled by the next setupViewPager.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate(bundle: Bundle?) {
        // Injection runs first so tagPresenter and analyticsWrapper are set before the lines below
        // use them.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(bundle)
        // Missing arguments fall back to tag 0 and a personal (non-team) tag.
        tagId = arguments?.getLong("KEY_TAG_ID", 0L) ?: 0L
        isTeam = arguments?.getBoolean("KEY_IS_TEAM", false) ?: false
        val props = mapOf("type" to if (isTeam) "team" else "personal")
        // Logged once per fragment creation, with type "team" or "personal".
        analyticsWrapper.logEvent(55, 1003, props)
        tagPresenter.loadTag(tagId)
    }

    @Nullable override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable bundle: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tag, container, false)
        unbinder = ButterKnife.bind(this, view)
        setupToolbar()
        setupViewPager()
        // On a fresh view the button starts as task creation for page 0. On a restored view it is
        // left to showStatusMessage, which showTagItem and page changes call.
        if (bundle == null) {
            showCreateTaskButton()
        }
        return view
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable for the subscription added when the
        // view is created again.
        disposables.clear()
        super.onDestroyView()
        viewPager.clearOnPageChangeListeners()
        unbinder?.unbind()
    }

    override fun onStop() {
        // Hands the current page to the presenter; setItemCount is the callback that moves the
        // pager to a page.
        tagPresenter.updateLevel(viewPager.currentItem)
        super.onStop()
    }

    override val presenter: BasePresenter<TagView> get() {
        return tagPresenter
    }

    override fun showEmptyState() {
        // RESULT_OK is set before finishing so the calling activity receives it.
        requireActivity().setResult(Activity.RESULT_OK)
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    override fun setItemCount(pos: Int) {
        // Jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(pos, false)
    }

    /**
     * Tab 0 (tasks) and tab 1 (chats) get activity indicators. A tab whose custom view is not a
     * HubTabView fails the safe cast and is skipped.
     */
    override fun showHubModel(hubActivity: HubActivityState) {
        (tabLayout.getTabAt(0)?.customView as? HubTabView)?.setIndicatorVisible(hubActivity.hasTasksActivity)
        (tabLayout.getTabAt(1)?.customView as? HubTabView)?.setIndicatorVisible(hubActivity.hasChatsActivity)
    }

    /**
     * A null model gives an empty title, defaultGroupId -1 and no hub access. The button is
     * rebuilt for the current page afterwards because access may have changed.
     */
    override fun showTagItem(model: HubEntitiesModel?) {
        val hub = model?.hub
        val title = hub?.name ?: ""
        toolbar.setTitle(title)
        if (isTeam) {
            val context = requireActivity() as Context
            toolbar.setTitleMarginStart(CommonUtils.dpToPx(24, context))
            toolbar.setLogo(getTeamIcon())
        }
        defaultGroupId = hub?.defaultGroupId ?: -1
        hasHubAccess = model != null && (model.isAllAdmins || model.isSelfAdmin)
        showStatusMessage(viewPager.currentItem)
    }

    override fun onActivityResult(pRequestCode: Int, resultCode: Int, data: Intent?) {
        // Tag info screen reported a change
        if (pRequestCode == 325 && resultCode == Activity.RESULT_OK) {
            requireActivity().supportFinishAfterTransition()
        }
    }

    /**
     * These forwarders act on page 1 only. When that page is not a ChatListFragment, the safe cast
     * yields null and the call is dropped.
     */
    fun updateChatNotifyMode(peerId: Long, peerType: String, notifyMode: NotifyMode) {
        getChatFragment()?.changeNotifyMode(peerId, peerType, notifyMode)
    }

    fun refreshChat(peerId: Long, peerType: String) {
        getChatFragment()?.addToHubs(peerId, peerType)
    }

    fun setChatMuted(peerId: Long, peerType: String, isMuted: Boolean) {
        getChatFragment()?.setArchived(peerId, peerType, isMuted)
    }

    fun renameChat(peerId: Long, peerType: String, chatName: String) {
        getChatFragment()?.confirmDelete(peerId, peerType, chatName)
    }

    /**
     * Index 1 follows the order in populatePages. After instantiateItem this is the attached
     * instance.
     */
    private fun getChatFragment() = adapter.getItem(1) as? ChatListFragment

    private fun getTaskFragment(): TaggedActionListFragment? = adapter.getItem(0) as? TaggedActionListFragment

    private fun getTeamIcon(): Drawable? = androidx.appcompat.content.res.AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_team)

    private fun hideFab() {
        fab.hide()
        // The listener is cleared so a hidden button keeps no old action.
        fab.setOnClickListener(null)
    }

    private fun openTagInfo() {
        val context = requireActivity() as Context
        startActivityForResult(TagInfoActivity.newIntent(context, tagId), 325, null)
    }

    private fun setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_tag)
        // Kept so onPageSelected can show the item only on the tasks page.
        sortMenuItem = toolbar.getMenu().findItem(R.id.action_tasks_sort)
        // Returns true for every item, so every click counts as handled, including unmatched ids.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.getItemId()) {
                R.id.action_info -> openTagInfo()
                R.id.action_tasks_sort -> {
                    getTaskFragment()?.let { fragment ->
                        fragment.refreshTasks()
                    }
                }
            }
            true
        }
        toolbar.setNavigationOnClickListener {
            androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
        }
        // A tap anywhere on the toolbar also opens tag info.
        toolbar.setOnClickListener { openTagInfo() }
    }

    private fun setupViewPager() {
        adapter = TagPagerAdapter(childFragmentManager)
        // Pages are added before setAdapter so the count is complete when the pager first asks.
        populatePages()
        viewPager.setAdapter(adapter)
        // Needs the adapter already set. It creates one tab per page from getPageTitle, and the
        // loop below then replaces each tab's view.
        tabLayout.setupWithViewPager(viewPager)

        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                // A HubTabView is attached to each tab so showHubModel can toggle its indicator
                // later.
                val view = HubTabView(requireActivity() as Context)
                view.setTitle(adapter.getPageTitle(i).toString())
                tab.setCustomView(view)
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Every page that implements Refreshable is refreshed on each selection, not only
                // the page just selected.
                for (i in 0 until adapter.getFragmentCount()) {
                    (adapter.getItem(i) as? Refreshable)?.refresh()
                }
                showStatusMessage(position)
                sortMenuItem?.setVisible(position == 0)
            }
        })

        (adapter.getItem(3) as? TaggedContactListFragment)?.let {
            // Each atTop value expands or collapses the button; errors are logged through Timber.
            disposables.plusAssign(it.atTopObservable.subscribe({ ext -> fab.setExpanded(ext) }, Timber::e))
        }
    }

    private fun populatePages() {
        val tasksFragment = TaggedActionListFragment.newInstance(tagId)
        val taskTitle = getString(R.string.tasks)
        adapter.addPage(tasksFragment, taskTitle)

        val chatsFragment = TaggedChatListFragment.newInstance(tagId)
        val chatsTitle = getString(R.string.chats)
        adapter.addPage(chatsFragment, chatsTitle)

        val filesFragment = TaggedFileListFragment.newInstance(tagId)
        val filesTitle = getString(R.string.files)
        adapter.addPage(filesFragment, filesTitle)

        val contactsFragment = TaggedContactListFragment.newInstance(tagId)
        // Team tags label the fourth page as members, personal tags as contacts.
        val contactsTitle = if (isTeam) getString(R.string.members) else getString(R.string.contacts)
        adapter.addPage(contactsFragment, contactsTitle)
    }

    private fun showCreateTaskButton() {
        // The bottom sheet is shown on the parent fragment manager with a fixed tag.
        setFabAction(R.drawable.ic_add, onClick = { TaskCreationBottomSheetDialogFragment.create(tagId).show(parentFragmentManager, "Task creation") })
    }

    /**
     * A textId of 0 leaves the button text unchanged. For example, the page 0 call passes only an
     * icon and a click action, so its text is untouched and it is not extendable.
     */
    private fun setFabAction(@DrawableRes iconId: Int, @StringRes textId: Int = 0, isExtended: Boolean = false, onClick: ((View) -> Unit)? = null) {
        fab.show()
        fab.setIcon(iconId)
        if (textId != 0) fab.setText(textId)
        fab.setOnClickListener(onClick)
        fab.setExtendable(isExtended)
    }

    // Configures the floating action button for the page at the given position.
    private fun showStatusMessage(position: Int) {
        // Page 2 (files) and any other index fall to else and hide the button. On page 3 a team
        // tag needs hub access: isTeam=true with hasHubAccess=false ends in hideFab. A personal
        // tag always gets the contacts editor.
        when (position) {
            0 -> showCreateTaskButton()
            1 -> setFabAction(R.drawable.ic_add, onClick = {
                val context = requireActivity() as Context
                val intent = NewGroupActivity.createIntent(context, tagId)
                ContextCompat.startActivity(requireActivity(), intent, null)
            })
            3 -> {
                if (isTeam) {
                    if (hasHubAccess)
                        setFabAction(R.drawable.ic_edit, R.string.add_or_remove_members, true, {
                            val context = requireActivity() as Context
                            val intent = GroupMembersActivity.createIntent(context, defaultGroupId, 3)
                            ContextCompat.startActivity(requireActivity(), intent, null)
                        })
                    else
                        hideFab()
                } else {
                    setFabAction(R.drawable.ic_edit, R.string.add_or_remove_contacts, true, {
                        val context = requireActivity() as Context
                        val intent = TagContactsActivity.createIntent(context, tagId)
                        ContextCompat.startActivity(requireActivity(), intent, null)
                    })
                }
            }
            else -> hideFab()
        }
    }

    companion object Factory {
        /**
         * The key strings here must match the ones onCreate reads back.
         */
        fun newInstance(tagId: Long, isTeam: Boolean) : TagFragment{
            val args = Bundle()
            args.putLong("KEY_TAG_ID", tagId)
            args.putBoolean("KEY_IS_TEAM", isTeam)

            val fragment = TagFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Pages and titles live in two parallel lists filled by addPage, so index i of one matches
     * index i of the other.
     */
    class TagPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = ArrayList<Fragment>()
        private val fragmentTitles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        internal fun addPage(fragment: Fragment, title: String) {
            fragments.add(fragment)
            fragmentTitles.add(title)
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return fragmentTitles[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // FragmentPagerAdapter may return a fragment already held by the manager, for example
            // after a restore, instead of the one from getItem. Storing it back keeps getItem
            // pointing at the attached fragment.
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments.set(position, fragment)
            return fragment
        }

        /**
         * Same value as getCount.
         */
        fun getFragmentCount(): Int {
            return fragments.size
        }
    }
}
