/*
 * Shows the user's chats in a tab and, in chat-selector mode, lets the user pick a chat to forward
 * or share the hosting activity's content into. onCreate injects dependencies, reads the mode
 * flags from the arguments, and either asks the presenter to load chats or navigates up to
 * LaunchActivity when not connected. onCreateView binds views and links list scrolling to the
 * bottom bar. onViewCreated builds the adapter and its click handling. The presenter then drives
 * the screen through showLoadResult, insertChat and the other view callbacks, while bottom-sheet
 * actions go to an injected handler that holds the activity only between onCreateView and
 * onDestroyView.
 */
package com.bririnix.android.view.chatslist

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MenuRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.bririnix.android.R
import com.bririnix.android.setVisible
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Chat
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.data.Peer
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.ChatsListPresenter
import com.bririnix.android.presenter.HubListState
import com.bririnix.android.view.base.AbstractTabFragment
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chatslist.bottomsheet.ChatListActionHandler
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet
import com.bririnix.android.view.chatslist.bottomsheet.ChatListListener
import com.bririnix.android.view.contacts.ContactListActivity
import com.bririnix.android.view.loadmore.LoadMore
import com.bririnix.android.view.loadmore.LoadMoreHelper
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.new_chat.NewChatActivity
import com.bririnix.android.view.onboarding.LaunchActivity
import com.bririnix.android.view.select_chat.ForwardActivity

import com.jakewharton.rxbinding3.recyclerview.scrollEvents

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import timber.log.Timber

