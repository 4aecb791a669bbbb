/*
 * Shows the user's contacts and tags in a RecyclerView with a fast scroller, a search box and an
 * expanding fab, and turns taps into chat, profile, invite and multi-select actions. onCreate
 * injects dependencies, builds the adapter and asks the presenter to load the list. onViewCreated
 * wires the list, search and action mode helper to that adapter, and onDestroyView unhooks them
 * again. Inviting a phone number needs the user's own username; if it is empty, a name-editing
 * screen opens with request code 990 and its result resumes the invite. Deleting and tagging go
 * through an action mode that acts on the adapter's selection.
 */
package com.bririnix.android.view.contacts

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.SmsIntents
import com.bririnix.android.other.rx.hideKeyboard
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.other.rx.toast
import com.bririnix.android.other.rx.toastText
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.presenter.UserListPresenter
import com.bririnix.android.view.ActionModeCallbackWrapper
import com.bririnix.android.view.EmptyContactListView
import com.bririnix.android.view.ExtendedFab
import com.bririnix.android.view.InfoActivity
import com.bririnix.android.view.BriefShareHelper
import com.bririnix.android.view.NoOpActionModeCallback
import com.bririnix.android.view.Refreshable
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.add_contact.NewContactActivity
import com.bririnix.android.view.add_tag.AddToHubsActivity
import com.bririnix.android.view.base.BaseUserTagListFragment
import com.bririnix.android.view.chat.ChatActivity
import com.bririnix.android.view.editselfname.EditSelfNameActivity

/**
 * Acts as the presenter's view, the action mode callback, the adapter's click listener and the
 * empty-list listener, so most callbacks end up in this one object.
 */
open class ContactListFragment : BaseUserTagListFragment<ContactsSelector>(), ContactsSelector, ActionMode.Callback, ContactListAdapter.OnContactActionListener, Refreshable, EmptyContactListView.EmptyContactListener {

    override val presenter2: BaseMediaPresenter<ContactsSelector> get() = presenter

    /**
     * Returns the list adapter itself, typed as a UsersTagsListener.
     */
    override fun requestContactsPermission(): UsersTagsListener = adapter

    /**
     * Set by injection in onCreate, before super.onCreate runs; reading it earlier throws.
     */
    override lateinit var presenter: UserListPresenter
    lateinit var textStyler: SpanApplier
    lateinit var inviteLinkSharer: BriefShareHelper

