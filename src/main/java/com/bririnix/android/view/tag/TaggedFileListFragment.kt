/*
 * Lists files shared under a tag, with a loading indicator and an empty placeholder, driven by
 * TaggedFileListPresenter through showState and refreshItem. onCreate injects dependencies, reads
 * the tag id, builds the SharedFilesAdapter and gives the id to the presenter. onCreateView binds
 * the views, and onViewCreated builds a SharedFilesController that ties the adapter, presenter,
 * URI handler and this fragment together; its refresh callback loads more files with the current
 * filter. The filter starts as documents plus binaries and is replaced by onFilterChanged.
 * Selecting files opens a gallery over a file range, and task requests open the task info screen.
 */
package com.bririnix.android.view.tag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.presenter.SharedFilesState
import com.bririnix.android.presenter.TaggedFileListPresenter
import com.bririnix.android.view.actions.info.TaskInfoActivity
import com.bririnix.android.view.attachments.Refreshable
import com.bririnix.android.view.attachments.SharedFilesAdapter
import com.bririnix.android.view.attachments.SharedFilesController
import com.bririnix.android.view.attachments.SharedFilesFragment
import com.bririnix.android.view.attachments.SharedFilesListener
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.custom_tabs.UriActionHandler
import com.bririnix.android.view.gallery.GalleryActivity
import com.bririnix.android.view.gallery.GalleryParameter
import com.bririnix.android.view.image.ImageLoader
import java.util.EnumSet
import javax.inject.Inject

class TaggedFileListFragment : AbstractBaseFragment2<TaggedFileListView>(), TaggedFileListView,
    SharedFilesListener {

    @BindView(R.id.file_list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.layout_file_list_empty)
    lateinit var layoutFileListEmpty: LinearLayout

    @BindView(R.id.progress)
    lateinit var progress: View

    @BindView(R.id.file_list_empty_title)
    lateinit var emptyViewTitle: TextView

    @Inject
    override lateinit var presenter: TaggedFileListPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var urlOnClickNavigator: UriActionHandler

    private lateinit var adapter: SharedFilesAdapter
    private lateinit var delegate: SharedFilesController

    private var tagId: Long = 0
    /**
     * This filter is also read by the paging callback, so once the filter changes, later pages use
     * the new set.
     */
    private var filter: EnumSet<SharedFilesFragment.EventFilter> = EnumSet.of(
        SharedFilesFragment.EventFilter.DOCUMENT,
        SharedFilesFragment.EventFilter.BINARY
    )

    @Inject
    lateinit var fileFlagsHolder: FileProgressTracker

    override fun showState(state: SharedFilesState) {
        val isLoading = state.isLoading
        val events = state.events
        progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The footer loading row follows hasMoreToLoad, separately from the full-screen progress
        // shown while isLoading is true.
        adapter.showLoading = state.hasMoreToLoad

        adapter.setEvents(events)

        // The placeholder appears only after loading finishes with zero events, so an empty list
        // during a load shows just the progress view.
        layoutFileListEmpty.visibility =
            if (!isLoading && events.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun findPositionByItemId(itemId: Long): Int {
        // Only rows currently laid out have a holder; an event that is off screen yields -1.
        val holder = recyclerView.findViewHolderForItemId(itemId)
        return holder?.adapterPosition ?: -1
    }

    private fun showStatusMessage(position: Int) {
        // RecyclerView throws if notified while it computes a layout, so updates arriving at that
        // moment are dropped. The non-null payload reaches the adapter's payload-aware bind.
        if (!recyclerView.isComputingLayout) {
            recyclerView.adapter?.notifyItemChanged(position, Any())
        }
    }

    override fun refreshItem(fileId: Long) {
        // One file can back several events, so every row that matches the file is refreshed.
        val eventIds = adapter.getEventIdsByFileId(fileId)
        for (eventId in eventIds) {
            showStatusMessage(findPositionByItemId(eventId))
        }
    }

    override fun onFileRangeSelected(startFileId: Long, endFileId: Long) {
        // The gallery opens over the files from startFileId to endFileId within this tag.
        val intent = GalleryActivity.createIntent(
            requireActivity(), GalleryParameter.CREATOR.createForFileAt(
                tagId, startFileId, endFileId
            )
        )

        // The scene transition bundle may be null, in which case the activity starts without a
        // transition.
        val options: Bundle? = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity()
        ).toBundle()
        ContextCompat.startActivity(requireActivity(), intent, options)
    }

    override fun onFilterChanged(filter: EnumSet<SharedFilesFragment.EventFilter>) {
        // Kept so that later paging through the controller's refresh callback uses the same
        // filter.
        this.filter = filter
        presenter.reloadFiles(filter)
    }

    override fun onDestroyView() {
        // The controller is created per view in onViewCreated, so it is released before the base
        // class tears the view down.
        delegate.onDestroyView()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so the presenter and helpers exist before the adapter
        // is built below.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)

        // These arguments use the key TAG_ID, which differs from the contact list's key; missing
        // arguments give 0.
        tagId = arguments?.getLong("TAG_ID") ?: 0L

        adapter = SharedFilesAdapter(
            presenter, imageLoader, fileFlagsHolder
        )
        // The presenter gets the tag id in onCreate, before any view callback or controller can
        // trigger a load.
        presenter.tagId = tagId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_tagged_file_list,
            container, false
        )
        // Binding must come before emptyViewTitle is used just below.
        ButterKnife.bind(this, view)
        emptyViewTitle.setText(
            if (presenter.isFlagged(tagId)) R.string.text_add_file_to_team_hub else R.string.text_add_file_to_hub
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter and this fragment each fill two constructor slots; the final Refreshable
        // loads the next page with whatever filter is current at call time.
        delegate = SharedFilesController(
            adapter, urlOnClickNavigator, presenter, this,
            this, presenter,
            object : Refreshable {
                override fun refresh() {
                    presenter.loadMore(filter)
                }
            })
    }

    override fun showTaskInfo(taskIdPair: Pair<String, Long>) {
        val intent: Intent = TaskInfoActivity.createIntent(
            requireActivity(), taskIdPair,
            true
        )
        ContextCompat.startActivity(requireActivity(), intent, null)
    }

    override fun onCreateTaskClicked(
        fileUuid: String?,
        name: String?,
        description: Long?
    ) {
        // Passed through unchanged, null values included.
        presenter.createTask(fileUuid, name, description)
    }

    companion object Factory {
        /**
         * Stores the id under TAG_ID, matching what onCreate reads.
         */
        fun newInstance(tagId: Long): TaggedFileListFragment {
            val fragment = TaggedFileListFragment()
            val args = Bundle()
            args.putLong("TAG_ID", tagId)
            fragment.arguments = args
            return fragment
        }
    }
}
