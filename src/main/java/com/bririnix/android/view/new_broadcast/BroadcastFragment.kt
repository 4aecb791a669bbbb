/*
 * Composes a broadcast to the user IDs passed in the fragment arguments. onCreate injects
 * dependencies, reads the IDs and asks the presenter to load users and hubs; the presenter then
 * drives the view through showUploadedMedia (participant list and count) and
 * setPendingUploadingMedia (attachment strip). The picker and camera methods start activities with
 * request codes, and onActivityResult maps each code back to a media type for presenter.addMedia.
 * The send button's enabled state comes from the text combined with attachmentCountSubject, and
 * that subscription is cleared in onDestroyView.
 */
package com.bririnix.android.view.new_broadcast

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Media
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.CameraIntentHelper
import com.bririnix.android.other.rx.UriResolver
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.requestStoragePermission
import com.bririnix.android.presenter.BroadcastUsersViewModel
import com.bririnix.android.presenter.SharedFilesPresenter2
import com.bririnix.android.view.BriefInputPanel
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.base.AbstractBaseFragment2
import com.bririnix.android.view.chat.ChatAttachmentBottomSheet
import com.bririnix.android.view.chat.ChatAttachmentsAdapter
import com.bririnix.android.view.chat.FileProgressTracker
import com.bririnix.android.view.image.ImageLoader
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.jakewharton.rxbinding3.widget.textChanges
import javax.inject.Inject

class BroadcastFragment : AbstractBaseFragment2<NewBroadcastView>(), NewBroadcastView {

    /**
     * newInstance stores the IDs in the arguments Bundle, which the framework restores when it
     * recreates the fragment, so onCreate can always read them back from there.
     */
    companion object factory {
        private const val KEY_USER_IDS = "KEY_USER_IDS"

        fun newInstance(userIds: LongArray): BroadcastFragment {
            val fragment = BroadcastFragment()
            fragment.arguments = Bundle().also {
                it.putLongArray(KEY_USER_IDS, userIds)
            }
            return fragment
        }
    }