    /**
     * Built in onCreate, so it outlives each view; onDestroyView detaches it and onViewCreated
     * reattaches it.
     */
    internal lateinit var adapter: ContactListAdapter
    private val actionModeDelegate = NoOpActionModeCallback
    /**
     * Exists only between onViewCreated and onDestroyView; the ?. calls make selection taps
     * outside that window do nothing.
     */
    private var actionModeHelper: ActionModeCallbackWrapper? = null
    /**
     * clear() in onDestroyView drops the search subscription but keeps the container usable for
     * the next view.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    // Views
    lateinit var recyclerView: RecyclerView
    lateinit var fastScroller: FastScroller
    lateinit var fab: ExtendedFab
    lateinit var toolbar: Toolbar
    lateinit var searchEditText: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?): View {
        return inflater.inflate(R.layout.fragment_contact_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The private no-argument overload attaches the adapter, listeners and fast scroller; the
        // next call is a different overload that takes the list.
        setupRecyclerView()
        setupRecyclerView(recyclerView)
        setupSearch()
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        // Needs the adapter, so it must follow onCreate; this fragment receives the action mode
        // callbacks.
        actionModeHelper = ActionModeCallbackWrapper(adapter, R.menu.chat_list_action_mode, this)
        adapter.listener = this
    }

    private fun setupRecyclerView() {
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast assumes a LinearLayoutManager. The fab stays expanded only at the top:
                // position 0 or -1 (no visible items) expands it, while position 5 collapses it.
                val visiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                fab.setExpanded(visiblePosition <= 0)
            }
        })
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Extra bottom space under the last item so the fab does not cover it
                if (recyclerView.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                    // With 10 items, only position 9 gets an 80dp bottom offset; every other item
                    // keeps the zero rect it was given.
                    outRect.set(0, 0, 0, CommonUtils.dpToPx(80, requireActivity()))
                }
            }
        })

        fastScroller.setRecyclerView(recyclerView)
        fastScroller.setBubbleTextCreator(adapter)
        // Fires on every scroller state change, start or stop, so dragging always hides the
        // keyboard and leaves the fab collapsed.
        fastScroller.addStateChangeListener(object : FastScroller.ScrollStateListener {
            override fun onStateChanged(isScrolling: Boolean) {
                hideKeyboard()
                fab.setExpanded(false)
            }
        })
    }

    private fun setupSearch() {
        // Each emitted query is stored on the adapter and sent to the presenter; the subscription
        // lives until onDestroyView.
        disposables += setupSearchEditText(searchEditText) {
            adapter.query = it
            presenter.search(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        adapter = ContactListAdapter(ContactSectionAdapter(), textStyler)
        // Loading runs once per fragment instance, not once per view, so rebuilding the view does
        // not reload the list.
        presenter.loadUserList()
    }

    override fun showContactsAndTags(users: List<User>, tags: List<Tag>) {
        super.showContactsAndTags(users, tags)
        // Runs after the base class has shown the data, so the visibility reflects the adapter's
        // newly loaded state.
        CommonUtils.setVisible(fastScroller, adapter.isFastScrollEnabled)
    }

    override fun onInviteClicked() {
        inviteLinkSharer.shareBriefLink(requireActivity(), presenter.selfUsername)
    }

    override fun onInvitePhone(phone: String) {

        val username = presenter.selfUsername

        // With no username the phone number travels inside the intent and comes back in
        // onActivityResult, so the invite can resume.
        if (username.isEmpty()) {
            startActivityForResult(EditSelfNameActivity.launcher.createIntent(requireActivity(), phone), 990)
        } else {
            shareInvite(username, phone)
        }
    }

    fun onFabClicked() {
        ContextCompat.startActivity(requireActivity(), NewContactActivity.launcher.createIntent(requireActivity()), null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled results are ignored. A missing username extra becomes
        // "" and shows a toast, while a missing phone extra does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 990) {
            val selfUsername = data?.getStringExtra("KEY_USERNAME") ?: ""
            data?.getStringExtra("EXTRA_RECIPIENT_NUMBER")?.let { phone ->

                if (selfUsername.isEmpty()) {
                    toastText(this, getString(R.string.username_required))
                } else {
                    shareInvite(selfUsername, phone)
                }
            }
        }
    }

    private fun shareInvite(username: String, phone: String) {
        val link = inviteLinkSharer.buildLink(username)
        val message = getString(R.string.invite_message, link)
        val smsIntent = SmsIntents.createSmsIntent(phone, message)
        // A null resolveActivity means no installed app handles the SMS intent, so an error toast
        // is shown instead of crashing on startActivity.
        if (smsIntent.resolveActivity(requireActivity().packageManager) != null) {

            // The event is logged only when an SMS app exists, just before it is launched.
            analyticsProvider.get().logEvent(46, 1002,
                mapOf(
                    getString(R.string.analytics_event_sms_invite_init) to getString(R.string.analytics_event_from_contact_list)))
            startActivity(smsIntent)
        } else {
            toast(this, R.string.error_invite_message)
        }
    }

    override fun onItemClicked(position: Int, isMessageSend: Boolean) {
        // When adapter.mode is 1, a tap toggles selection, and only for users whose isContact() is
        // true; any other mode opens a screen.
        if (adapter.mode == 1) {
            adapter.getUser(position)?.let {
                if (it.isContact()) {
                    actionModeHelper?.select(position)
                }
            }
        } else {

            // Both branches use adapter.getItemId(position) as the peer id; isMessageSend picks
            // the chat over the user info screen.
            val intent = if (isMessageSend) {
                ChatActivity.createIntentForPeer(requireActivity(), adapter.getItemId(position), "user")
            } else {
                InfoActivity.createUserIntent(requireActivity(), adapter.getItemId(position), false)
            }
            ContextCompat.startActivity(requireActivity(), intent, null)
        }
    }

    /**
     * Only contacts start selection mode; a position with no user is ignored.
     */
    override fun onItemLongClicked(position: Int) {
        adapter.getUser(position)?.let {
            if (it.isContact()) {
                actionModeHelper?.start(requireActivity(), position)
            }
        }
    }

