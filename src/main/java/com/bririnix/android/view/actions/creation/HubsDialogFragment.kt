/*
 * Shows a full-screen dialog where the user picks hubs for a task. Data comes from HubsRepository,
 * which is loaded with the preselected ids in onCreate, attached in onResume and detached in
 * onPause. While attached, it reports back through the TagListener methods onTagSelected and
 * showMessage. Search text goes to presenter.search. Row clicks toggle both the adapter and the
 * presenter. OK writes the adapter's selected ids to the activity-scoped TaskCreationViewModel and
 * dismisses.
 */
package com.bririnix.android.view.actions.creation

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bririnix.android.R
import com.bririnix.android.di.HasComponent
import com.bririnix.android.di.components.ActivityComponent
import com.bririnix.android.other.rx.plusAssign
import com.bririnix.android.presenter.HubsRepository
import com.bririnix.android.view.add_tag.TagsAdapter
import com.bririnix.android.view.add_tag.DividerDecoration
import com.bririnix.android.setVisible
import com.bririnix.android.view.add_tag.TagListener
import com.bririnix.android.presenter.ListViewState
import com.bririnix.android.presenter.AddToHubsModel
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class HubsDialogFragment : DialogFragment(), TagListener {

    lateinit var emptyView: LinearLayout
    lateinit var searchEmptyView: View
    lateinit var toolbar: Toolbar

    @BindView(R.id.hubsList)
    lateinit var recyclerView: RecyclerView
    @JvmField
    var dividerColor = 0

    private lateinit var adapter: TagsAdapter

    private lateinit var unbinder: Unbinder
    @Inject
    lateinit var presenter: HubsRepository

    private val disposables = CompositeDisposable()

    private val viewModel: TaskCreationViewModel by viewModels({ requireActivity() })

    init {
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // With the instance retained, the adapter and presenter outlive configuration changes.
        // Injection must happen before presenter.loadHubs below.
        setRetainInstance(true)
        (activity as HasComponent<ActivityComponent>).component.fragmentComponent().inject(this)
        super.onCreate(savedInstanceState)
        adapter = TagsAdapter().apply {
            // Receives an adapter position. It reads the item id first, then flips the row's
            // selection in the adapter and informs the presenter of the same id. The !! means the
            // position must have an item.
            setClickListener {
                val id = adapter.getItem(it)!!.itemId
                adapter.toggleItem(it)
                presenter.toggleHub(id)
            }
        }
        // With no argument, the load starts with nothing preselected.
        val selectedIds = arguments?.getLongArray("KEY_SELECTED_IDS")?.toSet() ?: emptySet<Long>()
        presenter.loadHubs(null, selectedIds)
    }

    override fun onDetach() {
        super.onDetach()
        // Removes the click listener so the adapter does not keep a reference to this fragment
        // after it detaches.
        adapter.setClickListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the adapter, which survives in the retained instance, from the view being
        // destroyed.
        recyclerView.adapter = null
        // clear() disposes the search subscription but leaves the container reusable for the next
        // onCreateView.
        disposables.clear()
        unbinder.unbind()
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            // Stretches the dialog window to fill the screen each time the dialog resumes.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // When toolbar.hasExpandedActionView() holds, back runs toolbar.collapseActionView() and is consumed instead of closing the
            // dialog.
            dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, _: KeyEvent ->
                if (keyCode == KeyEvent.KEYCODE_BACK && toolbar.hasExpandedActionView()) {
                    toolbar.collapseActionView()
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onPause() {
        // Detaches before super.onPause, mirroring the attach that follows super.onResume.
        presenter.detachView()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_add_hub, container, false)
        // Binding must run before the setup calls, which use the bound views.
        unbinder = ButterKnife.bind(this, view)
        setupSearchView()
        setupRecyclerView()
        return view
    }

    private fun setupRecyclerView() {
        recyclerView.recycledViewPool.apply {
            // Caps the number of cached holders for the section-header and add-tag view types.
            setMaxRecycledViews(R.layout.item_section_header, 2)
            setMaxRecycledViews(R.layout.item_add_tag, 15)
        }
        recyclerView.addItemDecoration(DividerDecoration(dividerColor))
        // setHasFixedSize(true) tells RecyclerView that content changes do not resize the list
        // itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
    }

    private fun setupSearchView() {
        toolbar.setNavigationOnClickListener { dismiss() }
        toolbar.inflateMenu(R.menu.menu_search)
        val searchItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        val observable = searchView.queryTextChanges()
                .skip(1)

        val disposable = observable.subscribe(
                { charSequence: CharSequence -> presenter.search(charSequence.toString()) },
                Timber::e)
        disposables += disposable
    }

    override fun onTagSelected(state: ListViewState) {
        // Any state other than data or empty is ignored.
        if (state is ListViewState.ListDataState) {
            hideSearchEmptyView()
            renderHubs(state.models)
        } else if (state == ListViewState.ListEmptyState) {
            // Order matters here. renderHubs with an empty list shows emptyView, and then
            // showSearchEmptyState hides it again in favour of searchEmptyView.
            renderHubs(emptyList())
            showSearchEmptyState()
        }
    }

    private fun renderHubs(hubs: List<AddToHubsModel>) {
        adapter.submitModel(hubs)
        setVisible(emptyView, hubs.isEmpty())
    }

    private fun showSearchEmptyState() {
        setVisible(searchEmptyView, true)
        setVisible(emptyView, false)
    }

    private fun hideSearchEmptyView() {
        setVisible(searchEmptyView, false)
    }

    override fun showMessage(text: String?) {
        // A null message shows an empty snackbar.
        Snackbar.make(toolbar, text ?: "", Snackbar.LENGTH_SHORT).show()
    }

    @OnClick(R.id.tv_add_hub_ok, R.id.tv_add_hub_cancel)
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_add_hub_cancel -> dismiss()
            R.id.tv_add_hub_ok -> {
                // Publishes the selection only on OK. Cancel dismisses and leaves the view model's
                // tagIds unchanged.
                viewModel.tagIds.setValue(adapter.selectedIds)
                dismiss()
            }
        }
    }

    companion object FACTORY {
        fun newInstance(selectedIds: LongArray): HubsDialogFragment {
            return HubsDialogFragment().apply {
                arguments = Bundle().apply {
                    putLongArray("KEY_SELECTED_IDS", selectedIds)
                }
            }
        }
    }
}