    @BindView(R.id.status)
    lateinit var status: TextView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.recycler_attachments)
    lateinit var recyclerViewAttachments: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.layout_input)
    lateinit var inputForm: LinearLayout

    @BindView(R.id.edit_text_chat_message)
    lateinit var input: BriefInputPanel

    @BindView(R.id.button_chat_send)
    lateinit var buttonSend: ImageButton

    @BindView(R.id.chat_attachments_divider)
    lateinit var attachmentsDivider: View

    @Inject
    override lateinit var presenter: SharedFilesPresenter2

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var spanApplier: SpanApplier

    @Inject
    lateinit var fileFlagsHolder: FileProgressTracker

    private lateinit var unbinder: Unbinder

    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private lateinit var adapter: BroadcastListAdapter
    private lateinit var attachmentsAdapter: ChatAttachmentsAdapter

    private var pendingUri: Uri? = null

    private lateinit var userIds: LongArray

    /**
     * Starts at 0 so combineLatest in setupSendButton can emit on the first text value, before any
     * attachment list has been delivered.
     */
    private val attachmentCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before anything below uses presenter, imageLoader or fileFlagsHolder.
        activityComponent.fragmentComponent().inject(this)

        super.onCreate(savedInstanceState)
        // Missing arguments give an empty array, so the presenter is asked to load with no IDs
        // instead of failing.
        userIds = arguments?.getLongArray(KEY_USER_IDS) ?: longArrayOf()
        presenter.loadUsersAndHubs(userIds)

        // Both adapters are created once per fragment and outlive the view; onViewCreated and
        // setupAttachments attach them to each new view.
        adapter = BroadcastListAdapter()
        attachmentsAdapter = ChatAttachmentsAdapter(imageLoader, fileFlagsHolder)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_broadcast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come before the setup calls, which all use bound views.
        unbinder = ButterKnife.bind(this, view)

        setupToolbar()
        setupSendButton()
        setupAttachments()

        inputForm.visibility = View.VISIBLE
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // clear (not dispose) keeps the composite usable for the next onViewCreated, and running
        // it before unbind stops the send-button subscription from touching unbound views.
        disposables.clear()
        super.onDestroyView()
        unbinder.unbind()
    }

    override fun onUploadFinished() {
        androidx.core.app.ActivityCompat.finishAfterTransition(requireActivity())
    }

    @OnClick(R.id.button_chat_attach, R.id.button_chat_send)
    fun onViewClicked(view: View) {
        when (view.id) {
            // Only the text and recipient IDs are passed; pending attachments are whatever the
            // presenter has collected through addMedia.
            R.id.button_chat_send -> presenter.sendBroadcast(input.text.toString(), userIds)
            R.id.button_chat_attach -> showAttachmentSheet()
        }
    }

    /**
     * Request code 300, which onActivityResult turns into type "image".
     */
    fun pickImages() {
        startActivityForResult(
            UriResolver.createOpenDocumentIntent(
                extraMimeTypes = arrayOf(
                    "image/jpg",
                    "image/jpeg",
                    "image/png",
                    "image/bmp",
                    "image/webp"
                )
            ),
            300
        )
    }

    /**
     * Request code 2, which onActivityResult turns into type "file".
     */
    fun pickFile() {
        startActivityForResult(
            UriResolver.createOpenDocumentIntent("*/*"),
            2
        )
    }

    /**
     * The camera target URI is kept in pendingUri once permission is granted, because the result
     * for code 1 carries no URI of its own.
     */
    fun takePhoto() {
        requireActivity().requestStoragePermission {
            pendingUri = CameraIntentHelper.captureImage(this, 1)
        }
    }

    /**
     * Same pendingUri pattern as takePhoto, but with request code 400.
     */
    fun recordVideo() {
        requireActivity().requestStoragePermission {
            pendingUri = CameraIntentHelper.captureVideo(this, 400)
        }
    }

    fun noOp() {

    }

    /**
     * Empty list hides both the strip and the divider; the size also feeds the send button, e.g. 0
     * items with blank text leaves it disabled.
     */
    override fun setPendingUploadingMedia(items: List<Media>) {
        attachmentsAdapter.setItems(items)
        CommonUtils.setVisible(recyclerViewAttachments, items.isNotEmpty())
        CommonUtils.setVisible(attachmentsDivider, items.isNotEmpty())
        attachmentCountSubject.onNext(items.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled or failed results are ignored and pendingUri is left as it is.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Video results are added without a type argument, so the presenter's default applies.
            400 -> pendingUri?.let {
                presenter.addMedia(uri = it)
            }
            1 -> {
                CameraIntentHelper.scanMediaFile(requireActivity(), pendingUri)
                pendingUri?.let {
                    presenter.addMedia("image", it)
                }
            }
            // A single pick arrives in data and a multi-select in clipData; data is checked first,
            // so clipData is read only when data is null. The intent's flags go to
            // persistUriPermission, and a null result shows a toast here.
            2, 300 -> {
                val uri = intent?.data
                val clipData = intent?.clipData
                val type =
                    if (requestCode == 300) "image" else "file"

                if (uri != null) {
                    val resultUri = UriResolver.persistUriPermission(
                        requireActivity(),
                        uri,
                        intent.flags
                    )
                    if (resultUri != null) {
                        presenter.addMedia(type, resultUri)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            com.bririnix.android.R.string.could_not_load_file_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (clipData != null) {
                    addMediaFromClipData(type, clipData, intent.flags)
                }
            }
        }
    }

    /**
     * Each item is persisted on its own; items whose URI cannot be persisted are skipped without a
     * toast, and an empty ClipData adds nothing.
     */
    private fun addMediaFromClipData(mediaType: String, data: ClipData, flags: Int) {
        for (i in 0 until data.itemCount) {
            val item = data.getItemAt(i)
            val uri =
                UriResolver.persistUriPermission(requireActivity(), item.uri, flags)
            if (uri != null) {
                presenter.addMedia(mediaType, uri)
            }
        }
    }

    /**
     * Plural form and the number shown both use the user count, e.g. 3 users picks the form for 3
     * and formats it as 3.
     */
    override fun showUploadedMedia(model: BroadcastUsersViewModel) {
        val users: List<User> = model.users
        status.text =
            resources.getQuantityString(R.plurals.number_of_participants, users.size, users.size)
        adapter.setData(users, model.hubs)
    }

    /**
     * Both listeners receive a position and resolve it with getItem: a tap on the item removes
     * that pending media, and the action button reports it to notifyUploadFinished.
     */
    private fun setupAttachments() {
        attachmentsAdapter.setItemClickListener {
            presenter.removePendingMedia(attachmentsAdapter.getItem(it))
        }

        attachmentsAdapter.setActionClickListener {
            presenter.notifyUploadFinished(attachmentsAdapter.getItem(it))
        }

        recyclerViewAttachments.adapter = attachmentsAdapter
    }

    // Send is enabled while the text is not blank or attachments are pending.
    private fun setupSendButton() {
        // combineLatest waits until both sources have emitted; textChanges emits the current text
        // on subscribe and the subject replays its latest count, so the button state is set at
        // once. E.g. text "  " maps to false, but a count of 2 still enables it.
        val enabledWhen = Observable.combineLatest(
            input.textChanges().map(NotBlankPredicate),
            attachmentCountSubject,
            BiFunction<Boolean, Int, Unit> { hasText, hasAttachments ->
                if ((hasText || hasAttachments != 0)) {
                    buttonSend.isEnabled = true
                } else {
                    buttonSend.isEnabled = false
                }
                return@BiFunction
            })
            .subscribe(NoOpConsumer, ErrorLogger)
        // Added so onDestroyView can clear it.
        disposables += enabledWhen
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = getString(R.string.new_broadcast)
        // The back arrow hands off to the activity's normal back handling.
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The sheet is shown with a fixed tag on the fragment manager.
     */
    private fun showAttachmentSheet() {
        ChatAttachmentBottomSheet.newInstance().show(
            requireFragmentManager(),
            "ChatAttachmentBottomSheet"
        )
    }
}
