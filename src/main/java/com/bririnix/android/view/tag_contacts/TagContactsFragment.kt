/*
 * Lets the user choose which contacts carry one tag. The presenter loads users and tags for the
 * tag id, the adapter renders them and holds the selection, and the fab sends the selected ids
 * back to the presenter. On the first load, users already carrying the tag are pre-selected; after
 * that, the adapter's own selection is left alone. Search text reaches both the adapter and the
 * presenter through an Rx subscription. A contact created from the add menu item returns through
 * onActivityResult and is selected. onCreate creates the adapter that onViewCreated uses.
 */
package com.bririnix.android.view.tag_contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.bririnix.android.R
import com.bririnix.android.data.Tag
import com.bririnix.android.data.User
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.presenter.TagContactsPresenter
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.add_contact.NewContactActivity
import com.bririnix.android.view.base.BaseUserTagListFragment
import com.bririnix.android.view.image.ImageLoader
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TagContactsFragment : BaseUserTagListFragment<TagContactsView>(), TagContactsView {

    @Inject
    override lateinit var presenter: TagContactsPresenter

    @Inject
    lateinit internal var contactsProvider: ImageLoader

    @Inject
    lateinit internal var textStyler: SpanApplier

    @BindView(R.id.recyclerView)
    lateinit internal var recyclerView: RecyclerView

    @BindView(R.id.editText_search)
    lateinit internal var searchEditText: EditText

    @BindView(R.id.fab)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private lateinit var adapter: UsersListAdapter

    private var tagId: Long = 0

    /**
     * Holds the search subscription; onDestroyView clears it rather than disposing it, so it can
     * accept a new subscription when the view is recreated.
     */
    private val disposables = CompositeDisposable()

    // Pre-selects the users of this tag only on the first load
    private var firstLoad = true

    /**
     * Hands the base class the same injected presenter under its base type.
     */
    override val presenter2: BaseMediaPresenter<TagContactsView>
        get() = presenter

    /**
     * The adapter itself is returned as the UsersTagsListener.
     */
    override fun requestContactsPermission(): UsersTagsListener = adapter

    override fun hideKeyboard() {
        // Finishes the host activity through ActivityCompat, which runs an exit transition where
        // one is set.
        ActivityCompat.finishAfterTransition(requireActivity())
    }

    @OnClick(R.id.fab)
    fun onViewClicked() {
        // Sends every id the adapter currently has selected, including pre-selected users and
        // contacts added through onActivityResult.
        presenter.applySelection(adapter.selectedIds)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tag_contacts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on the adapter that onCreate created.
        setupRecyclerView()
        requestContactsPermissionDialog()
        with(activity as AppCompatActivity) { setSupportActionBar(toolbar) }
        ViewCompat.setElevation(toolbar, 0f)

        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    private fun requestContactsPermissionDialog() {
        // On each emission, null or blank text first triggers a full presenter reload, then the
        // query goes to the adapter and the presenter; for example, clearing the field reloads and
        // passes the empty text to both.
        disposables += searchEditText.setupSearchEditText {
            if (it.isNullOrBlank()) presenter.reload()
            adapter.query = it
            presenter.onQueryChanged(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // Request code 723 must match the check in onActivityResult.
            startActivityForResult(NewContactActivity.createIntent(requireActivity()),
                                   723)
            return true
        }
        return false
    }

    private fun setupRecyclerView() {
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter
        // Calls the base class overload with the bound RecyclerView.
        setupRecyclerView(recyclerView)
    }

    override fun onDestroyView() {
        // The adapter is created once in onCreate and outlives the view, so it is detached before
        // the view is torn down.
        recyclerView.adapter = null
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // onCreate executes.
        activityComponent.fragmentComponent()
                .inject(this)
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        tagId = arguments?.getLong("KEY_TAG_ID") ?: 0
        // Created once per fragment instance, so the selection survives view recreation.
        adapter = UsersListAdapter(textStyler)

        // Results arrive in showContactsAndTags.
        presenter.load(tagId)
    }

    override fun showContactsAndTags(users: List<User>, tags: List<Tag>) {
        // For tagId 5, a user with tag ids [3, 5] is selected and one with [7] is not; later loads
        // skip this block, so the user's changes are not overwritten.
        if (firstLoad) {
            val selectedUsers = ArrayList<User>()
            users.forEach {
                val tagIds = it.tagIdsArray
                if (tagIds.contains(tagId)) {
                    selectedUsers.add(it)
                }
            }
            adapter.selectIds(selectedUsers.map { it.id })
            firstLoad = false
        }
        super.showContactsAndTags(users, tags)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 723 && resultCode == Activity.RESULT_OK) {
            // Yields -1 when the result has no data or no EXTRA_USER, and in that case nothing is
            // selected.
            val contactId = data?.getLongExtra(Intent.EXTRA_USER, -1) ?: -1
            if (contactId == -1L) {
                return
            }
            // Selects only the newly created contact's id.
            adapter.selectIds(listOf(contactId))
        }
    }

    companion object {

        /**
         * The key must match the one onCreate reads.
         */
        fun newInstance(tagId: Long): TagContactsFragment {
            val fragment = TagContactsFragment()
            val args = Bundle()
            args.putLong("KEY_TAG_ID", tagId)
            fragment.arguments = args
            return fragment
        }
    }

}
