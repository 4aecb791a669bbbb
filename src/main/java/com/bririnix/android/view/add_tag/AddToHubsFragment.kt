/*
 * Shows a selectable list of hubs for a chat, a task or a plain selection, and sends every toggle,
 * search query and save to the injected HubsRepository presenter. onCreate picks which hubs to
 * load from the arguments and builds the adapter. onCreateView binds the views, wires toolbar
 * search into presenter.search and attaches the adapter. The presenter reports back through
 * onTagSelected, which switches between the list and the search-empty view. The floating button
 * either returns the selected ids as an activity result or has the presenter save and goes back.
 */
package com.bririnix.android.view.add_tag

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.data.Peer
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.AddToHubsModel
import com.bririnix.android.presenter.HubsRepository
import com.bririnix.android.presenter.ListViewState
import com.bririnix.android.setVisible
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.google.android.material.snackbar.Snackbar
import io.reactivex.functions.Consumer
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import javax.inject.Inject

class AddToHubsFragment : AbstractBaseFragment2<TagListener>(), TagListener,
    Toolbar.OnMenuItemClickListener,
    CreateTagFragment.OnTagCreatedListener {

    @BindView(R.id.tags_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.empty_view)
    lateinit var emptyView: LinearLayout

    @BindView(R.id.search_empty_view)
    lateinit var searchEmptyView: View

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @JvmField
    @BindColor(R.color.dark_divider)
    var dividerColor = 0

    /**
     * Holds the search subscription and is cleared in onDestroyView, so the subscription does not
     * outlive the bound views.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    @Inject
    override lateinit var presenter: HubsRepository
    private lateinit var unbinder: Unbinder
    private lateinit var adapter: TagsAdapter
    private var chatId: String? = null
    private var taskId: Pair<String, Long>? = null
    private var fromUrlButton = false

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the presenter is set before the base class's
        // onCreate runs.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        chatId = arguments?.getString("KEY_CHAT_ID")
        taskId = arguments?.getSerializable("KEY_TASK_ID") as? Pair<String, Long>
        val selectedIds: Set<Long> = arguments?.getLongArray("KEY_SELECTED_IDS")?.toSet() ?: emptySet()
        // A chat id takes priority over the task id; its peer type chooses group or user loading,
        // and any other type loads nothing.
        if (chatId != null) {
            when (Peer.getTypeFromUniqueId(chatId!!)) {
                "group" -> presenter.loadGroupHubs(chatId!!)
                "user" -> presenter.loadUserHubs(chatId!!)
            }
        } else {
            // With no chat id, task hubs load with the preselected ids, and taskId itself may be
            // null here.
            presenter.loadTaskHubs(taskId, selectedIds)
        }

        adapter = TagsAdapter().apply {
            // The adapter's selection and the presenter's are both toggled from the same item id;
            // the !! assumes a clicked position always has an item.
            setClickListener { position ->
                val item = adapter.getItem(position)!!
                adapter.toggleId(item.getItemId())
                presenter.toggleHub(item.getItemId())
            }
        }
        fromUrlButton = arguments?.getBoolean("KEY_FROM_URL_BUTTON") ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_tag, container, false)
        unbinder = ButterKnife.bind(this, view)
        setupToolbar()
        setupRecyclerView()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached and the subscriptions are cleared before unbinding, so neither
        // the recycler nor the search stream keeps views that are being released.
        recyclerView.setAdapter(null)
        disposables.clear()
        unbinder.unbind()
    }

    @OnClick(R.id.fab_add_tags)
    fun onClick(view: View) {
        if (view.id == R.id.fab_add_tags) {
            // With neither a chat nor a task, nothing is saved: the caller gets the adapter's
            // selected ids as a LongArray result, and the activity finishes.
            if (chatId == null && taskId == null) {
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra("KEY_TAG_IDS", adapter.selectedIds.toLongArray()) })
                requireActivity().finish()
            } else {
                // Otherwise the presenter saves the selection, and the analytics event fires only
                // when the screen was opened from a URL button.
                presenter.save()
                if (fromUrlButton) {
                    analyticsWrapper.logEvent(107, 1002)
                }
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * ListEmptyState is treated as a search with no matches: the list is emptied, and the
     * search-empty view replaces the plain empty view.
     */
    override fun onTagSelected(state: ListViewState) {
        when (state) {
            is ListViewState.ListDataState -> {
                hideSearchEmptyView()
                showItems(state.models)
            }
            ListViewState.ListEmptyState -> {
                showItems(emptyList())
                showSearchEmptyState()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter lives longer than the view, so its click listener, which captures this
        // fragment, is released only here.
        adapter.setClickListener(null)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_new) {
            showCreateTagScreen()
            return true
        }
        return false
    }

    /**
     * Handles a newly created tag id by clearing and collapsing the search so the full list
     * returns, then toggling that id on.
     */
    override fun onIdSelected(id: Long) {
        presenter.search("")
        toolbar.menu.findItem(R.id.action_search).collapseActionView()
        presenter.toggleHub(id)
    }

    override fun showMessage(message: String?) {
        Snackbar.make(toolbar, message ?: "", Snackbar.LENGTH_SHORT).show()
    }

    private fun setupRecyclerView() {
        // Caps pooled view holders per view type, keyed by layout id: 2 section headers and 15 hub
        // rows.
        recyclerView.recycledViewPool.apply {
            setMaxRecycledViews(R.layout.item_section_header, 2)
            setMaxRecycledViews(R.layout.item_add_tag, 15)
        }
        recyclerView.addItemDecoration(DividerDecoration(dividerColor))
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setOnMenuItemClickListener(this)

        toolbar.inflateMenu(R.menu.menu_tag_list)
        val menuItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = menuItem.findSearchView()
        // Each query change after the first calls presenter.search; stream errors are only logged.
        disposables += searchView.queryTextChanges()
            // skip the initial query emitted on subscription
            .skip(1L)
            .subscribe(Consumer<CharSequence> { presenter.search(it.toString()) }, Consumer<Throwable>(ErrorLogFunction::logError))
    }

    private fun showItems(items: List<AddToHubsModel>) {
        adapter.submitModel(items)
        // The plain empty view shows only when the submitted list is empty.
        setVisible(emptyView, items.isEmpty())
    }

    private fun showSearchEmptyState() {
        setVisible(searchEmptyView, true)
        setVisible(emptyView, false)
    }

    private fun hideSearchEmptyView() {
        setVisible(searchEmptyView, false)
    }

    /**
     * Swaps this fragment out of the activity's container and adds the swap to the back stack, so
     * back returns to the hub list.
     */
    private fun showCreateTagScreen() {
        val fragment = CreateTagFragment.newInstance()
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, "CreateTagFragment")
            .addToBackStack("CreateTagFragment")
            .commit()
    }

    /**
     * Assumes the search item's action view is an appcompat SearchView; any other type makes the
     * cast throw.
     */
    private fun MenuItem.findSearchView(): SearchView = this.actionView as SearchView

    companion object AddToHubsFragmentFactory {
        /**
         * Packs the values under the same keys that onCreate reads back.
         */
        fun newInstance(chatId: String?, taskId: Pair<String, Long>?, selectedIds: LongArray, fromUrlButton: Boolean) =
                AddToHubsFragment().apply {
                    val bundle = Bundle()

                    bundle.putString("KEY_CHAT_ID", chatId)
                    bundle.putSerializable("KEY_TASK_ID", taskId)
                    bundle.putLongArray("KEY_SELECTED_IDS", selectedIds)
                    bundle.putBoolean("KEY_FROM_URL_BUTTON", fromUrlButton)

                    setArguments(bundle)
                }
    }
}
