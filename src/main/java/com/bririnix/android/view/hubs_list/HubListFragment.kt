/*
 * Shows the hubs in a staggered grid sized to the screen width, and turns taps, long presses and
 * drags into navigation, single-item selection and reordering. The lifecycle sets things up in
 * order. onCreate injects dependencies and builds the adapter, and onCreateView binds views, wires
 * the floating button and calls setupList, which creates the action-mode helper that the drag
 * callback needs. onViewCreated then asks the presenter for hubs, and the presenter pushes
 * HubViewState values into renderState, which swaps the list and toggles the progress and empty
 * views. Deleting goes through an action-mode menu and a confirmation dialog before
 * presenter.leaveHub runs, and onDestroyView undoes the view wiring.
 */
package com.bririnix.android.view.hubs_list

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.analytics.AnalyticsWrapper
import com.bririnix.android.model.store.HubListModel
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.HubListViewModel
import com.bririnix.android.presenter.HubViewState
import com.bririnix.android.view.ActionModeCallbackWrapper
import com.bririnix.android.view.NoOpActionModeCallback
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.actions.ItemDragCallback
import com.bririnix.android.view.add_tag.CreateTagActivity
import com.bririnix.android.view.base.AbstractTabFragment
import com.bririnix.android.view.image.ImageLoader
import com.bririnix.android.view.tag.TagActivity
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.recyclerview.scrollEvents
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.math.max
import timber.log.Timber

