/*
 * Shows one task's attachments as a searchable list and lets the user pick files to add. onCreate
 * injects dependencies, binds the task id from the arguments to the presenter, and builds the
 * adapter and MediaActionHandler. onCreateView then wires these to the views, the activity and the
 * toolbar. The presenter updates the screen through showAttachments and refreshItem, while search
 * text and picked URIs go to it through filterMedia and submitUri. Query subscriptions live in a
 * CompositeDisposable that onStop clears and that onStart or onCreateOptionsMenu fill again;
 * onDestroyView undoes the wiring from onCreateView.
 */
package com.bririnix.android.view.actions.attachments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.data.TaskIdPair
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.AttachmentPresenter
import com.bririnix.android.presenter.MediaActionHandler
import com.bririnix.android.setVisible
import com.bririnix.android.view.actions.TaskAttachmentBottomSheet
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader
import com.jakewharton.rxbinding3.InitialValueObservable
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class AttachmentListFragment: AbstractBaseFragment2<AttachmentListView>(), AttachmentListView {
    companion object FragmentFactory {
        /**
         * Creates a new instance of the AttachmentListFragment.
         * @param taskId The task whose attachments are listed.
         * @return a new {@link AttachmentListFragment}.
         */
        fun newInstance(taskId: TaskIdPair): AttachmentListFragment {
            // Stores the task id in the arguments Bundle under the same "KEY_TASK_ID" key that
            // onCreate reads, so the id is still there when the fragment is recreated.
            val attachmentListFragment =  AttachmentListFragment()
            val arguments = Bundle()
            arguments.putSerializable("KEY_TASK_ID", taskId)
            attachmentListFragment.arguments = arguments
            return attachmentListFragment
        }
    }

    @BindView(R.id.recycler_view)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.textViewNoResults)
    lateinit var emptySearchView: View

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @Inject
    override lateinit var presenter: AttachmentPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var fileFlagsHolder: FileProgressTracker


    private lateinit var adapter: AttachmentsAdapter
    private lateinit var mediaClickListenerDelegate: MediaActionHandler
    private lateinit var unbinder: Unbinder

    private var searchView: SearchView? = null
    /**
     * onStop only clears this, it does not dispose it, so it keeps accepting the new subscriptions
     * made on the next start.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the callbacks, view bindings and activity reference set up in onCreateView and
        // setupRecyclerView, because the fragment can outlive its view.
        adapter.clearCallbacks()
        unbinder.unbind()
        mediaClickListenerDelegate.clearActivity()
    }

    override fun onStart() {
        super.onStart()

        // searchView stays null until onCreateOptionsMenu has run, so the first subscription comes
        // from there. Starts that follow an onStop subscribe again here.
        searchView?.let {
            observeQuery(it.queryTextChanges())
        }
    }

    override fun onStop() {
        // Clearing before super stops filter calls from reaching the presenter while the fragment
        // is stopped.
        disposables.clear()
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the presenter is used below. The adapter and delegate are
        // created here because onCreateView uses them, and reading a lateinit before it is set
        // throws.
        activityComponent.fragmentComponent().inject(this)

        // The non-null cast throws if the arguments lack the key, for example when the fragment
        // was not made through newInstance.
        val taskId = arguments?.getSerializable("KEY_TASK_ID") as TaskIdPair
        presenter.bindTask(taskId)

        setHasOptionsMenu(true)
        mediaClickListenerDelegate = MediaActionHandler(presenter)

        adapter = AttachmentsAdapter(imageLoader, fileFlagsHolder)
    }

    override fun showAttachments(items: List<Media>) {
        // The size serves as both the plural selector and the format argument. In English, 1 item
        // picks the singular string and 3 items the plural one with 3 filled in.
        toolbar.title = resources.getQuantityString(R.plurals.number_of_attachments,
                items.size, items.size)
        adapter.replaceItems(items)
        // The no-results view is shown only for an empty list, for example when a filter matches
        // nothing.
        setVisible(emptySearchView, items.isEmpty())
    }

    /**
     * Handles clicks on the view with R.id.fab_attachments
     * @param v the view clicked on
     */
    @OnClick(R.id.fab_attachments)
    fun onClick(v: View) {
        if (v.id == R.id.fab_attachments) {
            openFilePicker()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_attachment_list, container, false)

        // Views must be bound before setupRecyclerView and setupToolbar use recyclerView and
        // toolbar.
        unbinder = ButterKnife.bind(this, contentView)

        val activity = requireActivity()

        mediaClickListenerDelegate.setActivity(activity)
        setupRecyclerView()
        setupToolbar()

        return contentView
    }

    /**
     * Inflates the menu and attaches a listener to the SearchView
     * @param menu The options menu in which you place your items.
     * @param inflater The MenuInflater object that can be used to inflate your menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val menuItem: MenuItem? = menu.findItem(R.id.action_search)

        searchView = menuItem?.actionView as SearchView

        searchView?.let {
            observeQuery(it.queryTextChanges())
        }
    }


    private fun observeQuery(queryTextChanges: InitialValueObservable<CharSequence>) {
        // skipInitialValue drops the value emitted when subscribing, so only typed changes reach
        // the presenter. The query is trimmed, so " foo " filters as "foo". An error is logged and
        // ends the subscription.
        disposables += queryTextChanges
                .skipInitialValue()
                .subscribe(Consumer<CharSequence> {
                    presenter.filterMedia(it.toString().trim())
                }, Timber::e)
    }

    override fun refreshItem(itemId: Long) {
        // RecyclerView throws IllegalStateException if notified while it is computing a layout, so
        // the update is dropped in that state.
        if (recyclerView.isComputingLayout) return

        // We only need a position for the RecyclerView.
        // We're fetching it from the base ViewHolder using the id.
        val viewHolder = recyclerView.findViewHolderForItemId(itemId)
        // An item that is off screen has no ViewHolder, so the position becomes -1, which equals
        // NO_POSITION, and no change is sent.
        val position = viewHolder?.adapterPosition ?: -1

        // A non-null payload asks the RecyclerView for a partial update of the item
        // instead of a full rebind.
        if (position != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(position, Any())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The request code must match the 142 that openFilePicker sends.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode != 142) return

        val fileUri = data?.data
        val clipData = data?.clipData
        // A single pick arrives in data.data and a multiple pick in clipData. When both are set,
        // the single URI wins.
        if (fileUri != null) {
            val activity = requireActivity()
            // Passes on the grant flags the picker returned. A null result leads to the error
            // toast below.
            val uri = UriResolver.persistUriPermission(activity,
                    fileUri, data.flags)

            if (uri != null) {
                presenter.submitUri(uri)
            } else {
                // Some error happened.
                Toast.makeText(context, R.string.could_not_load_file_error,
                        Toast.LENGTH_SHORT).show()
            }
        } else if (clipData != null) {
            /* loading all selected files */
            val count = clipData.itemCount
            // Unlike the single case, a URI that gives null here is skipped without a message, and
            // the remaining files are still submitted.
            for (x in 0 until count) {
                val item = clipData.getItemAt(x)

                val activity = requireActivity()
                val uri = UriResolver.persistUriPermission(activity,
                        item.uri, data.flags)

                if (uri != null) {
                    presenter.submitUri(uri)
                }
            }
        }

    }


    fun openAttachment(mediaId: Long) {
    }

    fun shareAttachment(mediaId: Long) {
    }

    fun deleteAttachment(mediaId: Long) {
        presenter.updateFileId(mediaId)
    }

    private fun openFilePicker() {
        val fileIntent = UriResolver.createOpenDocumentIntent()
        // Request code 142 links this pick to the check in onActivityResult.
        startActivityForResult(fileIntent, 142)
    }


    private fun setupRecyclerView() {
        // A file click and the selection checker both open the media through the delegate. The
        // checker returns true to mark the event as handled.
        adapter.setMediaClickListener { media ->
            mediaClickListenerDelegate.openMedia(media)
        }

        adapter.setSelectionChecker { position ->
            val media = adapter.getMediaAt(position)
            mediaClickListenerDelegate.openMedia(media)
            true
        }

        // Shows a bottom sheet for the item's mediaId unless its state is 2, and returns true in
        // both cases.
        adapter.setRemovalChecker { position ->
            val media = adapter.getMediaAt(position)

            if (media.state != 2L) {
                TaskAttachmentBottomSheet.newInstance(media.mediaId).show(requireActivity().supportFragmentManager, null)
            }

            true
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Turns off nested scrolling, so the list does not send nested scroll events to a
        // scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener {
            // Hides the keyboard before leaving, then asks the activity to go back as the system
            // back key would.
            hideKeyboard()
            requireActivity().onBackPressed()
        }
    }
}
