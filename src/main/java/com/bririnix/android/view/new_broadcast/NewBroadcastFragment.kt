/*
 * Lets the user pick contacts for a broadcast from a searchable list, then opens BroadcastFragment
 * with the chosen ids. Injection and the adapter belong to the fragment's lifetime
 * (onCreate/onDestroy). Views, the search subscription and the adapter attachment belong to the
 * view's lifetime (onViewCreated/onDestroyView), so the same adapter and selection survive view
 * recreation. The presenter is exposed to the base class both as presenter and as presenter2.
 */
package com.bririnix.android.view.new_broadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bririnix.android.CommonUtils
import com.bririnix.android.R
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.other.rx.setupSearchEditText
import com.bririnix.android.presenter.BaseMediaPresenter
import com.bririnix.android.presenter.NewBroadcastPresenter
import com.bririnix.android.view.SpanApplier
import com.bririnix.android.view.UsersListAdapter
import com.bririnix.android.view.UsersTagsListener
import com.bririnix.android.view.base.BaseUserTagListFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewBroadcastFragment : BaseUserTagListFragment<NewBroadcastContract>(), NewBroadcastContract {
    @BindView(R.id.toolbar_new_broadcast)
    lateinit var toolbar: Toolbar

    @BindView(R.id.et_new_broadcast_search)
    lateinit var searchEditText: EditText
    @BindView(R.id.fab_continue)
    lateinit var fab: FloatingActionButton

    @BindView(R.id.rv_new_broadcast_contacts)
    lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var textStyler: SpanApplier
    @Inject
    override lateinit var presenter: NewBroadcastPresenter

    companion object Factory {
        fun newInstance(): NewBroadcastFragment {
            return NewBroadcastFragment()
        }
    }

    private lateinit var adapter: UsersListAdapter
    private val disposables = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and textStyler are set before the base
        // class and the lines below use them.
        activityComponent.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        adapter = UsersListAdapter(textStyler)
        // Re-evaluated on each item click, e.g. deselecting the last user disables the button
        // again.
        adapter.setItemClickListener {
            fab.isEnabled = adapter.selectedCount > 0
        }
        // Called once per fragment instance, not once per view.
        presenter.observeModel()
    }

    override fun onDestroy() {
        adapter.setItemClickListener(null)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to stop it referencing the
        // destroyed RecyclerView.
        recyclerView.adapter = null
        // clear rather than dispose keeps the container usable, so setupSearch can add a new
        // subscription when the view is recreated.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_broadcast, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFab()
        // The 88 dp bottom padding is converted to pixels for the current screen density.
        recyclerView.setPadding(0, 0, 0, CommonUtils.dpToPx(88, requireContext()))
        recyclerView.adapter = adapter
        setupRecyclerView(recyclerView)
        setupToolbar()
        setupSearch()

    }


    override val presenter2: BaseMediaPresenter<NewBroadcastContract> get() {
        return presenter
    }

    override fun requestContactsPermission(): UsersTagsListener {
        return adapter
    }


    /**
     * An existing fragment tagged "BroadcastFragment" is reused with the ids it was created with.
     * Otherwise the current selection is passed, e.g. selecting users 3 and 7 gives
     * newInstance(longArrayOf(3, 7)).
     */
    private fun findOrCreateBroadcastFragment(): Fragment {
        return (fragmentManager?.findFragmentByTag("BroadcastFragment") as BroadcastFragment?)
                ?: BroadcastFragment.factory.newInstance(adapter.selectedIds.toLongArray()
                )

    }

    private fun setupFab() {
        // The click listener only fires on clicks, so a recreated view must set the initial state
        // from the selection the adapter already holds.
        fab.isEnabled = adapter.selectedCount > 0

        fab.setOnClickListener { showBroadcastFragment() }
    }

    private fun setupSearch() {
        disposables += setupSearchEditText(searchEditText) {
            // A blank query calls publishState and any other query calls onStop. In both cases the
            // adapter's query is updated and presenter.search is still called, including for an
            // empty string.
            if (it.isBlank()) {
                presenter.publishState()
            } else {
                presenter.onStop()
            }
            adapter.query = it
            presenter.search(it)
        }
    }

    private fun setupToolbar() {
        toolbar.setNavigationOnClickListener({ requireActivity().onBackPressed() })
    }

    private fun showBroadcastFragment() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // The tag matches the lookup in findOrCreateBroadcastFragment, and adding to the back
        // stack makes Back return to the contact list.
        transaction.replace(R.id.fragment_container, findOrCreateBroadcastFragment(), "BroadcastFragment")
        transaction.addToBackStack("BroadcastFragment")
        transaction.commit()
    }
}
