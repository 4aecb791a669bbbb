/*
 * Shows a peer's shared files and lets the user search, filter, page, open ranges in a gallery and
 * make tasks from files. The presenter sends each new state to showFile, which updates the adapter
 * and picks the empty view. Submitted searches of three or more characters go through handleQuery
 * to presenter.reload. Paging goes through refreshCallback, which reuses submittedQuery and
 * filter. Collapsing the search or changing the filter clears the adapter highlight and
 * submittedQuery, so later pages are not fetched with a stale query.
 */
package com.bririnix.android.view.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bririnix.android.R
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.SharedFilesPresenter
import com.bririnix.android.presenter.SharedFilesState
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.attachments.ShareTarget as Type
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.image.ImageLoader
import com.jakewharton.rxbinding3.appcompat.SearchViewQueryTextEvent
import com.jakewharton.rxbinding3.appcompat.queryTextChangeEvents
import io.reactivex.disposables.CompositeDisposable
import java.util.EnumSet
import javax.inject.Inject

/**
 * Displays shared files related to [uniquePeerId]
 */
class SharedFilesFragment : AbstractBaseFragment2<SharedFilesView>(), SharedFilesView,
        MenuItem.OnActionExpandListener, SharedFilesListener {


    /**
     * Filter applied to events
     */
    private var filter: EnumSet<EventFilter> = EnumSet.of(EventFilter.DOCUMENT, EventFilter.BINARY)

    /**
     * clear() rather than dispose() in onDestroyView, so the container accepts the new search
     * subscription when the view is created again.
     */
    private val disposables = CompositeDisposable()

    // Last query accepted by handleQuery, empty when no search is applied
    private var submittedQuery = ""

    // Reloads with the current search query when more items are requested
    private val refreshCallback = object : Refreshable {
        // Reads toolbar, so it must only run after the view is bound; reading an uninitialized
        // lateinit property throws.
        override fun refresh() {
            // Paging reuses the last submitted query, or an empty query if no search
            // view is found. Only queries that passed the minimum length are reused.
            val searchView = toolbar.menu?.findItem(R.id.action_search)?.actionView as SearchView?
            val query = if (searchView == null) "" else submittedQuery
            presenter.loadMore(query, filter)
        }
    }

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.text_file_list_empty)
    lateinit var emptyText: TextView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.progress)
    lateinit var progress: View
    @BindView(R.id.layout_file_list_empty)
    lateinit var layoutFileListEmpty: View
    /**
     * Shown only when a filtered or searched result is empty; see showFile.
     */
    @BindView(R.id.layout_file_list_no_results)
    lateinit var searchEmptyView: View

    @Inject
    override lateinit var presenter: SharedFilesPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var urlOnClickNavigator: UriActionHandler

    @Inject
    lateinit var fileFlagsHolder: FileProgressTracker


    /**
     * adapter, uniquePeerId and type are set in onCreate, but delegate only in onViewCreated;
     * onDestroyView relies on delegate already being set.
     */
    private lateinit var adapter: SharedFilesAdapter
    private lateinit var delegate: SharedFilesController
    private lateinit var uniquePeerId: String
    private lateinit var type: Type

    init {
        setHasOptionsMenu(true)
    }

    companion object {
        /**
         * The argument keys must match the ones onCreate reads.
         */
        fun newInstance(uniquePeerId: String, type: Type): SharedFilesFragment {
            val fragment = SharedFilesFragment()
            val args = Bundle()
            args.putString("UNIQUE_PEER_ID", uniquePeerId)
            args.putSerializable("KEY_TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Replaces the default DOCUMENT and BINARY filter with the set stored under KEY_FILTER by
     * onSaveInstanceState.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            val filterSet : EnumSet<EventFilter> = savedInstanceState.getSerializable("KEY_FILTER") as EnumSet<EventFilter>
            filter = filterSet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set when the base class's
        // onCreate runs.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        // A missing peer id becomes an empty string rather than null.
        uniquePeerId = arguments?.getString("UNIQUE_PEER_ID") ?: ""
        type = arguments?.getSerializable("KEY_TYPE") as Type
        // Made once per fragment instance, so the same adapter and its events survive view
        // recreation.
        adapter = SharedFilesAdapter(presenter, imageLoader, fileFlagsHolder)
        presenter.setPeerId(uniquePeerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        delegate.onDestroyView()
    }

    /**
     * Passing a payload asks for a partial rebind of the row. Notifying while RecyclerView
     * computes layout throws IllegalStateException, so that case is skipped.
     */
    private fun showStatusMessage(position: Int) {
        if (!recyclerView.isComputingLayout) {
            recyclerView.adapter?.notifyItemChanged(position, Any())
        }
    }

    /**
     * Finds only view holders that are currently attached, so rows that are off screen give
     * NO_POSITION.
     */
    private fun findPositionForItemId(id: Long): Int {
        return recyclerView.findViewHolderForItemId(id)?.adapterPosition
                ?: RecyclerView.NO_POSITION
    }

    /**
     * One file can appear in several events, so every event row that references fileId is
     * refreshed.
     */
    override fun removeFile(fileId: Long) {
        for (eventId in adapter.getEventIdsByFileId(fileId)) {
            showStatusMessage(findPositionForItemId(eventId))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_attachments, container, false)
    }

    override fun showTaskDialog(taskIdPair: Pair<String, Long>) {
        val taskInfoIntent = TaskInfoActivity.createIntent(requireActivity(), taskIdPair, true)
        ContextCompat.startActivity(requireActivity(), taskInfoIntent, null)
    }

    /**
     * Only submitted text arrives here. For example, "ab" shows the message and leaves
     * submittedQuery and the adapter unchanged, so paging keeps the earlier query. "abc" is
     * highlighted, stored and reloaded with the current filter.
     */
    private fun handleQuery(event: SearchViewQueryTextEvent) {
        val search = event.queryText.toString()
        if (search.length < 3) {
            showMessage("Query must be at least 3 symbols long")
            return
        }
        adapter.setSearchQuery(search)
        submittedQuery = search
        presenter.reload(search, filter)
    }

    override fun showFile(state: SharedFilesState) {
        val isLoading = state.isLoading
        val items = state.events
        val hasMore = state.hasMoreToLoad
        val isFiltering = state.isFiltering

        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The adapter's loading row follows hasMoreToLoad, not isLoading.
        adapter.showLoading = hasMore

        adapter.setEvents(items)
        // Order matters: loading hides both empty views even when items is empty. With no items,
        // isFiltering picks the no-results view over the plain empty view.
        when {
            isLoading -> {
                layoutFileListEmpty.visibility = View.GONE
                searchEmptyView.visibility = View.GONE
            }

            items.isEmpty() && isFiltering -> {
                layoutFileListEmpty.visibility = View.GONE
                searchEmptyView.visibility = View.VISIBLE
            }

            items.isEmpty() && !isFiltering -> {
                layoutFileListEmpty.visibility = View.VISIBLE
                searchEmptyView.visibility = View.GONE
            }
            else -> {
                layoutFileListEmpty.visibility = View.GONE
                searchEmptyView.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        // The presenter and this fragment each fill two parameters; refreshCallback gives the
        // controller a way to ask for the next page.
        delegate = SharedFilesController(adapter, urlOnClickNavigator, presenter, this, this, presenter, refreshCallback)
        setupSearchView()
        // CHAT gets the chat hint; every other type gets the task hint.
        emptyText.setText(if (type == Type.CHAT) R.string.text_add_file_to_chat else R.string.text_add_file_to_task)
    }

    private fun setupSearchView() {
        toolbar.setNavigationOnClickListener { androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity()) }
        // Inflated into the toolbar directly on each view creation, not through
        // onCreateOptionsMenu.
        toolbar.inflateMenu(R.menu.menu_attachments)
        val searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        searchMenuItem.setOnActionExpandListener(this)
        val searchView = searchMenuItem.actionView as SearchView
        // Typing alone does not search: only events with isSubmitted pass the filter.
        disposables += searchView.queryTextChangeEvents().filter { it.isSubmitted }.subscribe(::handleQuery)
    }


    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return true
    }

    /**
     * Clears the highlight and stored query and resets the presenter; the filter is kept.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        adapter.setSearchQuery("")
        submittedQuery = ""
        presenter.reset()
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewStateRestored.
        outState.putSerializable("KEY_FILTER", filter)
    }

    /**
     * Each non-EMPTY value is a separate power of two, so values can be OR-ed together; EMPTY is
     * zero. This file only uses the enum constants in an EnumSet, never value.
     */
    enum class EventFilter(val value: Int) {
        EMPTY(0x0000),
        BINARY(0x0001),
        IMAGE(0x0002),
        DOCUMENT(0x0004),
        MEDIA(0x0008),
        URL(0x0010)
    }

    override fun onCreateTaskClicked(title: String?, description: String?, endAt: Long?) {
        presenter.createFileTask(title, description, endAt)
    }

    override fun onFileRangeSelected(start: Long, end: Long) {
        // The gallery gets the peer id and the selected start and end.
        val launchIntent = GalleryActivity.createIntent(requireActivity(), GalleryParameter.CREATOR.createForPeer(uniquePeerId, start, end))
        val transition = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity())
        val bundle = transition.toBundle()
        ContextCompat.startActivity(requireActivity(), launchIntent, bundle)
    }

    override fun onFilterChanged(filter: EnumSet<EventFilter>) {
        val searchMenuItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        // submit is false, so no query event with isSubmitted reaches handleQuery while the search
        // is cleared.
        searchView.setQuery("", false)
        searchView.setIconified(true)
        adapter.setSearchQuery("")
        submittedQuery = ""
        // The field is updated before applyFilter, so later paging through refreshCallback uses
        // the new set.
        this.filter = filter
        presenter.applyFilter(filter)
    }
}