class HubListFragment : AbstractTabFragment<HubListView>(), HubListView, MenuItem.OnActionExpandListener,
    ActionMode.Callback, Refreshable {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    override lateinit var presenter: HubListViewModel

    @Inject
    lateinit var analyticsWrapper: Lazy<AnalyticsWrapper>

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: View

    @BindView(R.id.empty_data_view)
    lateinit var emptyDataView: LinearLayout

    @BindView(R.id.empty_search_result_view)
    lateinit var emptySearchResultView: View

    private var unbinder: Unbinder? = null
    /**
     * Assigned at the end of onCreateView; onDestroyView detaches it from the RecyclerView.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var adapter: HubListAdapter
    /**
     * Created in setupList; the click handlers, the drag callback and refresh all use this one
     * instance.
     */
    private lateinit var actionModeHelper: ActionModeCallbackWrapper

    override fun getTitleResId(): Int {
        return R.string.hubs
    }

    private val actionModeCallback = NoOpActionModeCallback
    /**
     * Holds subscriptions tied to the current view; onDestroyView clears rather than disposes it,
     * so it can take new subscriptions when the view is recreated.
     */
    private val listDisposables = CompositeDisposable()

    /**
     * Must run after ButterKnife binding and after onCreate has built the adapter, since it reads
     * recyclerView and adapter.
     */
    private fun setupList() {
        actionModeHelper = ActionModeCallbackWrapper(adapter, R.menu.hub_list_action_mode, this)
        adapter.setListeners(
            { position ->
                val adapter = this@HubListFragment.adapter
                val actionModeHelper = this@HubListFragment.actionModeHelper
                val item = adapter.getItem(position)
                if (item != null) {
                    // A nonzero mode means selection is active. Tapping the selected hub ends
                    // selection, and tapping another hub moves the single selection to it.
                    if (adapter.mode != 0) {
                        if (adapter.isItemSelected(item)) {
                            adapter.clearSelection()
                            actionModeHelper.finish()
                        } else {
                            adapter.clearSelection()
                            actionModeHelper.select(position)
                        }
                    } else {
                        // Outside selection, a tap opens the hub's tag screen with its id and
                        // whether it is a team tag.
                        val item = adapter.getItem(position)
                        if (item != null) {
                            val tag = item.tag
                            if (tag != null) {
                                val i = TagActivity.newIntent(
                                    requireActivity(), tag.id, tag.isTeam
                                )
                                if (i != null) {
                                    ContextCompat.startActivity(requireActivity(), i, null)
                                }
                            }
                        }
                    }
                }
            },
            lambda@{ position ->
                val adapter = this@HubListFragment.adapter
                val actionModeHelper = this@HubListFragment.actionModeHelper
                // A long press acts like a tap while selection is active. Otherwise it may begin a
                // drag and then starts action mode on the pressed position; returning true marks
                // the press as consumed.
                val item = adapter.getItem(position)
                if (item != null) {
                    if (adapter.mode != 0) {
                        if (adapter.isItemSelected(item)) {
                            adapter.clearSelection()
                            actionModeHelper.finish()
                        } else {
                            adapter.clearSelection()
                            actionModeHelper.select(position)
                        }
                    } else {
                        // Dragging starts only with an empty search query and only for an item the
                        // adapter does not yet report selected. Action mode starts either way.
                        if (presenter.hasEmptyQuery()) {
                            if (!adapter.isItemSelected(item)) {
                                val vh = recyclerView.findViewHolderForAdapterPosition(position)
                                if (vh != null) {
                                    itemTouchHelper.startDrag(vh)
                                }
                            }
                        }
                        actionModeHelper.start(requireActivity(), position)
                    }
                }
                return@lambda true
            }
        )
        // Column count is screen width divided by spacing, rounded down and held at two or more.
        // With 1080 px width and 468 px spacing, 1080 / 468 = 2; a 2560 px width gives 5; a result
        // of 0 or 1 becomes 2.
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        val widthPixels = metrics.widthPixels
        val spacing = CommonUtils.dpToPx(156, requireActivity())
        val hubColumns: Int = max(2, widthPixels / spacing)
        val layoutManager = StaggeredGridLayoutManager(hubColumns, RecyclerView.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        val padding = resources.getDimensionPixelSize(R.dimen.default_list_padding)
        // Every item gets the same padding on all four sides, so the gap between neighbours is
        // twice that padding.
        recyclerView.addItemDecoration(SpacingItemDecoration(padding))
        recyclerView.adapter = adapter

        // Show the bottom bar while scrolling up, hide it while scrolling down
        val d = recyclerView.scrollEvents()
            .filter { it.dy != 0 }
            .subscribe(
                { event ->
                    if (event.dy < 0) {
                        bottomBar?.show()
                    } else {
                        bottomBar?.hide()
                    }
                },
                Timber::e
            )
        // Kept in listDisposables so scroll handling stops when the view is destroyed.
        listDisposables += d
    }

    private fun openCreateTag() {
        // The analytics object is created lazily, on the first use of this action.
        analyticsWrapper.get().logEvent(
            56,
            params = mapOf("from" to "hubs")
        )

        val intent = CreateTagActivity.createIntent(requireContext())
        // The result returns to onActivityResult under REQUEST_CREATE_TAG.
        startActivityForResult(intent, REQUEST_CREATE_TAG)
    }

    override fun onDestroyView() {
        // Teardown reverses onCreateView. The adapter outlives the view because onCreate creates
        // it, so its listeners are dropped and it is detached before unbinding and the base class
        // teardown.
        itemTouchHelper.attachToRecyclerView(null)
        listDisposables.clear()
        adapter.setListeners(null, null)
        recyclerView.adapter = null
        fab?.setOnClickListener(null)
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun refresh() {
        // Refreshing only ends any active selection.
        actionModeHelper.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hub_list, parent, false)
        // Views must be bound before setupList reads recyclerView.
        unbinder = ButterKnife.bind(this@HubListFragment, view)
        // The button belongs to the activity and is looked up by id; the null-safe calls skip it
        // when it is absent.
        fab = requireActivity().findViewById<ExtendedFloatingActionButton>(R.id.fab_main)
        fab?.let { CommonUtils.setVisible(it, true) }
        fab?.setOnClickListener {
            openCreateTag()
        }
        setupList()
        // Built after setupList because it needs actionModeHelper. A completed drag passes the
        // source and target positions to presenter.selectHub.
        val taskTouchHelperCallback: ItemDragCallback = ItemDragCallback(adapter, { from, to ->
            presenter.selectHub(
                from, to
            )
        }, actionModeHelper)
        val touchHelper = ItemTouchHelper(taskTouchHelperCallback)
        touchHelper.attachToRecyclerView(recyclerView)
        itemTouchHelper = touchHelper
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before the adapter is built, because the
        // adapter needs imageLoader.
        activityComponent.fragmentComponent().inject(this@HubListFragment)
        super.onCreate(savedInstanceState)
        adapter = HubListAdapter(imageLoader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From here the presenter drives the screen through renderState.
        presenter.subscribeHubs()
    }

    override fun observeSearchQuery(queryTextChanges: Observable<CharSequence>) {
        // skip(1) drops the first emitted value, so only later edits reach the presenter. The
        // subscription goes into the base class's disposables, not listDisposables.
        disposables += queryTextChanges.skip(1)
            .subscribe({ s -> presenter.setQuery(s.toString()) }, Timber::e)
    }

    /**
     * A null message shows nothing.
     */
    override fun showMessage(message: String?) {
        message?.let {
            val snack = Snackbar.make(recyclerView, it, Snackbar.LENGTH_SHORT)
            snack.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when {
            requestCode == REQUEST_CREATE_TAG && resultCode == Activity.RESULT_OK -> {
                // A missing intent or missing extras gives -1, and then nothing opens. Otherwise
                // the new tag's screen opens, with true in the argument that the tap handler fills
                // from tag.isTeam.
                val tagId = intent?.extras?.getLong("tagId") ?: -1L
                when {
                    tagId != -1L -> {
                        val i = TagActivity.newIntent(requireActivity(), tagId, true)
                        ContextCompat.startActivity(requireActivity(), i, null)
                    }
                }
            }
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                // Acts on the first selected hub. Team hubs get leave wording and other hubs get
                // delete wording with the hub name. With nothing selected it still returns true
                // and leaves action mode open.
                val hub = adapter.firstSelected
                if (hub != null) {
                    val tag = hub.tag
                    val titleResId: Int
                    val message: String
                    if (tag.isTeam) {
                        titleResId = R.string.leave_team_hub
                        message = requireContext().getString(R.string.leave_team_hub_warning)
                    } else {
                        titleResId = R.string.delete_hub
                        message = requireContext().getString(R.string.delete_hub_warning, tag.name)
                    }
                    val builder = AlertDialog.Builder(
                        requireActivity()
                    )
                    builder.setTitle(titleResId)
                    builder.setMessage(message)
                    // Both the leave and the delete wording end in presenter.leaveHub; declining
                    // only ends selection.
                    builder.setPositiveButton(R.string.yes, DeleteConfirmListener(this, hub, mode))
                    builder.setNegativeButton(R.string.no,
                        { dialog, _ ->
                            mode.finish()
                            dialog.dismiss()
                        }
                    )
                    builder.show()
                }
                return true
            }
        }
        // Any other menu item ends action mode and reports the click as unhandled.
        mode.finish()
        return false
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Returning true lets action mode start.
        return true
    }

    /**
     * Prepare and destroy are both handed to NoOpActionModeCallback.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        return actionModeCallback.onPrepareActionMode(mode, menu)
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        actionModeCallback.onDestroyActionMode(mode)
    }

    /**
     * Handles the confirm button. It asks the presenter to leave the hub, then ends action mode
     * and closes the dialog.
     */
    private class DeleteConfirmListener(
        private val fragment: HubListFragment,
        private val hub: HubListModel,
        private val mode: ActionMode
    ) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            fragment.presenter.leaveHub(hub)
            mode.finish()
            dialog.dismiss()
        }
    }

    override fun renderState(state: HubViewState) {
        when (state) {
            // While loading, the list is emptied and both empty views are hidden, so only the
            // progress bar shows.
            HubViewState.HubLoadingState -> {
                CommonUtils.setVisible(progressBar, true)
                adapter.setItems(listOf<HubListModel>())
                CommonUtils.setVisible(this.emptyDataView, false)
                CommonUtils.setVisible(this.emptySearchResultView, false)
            }
            is HubViewState.HubDataState -> {
                CommonUtils.setVisible(progressBar, false)
                CommonUtils.setVisible(this.emptySearchResultView, false)
                val hubList = state.hubList
                adapter.setItems(hubList)
                // The empty-data view shows only when the delivered list has no hubs.
                CommonUtils.setVisible(this.emptyDataView, hubList.isEmpty())
            }
            // This state empties the list and shows the empty-search-result view in place of the
            // empty-data view.
            HubViewState.HubEmptyState -> {
                CommonUtils.setVisible(progressBar, false)
                adapter.setItems(listOf<HubListModel>())
                CommonUtils.setVisible(this.emptyDataView, false)
                CommonUtils.setVisible(this.emptySearchResultView, true)
            }
        }
    }

    companion object {
        /**
         * onActivityResult matches the create-tag result by this code.
         */
        private const val REQUEST_CREATE_TAG = 831

        fun newInstance(): HubListFragment {
            return HubListFragment()
        }
    }
}