open class ChatListFragment : AbstractTabFragment<ChatListView>(), ChatListView,
    ChatListListener {

    /**
     * Set from arguments; it switches the title, hides the contacts menu item and FAB, turns chat
     * taps into forwarding, and disables the long-press sheet.
     */
    private var chatSelectorMode = false
    /**
     * Read only together with chatSelectorMode: it picks the share title and the close icon
     * instead of forward and the back arrow.
     */
    private var shareMode = false
    private var unbinder: Unbinder? = null
    /**
     * Created in onViewCreated, so any callback that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ChatListAdapter

    @BindView(R.id.list)
    lateinit var chatsRecyclerView: RecyclerView

    //region inject
    @Inject
    override lateinit var presenter: ChatsListPresenter
    @Inject
    lateinit var analyticsWrapper: Lazy<AnalyticsWrapper>
    @Inject
    lateinit var chatListBottomSheetListenerDelegate: ChatListActionHandler

    //endregion

    @Nullable
    @BindView(R.id.progress)
    lateinit var progressBar: View

    private var subscription: LoadMoreHelper? = null

    /**
     * Cleared, not disposed, in onDestroyView, so it can take new subscriptions when the view is
     * created again.
     */
    private val disposables3 = CompositeDisposable()

    @BindView(R.id.chat_list_empty)
    lateinit var emptyLayout: ViewGroup

    /**
     * Replaces every dynamic launcher shortcut with one per chat, in list order. Removing first
     * means an empty list leaves no shortcuts. Ids depend only on position, and ranks fall with
     * index: index 0 gets Integer.MAX_VALUE and index 2 gets Integer.MAX_VALUE - 2.
     */
    @TargetApi(25)
    private fun addDynamicShortcuts(list: List<Chat>) {
        val manager = requireActivity().getSystemService(ShortcutManager::class.java)
        manager.removeAllDynamicShortcuts()
        if (list.isEmpty()) return
        val infos = ArrayList<ShortcutInfo>(list.size)
        list.forEachIndexed { index, chat ->
            val intent = ChatActivity.createIntentForPeer(requireActivity(), chat.peerId, chat.peerType)
            // Shortcut intents must carry an action, so ACTION_VIEW is set explicitly.
            intent.action = Intent.ACTION_VIEW
            val builder = ShortcutInfo.Builder(
                activity,
                "BriefShortcut$index"
            )
                .setRank(Integer.MAX_VALUE - index)
                .setIntent(intent)
                .setShortLabel(chat.chatName.takeIf { it.isNotBlank() } ?: "Chat")
                .setLongLabel(chat.chatName.takeIf { it.isNotBlank() } ?: "Chat")

            // Only rows that are currently laid out have an avatar to use as the icon
            val viewHolder = chatsRecyclerView.findViewHolderForAdapterPosition(index)
            // The list index is used as an adapter position, so a chat's icon is taken from
            // whichever row is laid out at that position.
            if (viewHolder is ChatViewHolder) {
                builder.setIcon(Icon.createWithBitmap(viewHolder.avatarView.bitmap))
            }
            infos.add(builder.build())
        }
        manager.addDynamicShortcuts(infos)
    }

    /**
     * Does nothing when the back button is shown. Otherwise it shows the activity's main FAB, and
     * a tap logs analytics event 56 with from=chats before opening NewChatActivity.
     */
    private fun setupFloatingButton() {
        if (showBackButton) {
            return
        }
        fab = requireActivity().findViewById(R.id.fab_main)
        fab?.setVisible(true)
        fab?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                analyticsWrapper.get().logEvent(56, params = mapOf("from" to "chats"))
                startActivity(NewChatActivity.createIntent(requireActivity()))
            }
        })
    }

    private fun setupRecyclerView() {
        chatsRecyclerView.adapter = adapter
        // With no item animator, the presenter's notifyItemRemoved and notifyItemChanged calls
        // apply without animation.
        chatsRecyclerView.itemAnimator = null
        // The pool is keyed by view type, so this cap of 10 applies only to items whose view type
        // equals R.layout.item_chat.
        chatsRecyclerView.recycledViewPool.setMaxRecycledViews(R.layout.item_chat, 10)
        // The helper is kept so onDestroyView can detach it; the list itself never pages.
        subscription = LoadMore.builder(chatsRecyclerView, LoadMore.LoadMoreCallback.NONE).build()
    }

    /**
     * Drops the scroll subscription, the handler's activity, the load-more helper, the click
     * listener and the adapter, then unbinds the views, so nothing keeps the destroyed view
     * hierarchy alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        disposables3.clear()
        chatListBottomSheetListenerDelegate.clearActivity()
        subscription?.detach()
        adapter.clickListener = null
        chatsRecyclerView.adapter = null
        unbinder?.unbind()

    }

    override fun onStop() {
        // This check matches @TargetApi(25) on addDynamicShortcuts, and shortcuts are rebuilt from
        // the presenter's preview chats each time the fragment stops.
        if (Build.VERSION.SDK_INT >= 25) {
            addDynamicShortcuts(presenter.getPreviewChats())
        }
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Missing arguments leave both flags false, which gives the plain chat list.
        chatSelectorMode = arguments?.getBoolean(KEY_IS_CHAT_SELECTOR, false) ?: false
        shareMode = arguments?.getBoolean(KEY_IS_SHARE, false) ?: false

        // When not connected, no chats are loaded and the user is sent up to LaunchActivity.
        if (!presenter.isConnected()) {
            val intent = Intent(activity, LaunchActivity::class.java)
            NavUtils.navigateUpTo(requireActivity(), intent)
        } else {
            presenter.loadChats(chatSelectorMode)
        }
    }

    @StringRes
    override fun getTitleResId(): Int {
        // For example, selector with share gives R.string.share, selector without share gives
        // R.string.forward, and anything else gives R.string.chats.
        return if (chatSelectorMode) {
            if (shareMode) R.string.share else R.string.forward
        } else {
            R.string.chats
        }
    }

    @MenuRes
    override fun getMenuResId(): Int = R.menu.menu_chat_list

    /**
     * Open so subclasses can change what a tap does. A null peer throws a NullPointerException at
     * peer!!.
     */
    open fun openChat(peer: Peer?) {
        val intent = ChatActivity.createIntentForPeer(
            context = requireActivity(),
            peerId = peer!!.peerId,
            peerType = peer.type
        )
        startActivity(intent)
    }

    /**
     * Copies the hosting activity's intent action, MIME type and extras onto the chat intent, so
     * the content being forwarded or shared travels with it. extras!! throws when that intent has
     * no extras. Only a ForwardActivity host receives the result.
     */
    private fun forwardToChat(peer: Peer) {
        val newIntent = ChatActivity.createIntentForPeer(
            requireActivity(), peerId = peer.peerId, peerType = peer.type
        )
        newIntent.action = requireActivity().intent.action
        newIntent.type = requireActivity().intent.type
        newIntent.putExtras(requireActivity().intent.extras!!)
        (activity as? ForwardActivity)?.handleIntent(newIntent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_chat_list, container, false)
        // Binding must come before the scroll subscription below, which reads chatsRecyclerView.
        unbinder = ButterKnife.bind(this, view)
        setupFloatingButton()
        // Paired with clearActivity in onDestroyView.
        chatListBottomSheetListenerDelegate.setActivity(requireActivity())

        // A negative scroll shows the bottom bar, a positive one hides it
        disposables3 += chatsRecyclerView.scrollEvents()
            .filter { it.dy != 0 }
            .subscribe(Consumer {
                // Events with dy of 0 are filtered out above, so every event reaching here moves
                // the bar one way. Errors go to Timber::e.
                if (it.dy < 0) {
                    bottomBar?.show()
                } else {
                    bottomBar?.hide()
                }
            }, Timber::e)

        return view
    }

    /**
     * Deliberately empty: search is handled by the SearchFragment opened from action_search.
     */
    override fun observeSearchQuery(queryTextChanges: Observable<CharSequence>) {}

    override fun setGroupInfos(list: List<GroupInfo>) {
        adapter.updateGroupInfos(list)
    }

    override fun removeAt(position: Int) {
        // notifyItemRemoved only signals RecyclerView, so the adapter's data must already lack the
        // item.
        adapter.notifyItemRemoved(position)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_contacts -> {
                analyticsWrapper.get().logEvent(16)
                val intent = Intent(activity, ContactListActivity::class.java)
                ContextCompat.startActivity(requireActivity(), intent, null)
                true
            }
            // The same arguments go to SearchFragment, so the search keeps the selector and share
            // flags. Whichever host cast succeeds shows it.
            R.id.action_search -> {
                (activity as? MainActivity)?.showSearch(SearchFragment.newInstance(arguments))
                (activity as? ForwardActivity)?.showSearch(SearchFragment.newInstance(arguments))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In selector mode the list loses its CoordinatorLayout behavior and is laid out again.
        // The FAB shown in onCreateView is hidden here, which works because onViewCreated runs
        // after onCreateView.
        if (chatSelectorMode) {
            val layoutParams = chatsRecyclerView.layoutParams
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
            chatsRecyclerView.requestLayout()
            fab?.visibility = View.GONE
            toolbar.setNavigationIcon(if (shareMode) R.drawable.ic_close else R.drawable.ic_arrow_back)
            toolbar.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(it: View) {
                    ActivityCompat.finishAfterTransition(requireActivity())
                }
            })
        }
        // Must exist before setupRecyclerView attaches it below.
        adapter = ChatListAdapter(presenter)
        adapter.clickListener = (object : ChatListAdapter.ChatClickListener {

            override fun onChatClick(position: Int, peer: Peer?) {
                // chatSelectorMode can only be true when arguments existed, so the null check
                // never changes the branch. peer!! throws on a null peer.
                if (arguments != null && chatSelectorMode) {
                    forwardToChat(peer!!)
                } else {
                    openChat(peer)
                }
            }

            override fun onChatLongClick(position: Int) {
                // Long press is ignored in selector mode. A position with no chat shows nothing,
                // and otherwise the sheet gets the peer, the first name or an empty string, and
                // the notify, archived and self flags.
                if (chatSelectorMode) return
                val chat = adapter.getItem(position)
                if (chat != null) {
                    val sheet = ChatListBottomSheet.FACTORY.newInstance(
                        chat.requirePeer, chat.firstName.orEmpty(), chat.notifyMode, chat.archived, chat.isSelf
                    )
                    sheet.show(requireActivity().supportFragmentManager, null)
                }
            }
        })
        setupRecyclerView()
    }

    override fun showLoadResult(state: HubListState) {
        // EmptyHubListState means loading: the progress bar is shown, the adapter is emptied and
        // the empty placeholder stays hidden. Once loaded, the placeholder depends only on chats,
        // so zero chats with two hubs still shows it.
        when (state) {
            HubListState.EmptyHubListState -> {
                progressBar.setVisible(true)
                adapter.updateChats(Pair(emptyList(), emptyList()))
                emptyLayout.setVisible(false)
            }
            is HubListState.LoadedHubListState -> {
                progressBar.setVisible(false)
                val listModels = state.chats
                val tags = state.hubs
                adapter.updateChats(Pair(listModels, tags))
                emptyLayout.setVisible(listModels.isEmpty())
            }
        }
    }

    override fun updateGroup(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun insertChat(index: Int, chat: Chat) {
        // Passes the index and chat on, and the adapter decides how to update.
        adapter.updateChat(index = index, chat = chat)
    }

    override fun changeNotifyMode(peerId: Long, peerType: String, notifyMode: NotifyMode) {
        // This method and the menu actions below forward their arguments unchanged to the injected
        // handler.
        chatListBottomSheetListenerDelegate.changeNotifyMode(peerId, peerType, notifyMode)
    }

    //region menu actions

    override fun addToHubs(peerId: Long, peerType: String) {
        chatListBottomSheetListenerDelegate.addToHubs(peerId, peerType)
    }

    override fun setArchived(peerId: Long, peerType: String, archived: Boolean) {
        chatListBottomSheetListenerDelegate.setArchived(peerId, peerType, archived)
    }

    override fun confirmDelete(peerId: Long, peerType: String, chatName: String) {
        chatListBottomSheetListenerDelegate.confirmDelete(peerId, peerType, chatName)
    }

    //endregion

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(getMenuResId(), menu)
        // Selector mode hides the contacts action. This assumes menu_chat_list contains
        // action_open_contacts, or findItem returns null.
        if (chatSelectorMode) {
            menu.findItem(R.id.action_open_contacts).isVisible = false
        }
    }

    /**
     * The keys are private, so code outside this class sets the modes through newInstance.
     */
    companion object Factory {
        private const val KEY_IS_CHAT_SELECTOR = "KEY_IS_CHAT_SELECTOR"
        private const val KEY_IS_SHARE = "KEY_IS_SHARE"

        fun newInstance(isChatSelector: Boolean, isShare: Boolean): ChatListFragment {
            return ChatListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_CHAT_SELECTOR, isChatSelector)
                    putBoolean(KEY_IS_SHARE, isShare)
                }
            }
        }
    }
}