    /**
     * Refreshing only ends any open selection mode; it does not reload data.
     */
    override fun refresh() {
        actionModeHelper?.finish()
    }

    /**
     * With one selected user, tagging is enabled only if flags.isVerified is true; a null user or
     * null flags count as false. Two or more selections disable it. Zero selections return false,
     * which means the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val selectionCount = adapter.selectedCount
        if (selectionCount == 1) {
            val user = adapter.selectedUser
            var isVerified = false

            if (user != null) {
                isVerified = user.flags?.let { it.isVerified } ?: false
            }

            menu.findItem(R.id.menu_add_tag).isEnabled = isVerified
            return true
        } else if (selectionCount > 1) {
            menu.findItem(R.id.menu_add_tag).isEnabled = false
            return true
        }
        return false
    }

    override fun onActionItemClicked(callback: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                confirmDelete(adapter.selectedCount) { callback.finish() }
                return true
            }
            R.id.menu_add_tag -> {
                adapter.selectedIds
                // Works only on a single selected user. If selectedUser is null, the mode stays
                // open but the click still counts as handled.
                adapter.selectedUser?.let {
                    ContextCompat.startActivity(requireActivity(), AddToHubsActivity.launcher.createIntent(requireActivity(), it.uniquePeerId), null)
                    callback.finish()
                }
                return true
            }
            else -> {
                // Unknown items close the mode and return false, so other handlers may still see
                // the click.
                callback.finish()
                return false
            }
        }
    }

    /**
     * Both buttons run the callback, so the mode ends whether or not anything is deleted; only
     * "yes" removes adapter.selectedIds. The count picks the plural form, so 1 and 3 use different
     * English strings.
     */
    open fun confirmDelete(selectionCount: Int, function: () -> Unit) {
        val alertDialog = AlertDialog.Builder(requireActivity())
        alertDialog.setTitle(resources.getQuantityString(R.plurals.alertdialog_title_contacts_delete, selectionCount))
        alertDialog.setMessage(resources.getQuantityString(R.plurals.number_of_contacts_to_be_deleted, selectionCount))
        alertDialog.setPositiveButton(R.string.yes, { dialog, _ ->
            presenter.removeUsers(adapter.selectedIds)
            function()
            dialog.dismiss()
        })
        alertDialog.setNegativeButton(R.string.no, { dialog, _ ->
            function()
            dialog.dismiss()
        })
        alertDialog.show()
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        // Creation and teardown go to the no-op delegate; preparing the mode and handling its
        // items happen in this class.
        actionModeDelegate.onDestroyActionMode(mode)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return actionModeDelegate.onCreateActionMode(mode, menu)
    }

    /**
     * The scroller and the list drop their references to the adapter, and the adapter drops its
     * listener. The fragment-owned adapter can then outlive the view without holding it.
     */
    override fun onDestroyView() {
        disposables.clear()
        fastScroller.setRecyclerView(null)
        fastScroller.setBubbleTextCreator(null)
        actionModeHelper = null
        adapter.listener = null
        recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        fun newInstance(): ContactListFragment {
            return ContactListFragment()
        }
    }
}
