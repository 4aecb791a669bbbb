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
import g.b.h0.f_2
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

    private val disposables = g.b.f0.b()
    @Inject
    lateinit var presenter: HubsRepository
    private lateinit var unbinder: Unbinder
    private lateinit var adapter: TagsAdapter
    private var chatId: String? = null
    private var taskId: Pair<String, Long>? = null
    private var fromUrlButton = false

    init {
        s(true)
    }

    override fun e(savedInstanceState: Bundle?) {
        // presenter is used later in this method, so injection must come before the loads below.
        getActivityComponent2().fragmentComponent().inject(this)
        super.e(savedInstanceState)

        chatId = g0()?.getString("KEY_CHAT_ID")
        taskId = g0()?.getSerializable("KEY_TASK_ID") as? Pair<String, Long>
        // A missing array gives an empty set, and duplicate ids collapse to one.
        val selectedIds: Set<Long> = g0()?.getLongArray("KEY_SELECTED_IDS")?.toSet() ?: emptySet()
        // A chat id takes priority. taskId and selectedIds are then ignored for loading.
        if (chatId != null) {
            // Types other than "group" and "user" load nothing.
            when (Peer.getTypeFromUniqueId(chatId!!)) {
                "group" -> presenter.loadGroupHubs(chatId!!)
                "user" -> presenter.loadUserHubs(chatId!!)
            }
        } else {
            presenter.loadTaskHubs(taskId, selectedIds)
        }

        adapter = TagsAdapter().apply {
            // The !! assumes the clicked position is inside the adapter's current list.
            setClickListener { position ->
                val item = adapter.getItem(position)!!
                // Selection is toggled in both the adapter and the presenter, so the two must stay
                // in step.
                adapter.toggleSelection(item.getItemId())
                presenter.toggleHub(item.getItemId())
            }
        }
        fromUrlButton = g0()?.getBoolean("KEY_FROM_URL_BUTTON") ?: false
    }

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_add_tag, container, false)
        unbinder = ButterKnife.a(this, view)
        setupToolbar()
        setupRecyclerView()
        return view
    }

    /**
     * The adapter is created in e and outlives this view, so it is detached here. That way it does
     * not keep the old RecyclerView.
     */
    override fun O0() {
        super.O0()
        recyclerView.setAdapter(null)
        disposables.a()
        unbinder.a()
    }

    @OnClick(R.id.fab_add_tags)
    fun onClick(view: View) {
        if (view.id == R.id.fab_add_tags) {
            // With neither a chat nor a task, nothing is saved here. The selected ids go back to
            // the caller as KEY_TAG_IDS.
            if (chatId == null && taskId == null) {
                requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().apply { putExtra("KEY_TAG_IDS", adapter.getSelectedIds().toLongArray()) })
                requireActivity().finish()
            } else {
                presenter.save()
                if (fromUrlButton) {
                    analyticsWrapper.logEvent(107, 1002)
                }
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onTagSelected(state: ListViewState) {
        when (state) {
            is ListViewState.ListDataState -> {
                hideSearchEmptyView()
                showItems(state.models)
            }
            // showItems(emptyList()) makes emptyView visible. showSearchEmptyState must run after
            // it so that only the search-empty view is shown.
            ListViewState.ListEmptyState -> {
                showItems(emptyList())
                showSearchEmptyState()
            }
        }
    }

    override fun M0() {
        super.M0()
        // Clears the click listener so later taps no longer reach the adapter or the presenter.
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
     * Resets the search and collapses the search view first, then toggles the id.
     */
    override fun onIdSelected(id: Long) {
        presenter.search("")
        toolbar.menu.findItem(R.id.action_search).collapseActionView()
        presenter.toggleHub(id)
    }

    override fun showMessage(message: String?) {
        // A null message shows an empty snackbar instead of failing.
        Snackbar.a(toolbar, message ?: "", Snackbar.LENGTH_SHORT).l()
    }

    private fun setupRecyclerView() {
        recyclerView.recycledViewPool.apply {
            // Pre-sizes the recycled pool to keep up to 2 section headers and 15 tag rows for
            // reuse.
            a(R.layout.item_section_header, 2)
            a(R.layout.item_add_tag, 15)
        }
        recyclerView.addItemDecoration(DividerDecoration(dividerColor))
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setOnMenuItemClickListener(this)

        toolbar.a(R.menu.menu_tag_list)
        val menuItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = menuItem.findSearchView()
        // Each later query text goes to presenter.search. Stream errors are only logged.
        disposables += e.e.b.b.a.b(searchView)
            // skip the initial query emitted on subscription
            .a(1L)
            .a(f_2<CharSequence> { presenter.search(it.toString()) }, f_2<Throwable>(ErrorLogFunction::logError))
    }

    private fun showItems(items: List<AddToHubsModel>) {
        adapter.submitModel(items)
        // emptyView follows the list: visible only when there are no items.
        setVisible(emptyView, items.isEmpty())
    }

    private fun showSearchEmptyState() {
        setVisible(searchEmptyView, true)
        setVisible(emptyView, false)
    }

    private fun hideSearchEmptyView() {
        setVisible(searchEmptyView, false)
    }

    private fun showCreateTagScreen() {
        val fragment = CreateTagFragment.newInstance()
        // Replaces this list in fragment_container and pushes a back-stack entry, so back returns
        // here.
        requireActivity()
            .O()
            .b()
            .b(R.id.fragment_container, fragment, "CreateTagFragment")
            .a("CreateTagFragment")
            .a()
    }

    private fun MenuItem.findSearchView(): SearchView = this.actionView as SearchView

    companion object AddToHubsFragmentFactory {
        /**
         * These keys must match the ones read back in e.
         */
        fun newInstance(chatId: String?, taskId: Pair<String, Long>?, selectedIds: LongArray, fromUrlButton: Boolean) =
                AddToHubsFragment().apply {
                    val bundle = Bundle()

                    bundle.putString("KEY_CHAT_ID", chatId)
                    bundle.putSerializable("KEY_TASK_ID", taskId)
                    bundle.putLongArray("KEY_SELECTED_IDS", selectedIds)
                    bundle.putBoolean("KEY_FROM_URL_BUTTON", fromUrlButton)

                    o(bundle)
                }
    }
}
