/*
 * Shows a chat search screen: typing in the search field sends each settled query to the injected
 * presenter, and the presenter pushes results back through the SearchResultsView callbacks into a
 * ChatListAdapter2. The adapter reports taps on results back here. A tap opens the chat, and a
 * long press opens the chat action bottom sheet, whose actions go through the shared
 * ChatListActionHandler. Paging asks the presenter for more results once the list scrolls near its
 * end. The arguments flag decides whether a tapped result is handed to a ForwardActivity host or
 * opened as a normal chat.
 */
package com.bririnix.android.view.chatslist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.GroupInfo
import com.bririnix.android.data.NotifyMode
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.showKeyboardForView
import com.bririnix.android.presenter.SearchPresenter
import com.bririnix.android.presenter.SearchViewModel
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.chatslist.bottomsheet.ChatListActionHandler
import com.bririnix.android.view.chatslist.bottomsheet.ChatListBottomSheet
import com.bririnix.android.view.chatslist.bottomsheet.ChatListListener
import com.bririnix.android.view.loadmore.LoadMore
import com.bririnix.android.view.loadmore.LoadMoreHelper
import com.bririnix.android.view.main.MainActivity
import com.bririnix.android.view.select_chat.ForwardActivity
import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchFragment : AbstractBaseFragment2<SearchResultsView>(), SearchResultsView, ChatListListener {

    @Inject
    override lateinit var presenter: SearchPresenter

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.iv_search_clear)
    lateinit var clearIcon: ImageView

    @BindView(R.id.et_search)
    lateinit var searchEditText: EditText

    @Inject
    lateinit var textStyler: SpanApplier

    @Inject
    lateinit var chatListBottomSheetListenerDelegate: ChatListActionHandler

    private lateinit var unbinder: Unbinder

    /**
     * Lives as long as the fragment, not the view; onDestroyView only clears it, so the next
     * onCreateView can add new subscriptions to it.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private lateinit var adapter: ChatListAdapter2

    private var itemTouchHelper: LoadMoreHelper? = null

    private var isChatSelector = false

    private val searchListener = object : LoadMore.LoadMoreCallback {
        override fun onLoadMore() {
            // The offset is the number of results already shown: with 20 loaded, the next page
            // starts at 20, and with no model it starts at 0.
            presenter.updateOffset(adapter.model?.eventsCount ?: 0)
        }

        override fun isLoading() = presenter.isSearching

        // Paging is off while the presenter is already loading more, or while the query is shorter
        // than 3 characters.
        override fun isDisabled() = presenter.isLoadingMore || searchEditText.length() < 3
    }

    /**
     * Drops the click callback, host activity reference, paging helper and Rx subscriptions before
     * unbinding, so no callback can reach views that ButterKnife has released.
     */
    override fun onDestroyView() {
        adapter.peerClickListener = null
        chatListBottomSheetListenerDelegate.clearActivity()
        itemTouchHelper?.detach()
        disposables.clear()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first, so presenter and the other injected fields are set before
        // super.onCreate and before startSearch below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Missing arguments or a missing key both count as a normal search, not chat selection.
        isChatSelector = arguments?.getBoolean(KEY_IS_CHAT_SELECTOR, false) ?: false

        presenter.startSearch(isChatSelector)
        adapter = ChatListAdapter2(textStyler, presenter)
    }

    @OnClick(R.id.iv_search_back_icon, R.id.iv_search_clear)
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_search_back_icon -> {
                searchEditText.hideKeyboard()
                requireActivity().onBackPressed()
            }
            R.id.iv_search_clear -> {
                searchEditText.text.clear()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        unbinder = ButterKnife.bind(this, view)
        val context = requireActivity()
        chatListBottomSheetListenerDelegate.setActivity(context)

        // skipInitialValue ignores the text already in the field when subscribing. The 300 ms
        // debounce turns quick typing such as "abc" into one query. observeOn brings the value
        // back to the main thread, because debounce emits on a background scheduler.
        val d1 = searchEditText.textChangeEvents().skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { adapter.query = it.text.toString() }
            .subscribe {
                CommonUtils.setVisible(clearIcon, it.text.length > 0)
                presenter.onQueryChanged(it.text.toString())
            }
        disposables.plusAssign(d1)

        val d2 = recyclerView.scrollEvents()
            .filter(NonZeroScrollFilter)
            .subscribe { searchEditText.hideKeyboard() }
        disposables.plusAssign(d2)

        recyclerView.adapter = adapter

        adapter.chatLongClickListener = { chat ->
            searchEditText.hideKeyboard()
            ChatListBottomSheet.FACTORY
                .newInstance(
                    chat.requirePeer,
                    chat.firstName.orEmpty(),
                    chat.notifyMode,
                    chat.archived,
                    chat.isSelf
                )
                .show(requireActivity().supportFragmentManager, null)
        }
        adapter.peerClickListener = { peer, id ->
            searchEditText.hideKeyboard()
            val intent = ChatActivity(
                requireActivity(),
                peer.uniquePeerId,
                id
            )
            if (isChatSelector) {
                // When picking a chat to share into, the host activity's action, type and extras
                // are copied onto the chat intent; if the host intent has no extras this throws.
                intent.action = requireActivity().intent.action
                intent.type = requireActivity().intent.type
                intent.putExtras(requireActivity().intent.extras ?: throw NullPointerException())
                (activity as? ForwardActivity)?.handleIntent(intent)
            } else {
                // Puts MainActivity under the chat, so going back from the chat lands on the main
                // screen.
                val stackBuilder = TaskStackBuilder.create(requireActivity())
                stackBuilder.addNextIntent(Intent(activity, MainActivity::class.java))
                stackBuilder.addNextIntent(intent)
                stackBuilder.startActivities()
            }
        }

        // The helper is kept so onDestroyView can detach it from the recycler view.
        itemTouchHelper = LoadMore.builder(recyclerView, searchListener)
            .build()

        showKeyboardForView(searchEditText)

        return view
    }

    override fun setGroupInfos(groupInfoList: List<GroupInfo>) {
        adapter.setGroupInfos(groupInfoList)
    }

    override fun removeAt(position: Int) {
        adapter.notifyItemRemoved(position)
    }

    override fun updateGroup(position: Int) {
        adapter.notifyItemChanged(position)
    }

    override fun showModel(model: SearchViewModel) {
        adapter.setModel(model)
    }

    override fun changeNotifyMode(
        chatId: Long,
        peerType: String,
        notifyMode: NotifyMode
    ) {
        chatListBottomSheetListenerDelegate.changeNotifyMode(chatId, peerType, notifyMode)
    }

    override fun addToHubs(chatId: Long, peerType: String) {
        chatListBottomSheetListenerDelegate.addToHubs(chatId, peerType)
    }

    override fun setArchived(chatId: Long, peerType: String, archived: Boolean) {
        chatListBottomSheetListenerDelegate.setArchived(chatId, peerType, archived)
    }

    override fun confirmDelete(chatId: Long, peerType: String, chatName: String) {
        chatListBottomSheetListenerDelegate.confirmDelete(chatId, peerType, chatName)
    }

    private object NonZeroScrollFilter : Predicate<RecyclerViewScrollEvent> {
        override fun test(it: RecyclerViewScrollEvent): Boolean {
            return it.dy != 0
        }
    }

    companion object {

        private const val KEY_IS_CHAT_SELECTOR = "KEY_IS_CHAT_SELECTOR"

        /**
         * Only the boolean under KEY_IS_CHAT_SELECTOR is copied from the given bundle; a null
         * bundle leaves the arguments empty, and onCreate then reads false.
         */
        fun newInstance(isChatSelector: Bundle?): SearchFragment {
            val args = Bundle()
            isChatSelector?.let {
                args.putBoolean(KEY_IS_CHAT_SELECTOR, it.getBoolean(KEY_IS_CHAT_SELECTOR))
            }
            return SearchFragment().apply {
                arguments = args
            }
        }
    }
}
